/*
 * Picks a per-reel replacement schema, by weight or from a gaffe, and writes it over the blank
 * cells in a window.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.ArrayList;
import java.util.Random;

/** Blank replacement schemas. */
public class Replacement
{
	public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> weights)
	{
		int pick = rng.nextInt(weights.stream().mapToInt(Integer::intValue).sum());
		int schema = 0;
		// With weights 1 and 3 and pick 2: 2-1=1 stays non-negative, so schema 1 is tried; 1-3
		// goes negative, so schema 1 is chosen. A zero weight never makes pick negative, so that
		// schema is never chosen.
		while((pick -= weights.get(schema)) >= 0)
			schema++;
		return schemas[schema];
	}

	public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex)
	{
		for(int reel = 0; reel < window.length; reel++)
			for(int stop = 0; stop < window[reel].length; stop++)
				if(window[reel][stop] == blankSymbolIndex)
					window[reel][stop] = replacement[reel];
	}

	public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> weights)
	{
		byte[][] forced = gaffe.bonusReplacements();
		return forced != null && spin < forced.length ? forced[spin] : randomReplacement(rng, numberOfReels, schemas, weights);
	}
}
