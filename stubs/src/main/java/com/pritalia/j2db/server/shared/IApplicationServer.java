// Stand-in for the platform's application server: what the client needs of it; the platform is not here.
package com.pritalia.j2db.server.shared;

import com.pritalia.j2db.ClientInfo;
import com.pritalia.j2db.dataprocessing.IUserClient;
import com.pritalia.j2db.persistence.IRemoteRepository;

public interface IApplicationServer
{
	IRemoteRepository getRepository();

	Object[] register(IUserClient client, ClientInfo clientInfo) throws Exception;
}
