// Stand-in for the platform's debug log: to System.err; the platform is not here.
package com.pritalia.j2db.util;

public class Debug
{
	private static boolean tracing;

	public static void error(Throwable t)
	{
		t.printStackTrace();
	}

	public static void error(String message, Throwable t)
	{
		System.err.println(message);
		t.printStackTrace();
	}

	public static void toggleTracing()
	{
		tracing = !tracing;
		System.err.println("Tracing " + (tracing ? "on" : "off"));
	}
}
