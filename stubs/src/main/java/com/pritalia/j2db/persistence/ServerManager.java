// Stand-in for the platform's server manager: servers from the settings server.<name>.url, .user and .password, tested over JDBC.
package com.pritalia.j2db.persistence;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class ServerManager implements IServerManagerInternal
{
	private final Properties settings;

	public ServerManager(Properties settings)
	{
		this.settings = settings;
	}

	public void setGlobalColumnInfoProviders(IServerInternal server, Object columnInfoProviders, String clientId)
	{
		// no column info providers in the stand-in
	}

	public IServer getServer(String name)
	{
		String prefix = "server." + name + ".";
		if (settings.getProperty(prefix + "url") == null) return null;
		return new IServerInternal()
		{
			public String getName()
			{
				return name;
			}

			public void testConnection(int seconds) throws Exception
			{
				try (Connection connection = DriverManager.getConnection(settings.getProperty(prefix + "url"), settings.getProperty(prefix + "user"),
					settings.getProperty(prefix + "password")))
				{
					if (!connection.isValid(seconds)) throw new SQLException("No valid connection to server " + name);
				}
			}

			public IServerManagerInternal getServerManager()
			{
				return ServerManager.this;
			}
		};
	}
}
