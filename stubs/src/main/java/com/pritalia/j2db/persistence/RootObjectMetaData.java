// Stand-in for the platform's root object meta data; the platform is not here.
package com.pritalia.j2db.persistence;

import java.io.Serializable;

public class RootObjectMetaData implements Serializable
{
	private final String name;

	public RootObjectMetaData(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
