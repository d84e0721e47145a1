// Stand-in for the platform's message texts, which are not here: a key is its own text.
package com.pritalia.j2db;

public class Messages
{
	public static String getString(String key)
	{
		return key;
	}
}
