// Stand-in for the platform's standalone application server: one in-process server; the platform is not here.
package com.pritalia.j2db.server.starter;

import com.pritalia.j2db.ClientInfo;
import com.pritalia.j2db.IBeanManager;
import com.pritalia.j2db.ILAFManager;
import com.pritalia.j2db.dataprocessing.IUserClient;
import com.pritalia.j2db.persistence.IRemoteRepository;
import com.pritalia.j2db.persistence.IRepositoryFactory;
import com.pritalia.j2db.persistence.ServerManager;
import com.pritalia.j2db.server.shared.ApplicationServerRegistry;
import com.pritalia.j2db.server.shared.IApplicationServer;
import com.pritalia.j2db.server.shared.IApplicationServerSingleton;
import com.pritalia.j2db.server.shared.IUserManager;
import com.pritalia.j2db.server.shared.IUserManagerFactory;
import com.pritalia.j2db.util.Settings;

import java.util.UUID;

public class StandaloneServerStarter
{
	public static void initStandalone(IRepositoryFactory repositoryFactory, Object unused1, Object unused2, Object unused3, IUserManagerFactory userManagerFactory,
		boolean unused4, boolean unused5, boolean unused6, Settings settings)
	{
		ServerManager serverManager = new ServerManager(settings);
		IRemoteRepository repository = repositoryFactory.getRemoteRepository(serverManager, settings);
		IUserManager userManager = userManagerFactory.createUserManager(null);
		ApplicationServer server = new ApplicationServer(repository, userManager);
		ApplicationServerRegistry.register(server, IApplicationServer.class, server);
	}

	private static class ApplicationServer implements IApplicationServer, IApplicationServerSingleton
	{
		private final IRemoteRepository repository;
		private final IUserManager userManager;
		private String serverProcess;

		ApplicationServer(IRemoteRepository repository, IUserManager userManager)
		{
			this.repository = repository;
			this.userManager = userManager;
		}

		public IRemoteRepository getRepository()
		{
			return repository;
		}

		public Object[] register(IUserClient client, ClientInfo clientInfo)
		{
			return new Object[] { UUID.randomUUID().toString() };
		}

		public IBeanManager createBeanManager(ClassLoader classLoader)
		{
			return new IBeanManager()
			{
			};
		}

		public ILAFManager getLafManager()
		{
			return new ILAFManager()
			{
			};
		}

		public void setServerProcess(String clientId)
		{
			serverProcess = clientId;
		}

		public void doNativeShutdown()
		{
			// nothing native to shut down in the stand-in
		}
	}
}
