// Stand-in for the platform's IDataServer; the platform is not here.
package com.pritalia.j2db.dataprocessing;

public interface IDataServer
{
}
