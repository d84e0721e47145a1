// Stand-in for the platform's runtime repository: the servers come from the server manager; the platform is not here.
package com.pritalia.j2db.persistence;

import java.util.Map;

public class RuntimeRepository implements IRemoteRepository
{
	private final IServerManagerInternal serverManager;

	public RuntimeRepository(IServerManagerInternal serverManager, Map<String, Solution> solutions, String mainSolutionName)
	{
		this.serverManager = serverManager;
	}

	public IServer getServer(String name)
	{
		return serverManager.getServer(name);
	}
}
