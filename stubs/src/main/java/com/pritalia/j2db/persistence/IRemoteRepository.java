// Stand-in for the platform's remote repository; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IRemoteRepository
{
	IServer getServer(String name);
}
