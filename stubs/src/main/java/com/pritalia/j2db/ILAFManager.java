// Stand-in for the platform's look-and-feel manager; the platform is not here.
package com.pritalia.j2db;

public interface ILAFManager
{
}
