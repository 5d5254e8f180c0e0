/*
 * Command-line entry that loads a game config with Gson and either plays one round, printing the
 * response as JSON, or prints the calculate report.
 */
package com.h5g.math;

import com.google.gson.Gson;
import com.h5g.math.games.pasionyfuego.PasionYFuego;
import com.h5g.math.util.beans.Gaffe;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stands in for the game server. */
public class Host
{
	public static void main(String[] args) throws IOException
	{
		// A spin takes three or four arguments: args[2] is the bet and an optional fourth is a
		// gaffe file; without it the gaffe is null.
		if(args.length > 2 && args.length < 5 && args[0].equals("spin"))
			System.out.println(new Gson().toJson(read(args[1], PasionYFuego.class).doSpin(new EngineRequest(Integer.parseInt(args[2]), args.length > 3 ? read(args[3], Gaffe.class) : null))));
		else if(args.length == 2 && args[0].equals("calculate"))
			System.out.println(read(args[1], PasionYFuego.class).calculate());
		else
			System.out.println("usage: spin CONFIG BET [GAFFE.json] | calculate CONFIG");
	}

	public static <T> T read(String file, Class<T> type) throws IOException
	{
		return new Gson().fromJson(Files.readString(Path.of(file)), type);
	}
}
