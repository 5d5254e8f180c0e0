/*
 * Runs PasionYFuego from the shipped config through a forced round, repeated paid rounds and the
 * calculate report, and checks the JSON and text they produce.
 */
package com.h5g.math;

import com.google.gson.Gson;
import com.h5g.math.games.pasionyfuego.PasionYFuego;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.calculators.GroupPaysCalculation;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

/** The jobs on the shipped config. */
public class PasionYFuegoTest
{
	private static final String CONFIG = "src/main/resources/pasionyfuego.json";

	private String spin(String gaffe) throws Exception
	{
		// Bet 2; Gson returns null for a null string, so spin(null) plays a paid round.
		return new Gson().toJson(Host.read(CONFIG, PasionYFuego.class).doSpin(new EngineRequest(2, new Gson().fromJson(gaffe, Gaffe.class))));
	}

	@Test
	public void forcedRoundPaysGroupsAndLocksWilds() throws Exception
	{
		String json = spin("{stops:[1,1,0,1,2,3,5,1,1,2,3,2,4,4,4,4],replacement:[3,3,3,3,3,3,1,3,3,3,3,3,3,3,3,3],bonusStops:["
			+ "[1,2,3,1,2,0,1,2,3,1,2,3,1,2,3,1],[2,1,2,3,1,3,1,2,2,1,0,2,3,2,1,3]]}");
		assertTrue(json, json.contains("[{\"symbol\":\"FUEGO\",\"count\":6,\"win\":20,\"spins\":0},{\"symbol\":\"BONUS\",\"count\":4,\"win\":0,\"spins\":1}]")); // no row wraps
		assertTrue(json.contains("{\"symbol\":\"FUEGO\",\"count\":7,\"win\":40,\"spins\":0}")); // through the wild locked before
		// Splitting on true yields three pieces, so the JSON holds true exactly twice.
		assertEquals(3, json.split("true").length); // ends as the second wild locks
	}

	@Test
	public void paidSpinsSkipZeroWeightSchema() throws Exception
	{
		boolean bonus = false;
		for(int round = 0; round < 200; round++)
		{
			String json = spin(null);
			// Text before the first isBonus key holds the base spin record, whose replacement must
			// never start with 3.
			assertFalse(json.split("isBonus")[0].contains("replacement\":[3"));
			bonus |= json.contains("true");
		}
		// At least one of the 200 rounds must reach a bonus.
		assertTrue(bonus);
	}

	@Test
	public void calculateReportsExactHits() throws Exception
	{
		String[] tables = Host.read(CONFIG, PasionYFuego.class).calculate().split("\nBONUS STATE \\d+ HIT PROBABILITIES:\n");
		assertEquals(17, tables.length);
		assertTrue(tables[16].startsWith("[0.0, 0.0, 0.0, 1.0, 0.0,")); // wilds fill the centre
		double[][] hits = GroupPaysCalculation.calculateWithIndependentReelsAndReplacement(3, 3, new byte[][] {{0, 3}, {2}, {1}}, new byte[][] {{1, 1, 1}, {2, 2, 2}}, 3, 3, new ArrayList<>(Arrays.asList(1, 3))); // one row, 3 is the blank
		// Symbol 1 sums 0.125 and 0.25 from schema 1,1,1 with 0.375 twice from schema 2,2,2,
		// giving 1.125.
		assertEquals("[[0.5, 0.0, 0.0], [1.125, 0.0, 0.0], [0.125, 0.875, 0.0]]", Arrays.deepToString(hits)); // worked out by hand
	}
}
