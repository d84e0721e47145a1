// Stand-in for the platform's settings: the file FILE_NAME of the working folder, when it is there.
package com.pritalia.j2db.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Settings extends Properties
{
	public static final String FILE_NAME = "pritalia.properties";
	private static Settings instance;

	public static synchronized Settings getInstance()
	{
		if (instance == null)
		{
			instance = new Settings();
			File file = new File(FILE_NAME);
			if (file.exists())
			{
				try (InputStream in = new FileInputStream(file))
				{
					instance.load(in);
				}
				catch (IOException e)
				{
					Debug.error(e);
				}
			}
		}
		return instance;
	}
}
