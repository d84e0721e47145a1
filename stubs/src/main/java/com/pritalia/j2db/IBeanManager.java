// Stand-in for the platform's bean manager; the platform is not here.
package com.pritalia.j2db;

public interface IBeanManager
{
}
