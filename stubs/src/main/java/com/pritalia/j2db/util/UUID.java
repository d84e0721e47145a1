// Stand-in for the platform's UUID; the platform is not here.
package com.pritalia.j2db.util;

public class UUID
{
}
