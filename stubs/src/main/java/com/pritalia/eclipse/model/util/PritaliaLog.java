// Stand-in for the IDE's log: to System.err; the IDE is not here.
package com.pritalia.eclipse.model.util;

public class PritaliaLog
{
	public static void logError(Throwable t)
	{
		t.printStackTrace();
	}

	public static void logWarning(String message)
	{
		System.err.println("WARNING: " + message);
	}
}
