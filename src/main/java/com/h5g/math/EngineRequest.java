package com.h5g.math;

import com.h5g.math.util.beans.Gaffe;

/** A round asked for; gaffe null if paid. */
public record EngineRequest(int bet, Gaffe gaffe)
{
	/**
	 * Return the same components as the record's own bet() and gaffe().
	 */
	public int getBet()
	{
		return bet;
	}

	public Gaffe getGaffe()
	{
		return gaffe;
	}
}
