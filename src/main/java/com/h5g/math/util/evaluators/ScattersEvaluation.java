/*
 * Counts the bonus symbol over the whole window and awards spins from a table indexed by that
 * count.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.List;

/** Bonus symbols anywhere award spins. */
public class ScattersEvaluation
{
	public static List<Outcome> evaluateBonus(byte[][] window, String[] symbols, int bonusSymbolType, int[] bonusSpinAwards)
	{
		int count = 0;
		for(byte[] reel : window)
			for(byte symbol : reel)
				count += symbol == bonusSymbolType ? 1 : 0;
		// A count past the end of the table uses its last entry; a zero count awards nothing.
		int spins = count == 0 ? 0 : bonusSpinAwards[Math.min(count, bonusSpinAwards.length) - 1];
		return spins == 0 ? List.of() : List.of(new Outcome(symbols[bonusSymbolType], count, 0, spins));
	}
}
