/*
 * Computes exact expected hits per symbol and group size, counted the way GroupPaysEvaluation
 * counts them: for each replacement schema and symbol it enumerates every subset of cells showing
 * the symbol or a wild, then splits that subset into groups.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.evaluators.GroupPaysEvaluation;

import java.util.ArrayList;

/** Exact hits[symbol][count - 1] of GroupPaysEvaluation. */
public class GroupPaysCalculation
{
	public static double[][] calculateWithIndependentReelsAndReplacement(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips, byte[][] schemas, int blankSymbolIndex, int groupPaysWidth, ArrayList<Integer> schemaWeights)
	{
		int reels = reelStrips.length;
		double[][] hits = new double[numberOfSymbols][maxOfAKind];
		double weightSum = schemaWeights.stream().mapToInt(Integer::intValue).sum();
		for(int schema = 0; schema < schemas.length; schema++)
			for(int symbol = 0; symbol < numberOfSymbols; symbol++)
			{
				double[] member = new double[reels]; // chance of symbol or wild
				double[] wildOnly = new double[reels]; // of a wild that is not the symbol
				for(int reel = 0; reel < reels; reel++)
					for(byte stop : reelStrips[reel])
					{
						int shown = stop == blankSymbolIndex ? schemas[schema][reel] : stop;
						member[reel] += shown == symbol || shown == 0 ? 1.0 / reelStrips[reel].length : 0;
						wildOnly[reel] += shown == 0 && symbol != 0 ? 1.0 / reelStrips[reel].length : 0;
					}
				for(int set = 0; set < 1 << reels; set++) // cells of symbol or wild
				{
					double chance = schemaWeights.get(schema) / weightSum;
					for(int reel = 0; reel < reels; reel++)
						chance *= (set >> reel & 1) != 0 ? member[reel] : 1 - member[reel];
					// Starting rest at 0 for a zero-chance set skips that set, so member[reel] is
					// never 0 in the division below.
					for(int rest = chance == 0 ? 0 : set; rest != 0; )
					{
						int group = GroupPaysEvaluation.group(set, groupPaysWidth, Integer.numberOfTrailingZeros(rest), 0);
						rest &= ~group;
						double allWild = 1;
						for(int reel = 0; reel < reels; reel++)
							allWild *= (group >> reel & 1) != 0 ? wildOnly[reel] / member[reel] : 1;
						// A group scores unless all its cells are wild, because evaluation seeds
						// groups only from the symbol itself. In the test, schema 2,2,2 at weight
						// 3 of 4 lets cell 0 count for symbol 1 only as a wild, so set {0,2}, with
						// chance 0.375, adds 0 for group {0} and 0.375 for group {2}.
						hits[symbol][Integer.bitCount(group) - 1] += chance * (1 - allWild);
					}
				}
			}
		return hits;
	}
}
