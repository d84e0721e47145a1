// Stand-in for the platform's solution meta data; the platform is not here.
package com.pritalia.j2db.persistence;

public class SolutionMetaData extends RootObjectMetaData
{
	public SolutionMetaData(String name)
	{
		super(name);
	}
}
