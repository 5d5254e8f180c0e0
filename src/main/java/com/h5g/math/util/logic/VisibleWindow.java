/*
 * Builds the visible window from the reel stops and applies sticky wilds across spins.
 */
package com.h5g.math.util.logic;

/** The window[reel][stop] shown. */
public class VisibleWindow
{
	public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int numberOfReels, int numberOfStops)
	{
		byte[][] window = new byte[numberOfReels][numberOfStops];
		for(int reel = 0; reel < numberOfReels; reel++)
			for(int stop = 0; stop < numberOfStops; stop++)
				window[reel][stop] = strips[reel][(stops[reel] + stop) % strips[reel].length];
		return window;
	}

	public static int lockWilds(byte[][] window, boolean[][] locked)
	{
		// The count covers every locked cell, not only cells newly locked on this call.
		int count = 0;
		for(int reel = 0; reel < window.length; reel++)
			for(int stop = 0; stop < window[reel].length; stop++)
				if(locked[reel][stop] |= window[reel][stop] == 0) // a wild shown stays locked
				{
					window[reel][stop] = 0;
					count++;
				}
		return count;
	}
}
