// Stand-in for the platform's user manager; the platform is not here.
package com.pritalia.j2db.server.shared;

public interface IUserManager
{
}
