// Stand-in for the platform's server manager; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IServerManagerInternal
{
	void setGlobalColumnInfoProviders(IServerInternal server, Object columnInfoProviders, String clientId);

	IServer getServer(String name);
}
