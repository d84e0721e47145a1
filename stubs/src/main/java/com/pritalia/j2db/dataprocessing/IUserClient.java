// Stand-in for the platform's IUserClient; the platform is not here.
package com.pritalia.j2db.dataprocessing;

public interface IUserClient
{
}
