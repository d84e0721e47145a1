// Stand-in for the IDE's solution project; the IDE is not here.
package com.pritalia.eclipse.core;

import com.pritalia.j2db.persistence.SolutionMetaData;

public class PritaliaProject
{
	private final SolutionMetaData solutionMetaData;

	PritaliaProject(SolutionMetaData solutionMetaData)
	{
		this.solutionMetaData = solutionMetaData;
	}

	public SolutionMetaData getSolutionMetaData()
	{
		return solutionMetaData;
	}
}
