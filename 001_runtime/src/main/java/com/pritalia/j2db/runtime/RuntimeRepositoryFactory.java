/*
 * Supplies the standalone server with a repository built over the runtime client's loaded
 * solutions.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.persistence.IDeveloperRepository;
import com.pritalia.j2db.persistence.IRemoteRepository;
import com.pritalia.j2db.persistence.IRepositoryFactory;
import com.pritalia.j2db.persistence.IServerManagerInternal;
import com.pritalia.j2db.persistence.RuntimeRepository;

import java.util.Properties;

class RuntimeRepositoryFactory implements IRepositoryFactory
{
	private final J2DBRuntimeClient client;

	RuntimeRepositoryFactory(J2DBRuntimeClient client)
	{
		this.client = client;
	}

	/**
	 * Builds a new RuntimeRepository over the client's live solutions map and main solution name;
	 * the properties argument is ignored.
	 */
	public IRemoteRepository getRemoteRepository(IServerManagerInternal smi, Properties properties)
	{
		return new RuntimeRepository(smi, J2DBRuntimeClient.getLoadedSolutions(client), J2DBRuntimeClient.getMainSolutionName(client));
	}

	/**
	 * No developer repository exists in this client, so callers get null.
	 */
	public IDeveloperRepository getDeveloperRepository(IServerManagerInternal smi, Properties properties)
	{
		return null;
	}
}
