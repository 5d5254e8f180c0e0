package com.h5g.math.util.beans;

/** A group win or a bonus trigger. */
public record Outcome(String symbol, int count, int win, int spins)
{
}
