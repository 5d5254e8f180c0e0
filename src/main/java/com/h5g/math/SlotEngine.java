/*
 * Base for a game whose reels, stops and symbols Gson loads from its config; subclasses supply the
 * spin and the calculate report.
 */
package com.h5g.math;

import java.util.Random;

/** A game, as its config sets it. */
public abstract class SlotEngine
{
	/**
	 * Transient, so Gson neither reads it from nor writes it to JSON.
	 */
	private transient Random rng = new Random();
	private int numberOfStops;
	private byte[][] reelStrips;
	private byte[][] bonusReelStrips;
	private String[] symbols; // index 0 is the wild

	public abstract String calculate();

	public abstract EngineResponse doSpin(EngineRequest request);

	public Random getRng()
	{
		return rng;
	}

	public int getNumberOfReels()
	{
		return reelStrips.length;
	}

	public int getNumberOfStops()
	{
		return numberOfStops;
	}

	public byte[][] getReelStrips()
	{
		return reelStrips;
	}

	public byte[][] getBonusReelStrips()
	{
		return bonusReelStrips;
	}

	public String[] getSymbols()
	{
		return symbols;
	}

	public int getNumberOfSymbols()
	{
		return symbols.length;
	}

	/**
	 * Group counts never exceed the reel count, because the evaluators take one cell per reel.
	 */
	public int getMaxOfAKind()
	{
		return getNumberOfReels();
	}
}
