/*
 * Turns a hit table into text, one bracketed row per symbol, each row on its own line.
 */
package com.h5g.math.util;

import java.util.Arrays;

/** Tables as text. */
public class ArrayHelper
{
	public static String prettyPrintHitsTable(double[][] hits)
	{
		StringBuilder table = new StringBuilder();
		for(double[] symbol : hits)
			table.append(Arrays.toString(symbol)).append('\n'); // group sizes from 1
		return table.toString();
	}
}
