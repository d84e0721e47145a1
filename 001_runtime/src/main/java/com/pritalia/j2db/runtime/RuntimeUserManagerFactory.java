/*
 * Gives the standalone server its user managers, here always ones with no user data.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.dataprocessing.IDataServer;
import com.pritalia.j2db.server.shared.IUserManager;
import com.pritalia.j2db.server.shared.IUserManagerFactory;

class RuntimeUserManagerFactory implements IUserManagerFactory
{
	private final J2DBRuntimeClient client;

	RuntimeUserManagerFactory(J2DBRuntimeClient client)
	{
		this.client = client;
	}

	/**
	 * Returns a new RuntimeUserManager on each call and ignores the data server argument.
	 */
	public IUserManager createUserManager(IDataServer dataServer)
	{
		return new RuntimeUserManager(this);
	}
}
