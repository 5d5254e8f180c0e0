/*
 * Finds connected groups of each symbol plus wilds on a grid with one cell per window row, held as
 * int bitmasks, and pays each group from its symbol's table.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;

/** Group pays on a grid groupPaysWidth wide. */
public class GroupPaysEvaluation
{
	public static List<Outcome> evaluateWithIndependentReels(byte[][] window, int bet, String[] symbols, short[][] pays, int groupPaysWidth)
	{
		List<Outcome> outcomes = new ArrayList<>();
		for(int symbol = 0; symbol < symbols.length; symbol++)
		{
			int member = 0; // symbol or wild
			for(int cell = 0; cell < window.length; cell++)
				member |= window[cell][0] == symbol || window[cell][0] == 0 ? 1 << cell : 0;
			// Groups grow only from the symbol's own cells, so all-wild groups pay nothing, and
			// seen keeps each group from paying twice.
			for(int cell = 0, seen = 0; cell < window.length; cell++)
				if(window[cell][0] == symbol && (seen >> cell & 1) == 0)
				{
					int group = group(member, groupPaysWidth, cell, 0);
					seen |= group;
					int count = Integer.bitCount(group);
					int win = pays[symbol][Math.min(count, pays[symbol].length) - 1] * bet;
					if(win > 0)
						outcomes.add(new Outcome(symbols[symbol], count, win, 0));
				}
		}
		return outcomes;
	}

	public static int group(int member, int width, int cell, int group) // adds member cells joined to cell
	{
		if(cell < 0 || ((member & ~group) >> cell & 1) == 0)
			return group;
		// Visits up, then down, then left and right unless the cell sits at a row edge, so no
		// group wraps across rows; a cell already in group stops the recursion.
		group = group(member, width, cell + width, group(member, width, cell - width, group | 1 << cell));
		if(cell % width > 0)
			group = group(member, width, cell - 1, group);
		return cell % width < width - 1 ? group(member, width, cell + 1, group) : group;
	}
}
