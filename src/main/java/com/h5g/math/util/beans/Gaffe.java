package com.h5g.math.util.beans;

/** A forced round; stops required. */
public record Gaffe(int[] stops, byte[] replacement, int[][] bonusStops, byte[][] bonusReplacements)
{
	/**
	 * Same as replacement(); short or null bonus arrays leave later bonus spins random.
	 */
	public byte[] getReplacement()
	{
		return replacement;
	}
}
