// Stand-in for the platform's plug-in manager; the platform is not here.
package com.pritalia.j2db;

public interface IPluginManager
{
	ClassLoader getClassLoader();
}
