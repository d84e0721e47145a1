// Stand-in for the platform's client stub that the application server calls back on; the platform is not here.
package com.pritalia.j2db;

import com.pritalia.j2db.dataprocessing.IUserClient;
import com.pritalia.j2db.smart.J2DBClient;

public class ClientStub implements IUserClient
{
	private final J2DBClient client;

	public ClientStub(J2DBClient client)
	{
		this.client = client;
	}
}
