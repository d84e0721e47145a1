// Stand-in for the platform's database server; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IServer
{
	String getName();
}
