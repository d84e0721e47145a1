// Stand-in for the platform's database server, internal side; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IServerInternal extends IServer
{
	void testConnection(int seconds) throws Exception;

	IServerManagerInternal getServerManager();
}
