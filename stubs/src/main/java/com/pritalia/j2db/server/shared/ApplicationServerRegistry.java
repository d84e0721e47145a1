// Stand-in for the platform's registry of the application server and its services; the platform is not here.
package com.pritalia.j2db.server.shared;

import java.util.HashMap;
import java.util.Map;

public class ApplicationServerRegistry
{
	private static IApplicationServerSingleton singleton;
	private static final Map<Class< ? >, Object> services = new HashMap<Class< ? >, Object>();

	public static IApplicationServerSingleton get()
	{
		return singleton;
	}

	public static <T> T getService(Class<T> type)
	{
		return type.cast(services.get(type));
	}

	public static <T> void register(IApplicationServerSingleton applicationServer, Class<T> type, T service)
	{
		singleton = applicationServer;
		services.put(type, service);
	}

	public static void clear()
	{
		singleton = null;
		services.clear();
	}
}
