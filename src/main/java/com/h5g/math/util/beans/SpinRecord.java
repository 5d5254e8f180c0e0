/*
 * Holds one spin's stops, chosen replacement and outcomes; the bonus spins the spin wins are
 * summed from those outcomes.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.List;

/** A spin and its outcomes. */
public class SpinRecord
{
	private int[] stops;
	private byte[] replacement;
	private ArrayList<Outcome> outcomes = new ArrayList<>();
	private boolean isBonus;

	public SpinRecord(int[] stops, byte[] replacement)
	{
		this.stops = stops;
		this.replacement = replacement;
	}

	public void addOutcomes(List<Outcome> outcomes)
	{
		this.outcomes.addAll(outcomes);
	}

	public boolean bonusTriggered()
	{
		return getSpinsWon() > 0;
	}

	public int getSpinsWon()
	{
		return outcomes.stream().mapToInt(Outcome::spins).sum();
	}

	public void setSpinsForAllWins(int spins)
	{
		// Outcomes are records, so each outcome that awards spins is replaced by a copy with the
		// new count; plain wins keep spins at 0.
		outcomes.replaceAll(outcome -> outcome.spins() > 0 ? new Outcome(outcome.symbol(), outcome.count(), outcome.win(), spins) : outcome);
	}

	public void setIsBonus()
	{
		isBonus = true;
	}
}
