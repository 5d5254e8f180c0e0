/*
 * Chooses each reel's starting stop, either uniformly at random or as a gaffe forces it.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

/** Reel stops, random or forced. */
public class ReelStops
{
	public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips)
	{
		int[] stops = new int[numberOfReels];
		for(int reel = 0; reel < numberOfReels; reel++)
			stops[reel] = rng.nextInt(strips[reel].length);
		return stops;
	}

	public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips)
	{
		return gaffe.stops();
	}

	public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] strips, int spin, Random rng, int numberOfReels)
	{
		int[][] forced = gaffe.bonusStops();
		// Bonus spin n uses the gaffe's nth stops while that list lasts, then falls back to random
		// stops.
		return forced != null && spin < forced.length ? forced[spin] : randomStops(rng, numberOfReels, strips);
	}
}
