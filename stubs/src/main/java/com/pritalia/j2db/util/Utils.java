// Stand-in for the platform's utilities; the platform is not here.
package com.pritalia.j2db.util;

public class Utils
{
	public static boolean getAsBoolean(String value)
	{
		return Boolean.parseBoolean(value);
	}

	public static int getPlatform()
	{
		return System.getProperty("os.name").toLowerCase().contains("linux") ? 3 : 0;
	}

	public static boolean isAppleMacOS()
	{
		return System.getProperty("os.name").startsWith("Mac");
	}
}
