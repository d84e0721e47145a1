// Stand-in for the platform's application server singleton; the platform is not here.
package com.pritalia.j2db.server.shared;

import com.pritalia.j2db.IBeanManager;
import com.pritalia.j2db.ILAFManager;

public interface IApplicationServerSingleton
{
	IBeanManager createBeanManager(ClassLoader classLoader);

	ILAFManager getLafManager();

	void setServerProcess(String clientId);

	void doNativeShutdown();
}
