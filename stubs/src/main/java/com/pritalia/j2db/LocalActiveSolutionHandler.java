// Stand-in for the platform's local active solution handler; the platform is not here.
package com.pritalia.j2db;

import com.pritalia.j2db.persistence.IActiveSolutionHandler;
import com.pritalia.j2db.persistence.RootObjectMetaData;
import com.pritalia.j2db.persistence.Solution;
import com.pritalia.j2db.server.shared.IApplicationServer;

public class LocalActiveSolutionHandler implements IActiveSolutionHandler
{
	protected final IApplicationServer applicationServer;
	protected final IServiceProvider serviceProvider;

	public LocalActiveSolutionHandler(IApplicationServer applicationServer, IServiceProvider serviceProvider)
	{
		this.applicationServer = applicationServer;
		this.serviceProvider = serviceProvider;
	}

	public Solution loadActiveSolution(RootObjectMetaData solutionMetaData)
	{
		return loadSolution(solutionMetaData);
	}

	protected Solution loadSolution(RootObjectMetaData solutionMetaData)
	{
		return null;
	}
}
