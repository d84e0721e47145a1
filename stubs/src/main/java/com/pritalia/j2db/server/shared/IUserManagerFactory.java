// Stand-in for the platform's user manager factory; the platform is not here.
package com.pritalia.j2db.server.shared;

import com.pritalia.j2db.dataprocessing.IDataServer;

public interface IUserManagerFactory
{
	IUserManager createUserManager(IDataServer dataServer);
}
