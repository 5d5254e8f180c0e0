/*
 * Plays one slot round and builds hit-probability reports for a group-pays game whose
 * configuration arrives through the setters. doSpin draws reel stops and a replacement schema,
 * either from the request's gaffe or from the RNG. It builds the visible window, blanks positions
 * through the replacement, and evaluates group pays and bonus scatters. A bonus trigger then runs
 * bonus spins on the bonus strips, sharing one locked-wild grid until the locked count reaches the
 * rounds won. calculate reports base hit odds, then the odds for each combination of fully filled
 * wild reels.
 */
package com.h5g.math.games.pasionyfuego;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.GroupPaysCalculation;
import com.h5g.math.util.evaluators.GroupPaysEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

/**
 * PasionYFuego
 * 
 * For information on the config file parameters, see the static methods of:
 *  * GroupPaysEvaluation
 *  * GroupPaysCalculation
 */
public class PasionYFuego extends SlotEngine
{
	private short[][] pays; // base game pay table
	private short[][] bonusPays; // the same used in the bonus state of the game
	/**
	 * Shared by base and bonus play; only the weight lists differ between the two states.
	 */
	private byte[][] schemas; // replacement schemas
	private ArrayList<Integer> schemaWeights; // non-bonus schemas chance of occurrence
	private ArrayList<Integer> bonusSchemaWeights; // bonus schemas chance of occurrence
	private int bonusSymbolType; // symbol that triggers the bonus
	/**
	 * Positions removed by a replacement schema are overwritten with this symbol before any pays
	 * are evaluated.
	 */
	private int blankSymbolIndex; // blank symbol used by the replacement
	private int groupPaysWidth; // number of reels evaluated as group pays
	private int[] bonusSpinAwards; // bonus spins awarded per count of bonus symbols


	
	public EngineResponse doSpin(EngineRequest request)
	{
		EngineResponse response = new EngineResponse();
		int bonusRoundsWon = -1; // rounds of bonus

		int[] stops;
		// Stops are drawn before the replacement, so with one seeded RNG, reordering these draws
		// changes which random values each one receives.
		if(request.getGaffe() != null)
			stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
		else
			stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips()); // draw a sample

		byte[] replacement;
		// A gaffe without its own replacement still gets a random one, so a gaffe may fix only the
		// stops.
		if(request.getGaffe() != null && request.getGaffe().getReplacement() != null)
			replacement = request.getGaffe().getReplacement();
		else
			replacement = Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getSchemaWeights());

		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());

		// Replacement must happen before evaluation, because pays are read from the modified
		// window.
		Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

		SpinRecord baseSpin = new SpinRecord(stops, replacement);

		// evaluate group pays
		baseSpin.addOutcomes(GroupPaysEvaluation.evaluateWithIndependentReels(visibleWindow, request.getBet(), getSymbols(), getPays(), getGroupPaysWidth()));

		baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

		// This runs before addSpin, so the stored base record already carries the change made by
		// setSpinsForAllWins.
		if(baseSpin.bonusTriggered())
		{
			// Stays -1 when nothing triggers, but it is read only inside the bonus branch.
			bonusRoundsWon = baseSpin.getSpinsWon();
			baseSpin.setSpinsForAllWins(1);
		}

		response.addSpin(baseSpin);

		if(baseSpin.bonusTriggered())
		{
			// bonus state

			int spin = -1;
			// Created once per round and passed to every lockWilds call, so locks carry over from
			// spin to spin.
			boolean[][] lockedWilds = new boolean[getNumberOfReels()][getNumberOfStops()]; // wild positions locked across bonus spins
			boolean justKeepSpinning;

			// The do-while loop runs at least one bonus spin after a trigger.
			do
			{
				spin++;

				// The spin index lets the gaffe script each bonus spin in turn.
				if(request.getGaffe() != null)
					stops = ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels());
				else
					stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());

				if(request.getGaffe() != null)
					replacement = Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights());
				else
					replacement = Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights());

				visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getNumberOfStops());

				Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

				SpinRecord bonusSpin = new SpinRecord(stops, replacement);
				bonusSpin.setIsBonus();

				// keep spinning while fewer wilds are locked than the bonus rounds won
				justKeepSpinning = VisibleWindow.lockWilds(visibleWindow, lockedWilds) < bonusRoundsWon;

				// Bonus spins evaluate only group pays with bonusPays; no scatter evaluation runs
				// here, so a bonus spin cannot add rounds.
				bonusSpin.addOutcomes(GroupPaysEvaluation.evaluateWithIndependentReels(visibleWindow, request.getBet(), getSymbols(), getBonusPays(), getGroupPaysWidth()));

				response.addSpin(bonusSpin);
			}
			while(justKeepSpinning);
		}

		return response;
	}



	@Override
	public String calculate()
	{
		StringBuilder report = new StringBuilder();
		
		// The indices must be ascending, and the game needs at least 11 reels; otherwise
		// isBonusStateReel throws.
		int[] wildGroupReels = {5, 6, 9, 10}; // in the arrays reels start at 0
		
		report.append("BASE HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(GroupPaysCalculation.calculateWithIndependentReelsAndReplacement(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), getSchemas(), getBlankSymbolIndex(), getGroupPaysWidth(), getSchemaWeights())));
		
		boolean[] isBonusStateReel = new boolean[getNumberOfReels()];
		for(int bonusStateReel : wildGroupReels)
			isBonusStateReel[bonusStateReel] = true;

		// With four reels there are 16 states; bit i of state marks wildGroupReels[i] as filled.
		for(int state = 0; state < Math.pow(2, wildGroupReels.length); state++) // loop through all the possible combinations of filled wild reels
		{

			boolean[] theState = new boolean[wildGroupReels.length]; // each true in array means wild is fully filled
			// Shift binds tighter than &, so this tests bit reel. For example, state 5 (binary
			// 0101) gives {true, false, true, false}, which fills reels 5 and 9.
			for(int reel = 0; reel < theState.length; reel++)
				theState[reel] = (1 << reel & state) != 0;

			// a filled reel is replaced by a strip holding only symbol 0
			byte[][] stateAdjustedBonusReelStrips = new byte[getBonusReelStrips().length][];
			int bonusStateReel = 0;
			// Because && short-circuits, bonusStateReel advances only on wild-group reels, walking
			// theState in the same order as wildGroupReels.
			for(int reel = 0; reel < stateAdjustedBonusReelStrips.length; reel++)
				stateAdjustedBonusReelStrips[reel] = isBonusStateReel[reel] && theState[bonusStateReel++] ? new byte[] { 0 } : getBonusReelStrips()[reel]; 

			// Base schemas are used with the bonus weights, matching what doSpin does in the bonus
			// state.
			report.append("\nBONUS STATE ").append(state).append(" HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(GroupPaysCalculation.calculateWithIndependentReelsAndReplacement(getNumberOfSymbols(), getMaxOfAKind(), stateAdjustedBonusReelStrips, getSchemas(), getBlankSymbolIndex(), getGroupPaysWidth(), getBonusSchemaWeights())));
		}

		return report.toString();
	}


	public short[][] getPays()
	{
		return pays;
	}

	public short[][] getBonusPays()
	{
		return bonusPays;
	}

	public byte[][] getSchemas()
	{
		return schemas;
	}

	public ArrayList<Integer> getSchemaWeights()
	{
		return schemaWeights;
	}

	public ArrayList<Integer> getBonusSchemaWeights()
	{
		return bonusSchemaWeights;
	}

	public int getBonusSymbolType()
	{
		return bonusSymbolType;
	}

	public int getBlankSymbolIndex()
	{
		return blankSymbolIndex;
	}

	public int getGroupPaysWidth()
	{
		return groupPaysWidth;
	}

	public int[] getBonusSpinAwards()
	{
		return bonusSpinAwards;
	}

	/**
	 * The array is stored by reference, not copied, so later changes by the caller affect play.
	 */
	public void setPays(short[][] pays)
	{
		this.pays = pays;
	}

	public void setBonusPays(short[][] bonusPays)
	{
		this.bonusPays = bonusPays;
	}

	public void setSchemas(byte[][] schemas)
	{
		this.schemas = schemas;
	}

	public void setSchemaWeights(ArrayList<Integer> schemaWeights)
	{
		this.schemaWeights = schemaWeights;
	}

	public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights)
	{
		this.bonusSchemaWeights = bonusSchemaWeights;
	}

	public void setBonusSymbolType(int bonusSymbolType)
	{
		this.bonusSymbolType = bonusSymbolType;
	}

	public void setBlankSymbolIndex(int blankSymbolIndex)
	{
		this.blankSymbolIndex = blankSymbolIndex;
	}

	public void setGroupPaysWidth(int groupPaysWidth)
	{
		this.groupPaysWidth = groupPaysWidth;
	}

	public void setBonusSpinAwards(int[] bonusSpinAwards)
	{
		this.bonusSpinAwards = bonusSpinAwards;
	}
}
