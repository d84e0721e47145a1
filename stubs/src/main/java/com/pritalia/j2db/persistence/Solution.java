// Stand-in for the platform's solution; the platform is not here.
package com.pritalia.j2db.persistence;

import java.io.Serializable;
import java.util.Map;

public class Solution implements Serializable
{
	private final SolutionMetaData solutionMetaData;
	private boolean mustAuthenticate;
	private transient IRemoteRepository repository;
	private transient Map<String, IServer> serverProxies;

	public Solution(SolutionMetaData solutionMetaData)
	{
		this.solutionMetaData = solutionMetaData;
	}

	public String getName()
	{
		return solutionMetaData.getName();
	}

	public SolutionMetaData getSolutionMetaData()
	{
		return solutionMetaData;
	}

	public void setMustAuthenticate(boolean mustAuthenticate)
	{
		this.mustAuthenticate = mustAuthenticate;
	}

	public void setRepository(IRemoteRepository repository)
	{
		this.repository = repository;
	}

	public void setServerProxies(Map<String, IServer> serverProxies)
	{
		this.serverProxies = serverProxies;
	}
}
