/*
 * Serves solutions from the runtime client's in-memory map instead of loading them elsewhere.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.IServiceProvider;
import com.pritalia.j2db.LocalActiveSolutionHandler;
import com.pritalia.j2db.persistence.RootObjectMetaData;
import com.pritalia.j2db.persistence.Solution;
import com.pritalia.j2db.server.shared.IApplicationServer;

class RuntimeActiveSolutionHandler extends LocalActiveSolutionHandler
{
	private final J2DBRuntimeClient client;

	RuntimeActiveSolutionHandler(J2DBRuntimeClient client, IApplicationServer as, IServiceProvider sp)
	{
		super(as, sp);
		this.client = client;
	}

	/**
	 * Looks the solution up by its metadata name in the client's map and returns null when the
	 * name is absent.
	 */
	@Override
	protected Solution loadSolution(RootObjectMetaData solutionMetaData)
	{
		//here we should already have an existing solution object
		return J2DBRuntimeClient.getLoadedSolutions(client).get(solutionMetaData.getName());
	}
}
