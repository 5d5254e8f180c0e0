/*
 * Holds a round's spin records in the order they were added.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;

/** A round's spins. */
public class EngineResponse
{
	private ArrayList<SpinRecord> spins = new ArrayList<>();

	public void addSpin(SpinRecord spin)
	{
		spins.add(spin);
	}
}
