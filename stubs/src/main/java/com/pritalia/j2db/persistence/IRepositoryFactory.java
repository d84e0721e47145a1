// Stand-in for the platform's repository factory; the platform is not here.
package com.pritalia.j2db.persistence;

import java.util.Properties;

public interface IRepositoryFactory
{
	IRemoteRepository getRemoteRepository(IServerManagerInternal smi, Properties properties);

	IDeveloperRepository getDeveloperRepository(IServerManagerInternal smi, Properties properties);
}
