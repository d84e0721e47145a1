// Stand-in for the platform's service provider, which the client is; the platform is not here.
package com.pritalia.j2db;

public interface IServiceProvider
{
}
