/*
 * User manager with no user store behind it. Every query returns null, false or 0, and every
 * setter and dispose does nothing, so all input is ignored. A password check never succeeds:
 * checkPasswordForUserName gives null and checkPasswordForUserUID gives false. Callers must
 * therefore treat null results as "nothing found" rather than expect empty collections. The
 * factory reference is kept but never read by any method here.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.dataprocessing.IDataSet;
import com.pritalia.j2db.server.shared.IUserManager;
import com.pritalia.j2db.util.PritaliaException;
import com.pritalia.j2db.util.UUID;

import java.rmi.RemoteException;
import java.util.Map;

class RuntimeUserManager implements IUserManager
{
	private final RuntimeUserManagerFactory factory;

	RuntimeUserManager(RuntimeUserManagerFactory factory)
	{
		this.factory = factory;
	}

	/**
	 * Returns null for any user name and password, so a name-based check never passes.
	 */
	public String checkPasswordForUserName(String serverUrl, String username, String password) throws RemoteException, PritaliaException
	{
		return null;
	}

	public boolean checkPasswordForUserUID(String serverUrl, String uid, String password) throws RemoteException, PritaliaException
	{
		// Returns false for every uid and password.
		return false;
	}

	/**
	 * Yields null rather than an empty map, so callers must check for null before reading access
	 * entries.
	 */
	public Map<Object, Integer> getSecurityAccess(String serverName, int[] userId, int[] groupId, String[] tableNameForUser) throws RemoteException,
		PritaliaException
	{
		return null;
	}

	/**
	 * Discards the request; no table access is stored.
	 */
	public void setTableSecurityAccess(String serverName, String tablename, Integer access, String userUID, String groupName, String userGroupName)
		throws PritaliaException, RemoteException
	{
	}

	/**
	 * Discards the request; no form access is stored.
	 */
	public void setFormSecurityAccess(String serverName, String formname, Integer access, UUID uuid, String groupname) throws PritaliaException, RemoteException
	{
	}

	public String[] getUserGroups(String serverURL, String username) throws RemoteException, PritaliaException
	{
		return null;
	}

	public String getUserUID(String serverURL, String username) throws PritaliaException, RemoteException
	{
		return null;
	}

	public String getUserName(String serverURL, String uid) throws PritaliaException, RemoteException
	{
		return null;
	}

	public String getUserName(String serverURL, int userId) throws PritaliaException, RemoteException
	{
		return null;
	}

	public String getUserUID(String serverURL, int userId) throws PritaliaException, RemoteException
	{
		return null;
	}

	public String getUserPasswordHash(String serverURL, String userUID) throws PritaliaException, RemoteException
	{
		return null;
	}

	/**
	 * Both id lookups return 0 for any input, the same value the create methods return.
	 */
	public int getUserIdByUID(String serverURL, String uid) throws PritaliaException, RemoteException
	{
		return 0;
	}

	public int getUserIdByUserName(String serverURL, String username) throws PritaliaException, RemoteException
	{
		return 0;
	}

	/**
	 * User and group listings return null rather than an empty data set.
	 */
	public IDataSet getUsers(String serverURL) throws PritaliaException, RemoteException
	{
		return null;
	}

	public IDataSet getUsersByGroup(String serverURL, String group) throws PritaliaException, RemoteException
	{
		return null;
	}

	public void dispose() throws RemoteException
	{
	}

	/**
	 * Group membership changes report false and change nothing.
	 */
	public boolean addUserToGroup(String serverURL, int userId, int groupId) throws PritaliaException, RemoteException
	{
		return false;
	}

	/**
	 * Creation returns 0 and stores no group or user.
	 */
	public int createGroup(String serverURL, String name) throws PritaliaException, RemoteException
	{
		return 0;
	}

	public int createUser(String serverURL, String username, String password, String uid, boolean isCrypt) throws PritaliaException, RemoteException
	{
		return 0;
	}

	/**
	 * Password, uid and name updates all report false and change nothing.
	 */
	public boolean setPassword(String serverURL, String username, String pwd, boolean isCrypt) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean setUserUID(String serverURL, String username, String uid) throws PritaliaException, RemoteException
	{
		return false;
	}

	/**
	 * Both delete overloads report false whatever the key.
	 */
	public boolean deleteUser(String serverURL, String username) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean deleteUser(String serverURL, int userId) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean deleteGroup(String serverURL, int groupId) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean removeUserFromGroup(String serverURL, int userId, int groupId) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean changeGroupName(String serverURL, int groupId, String newName) throws PritaliaException, RemoteException
	{
		return false;
	}

	public boolean changeUserName(String serverURL, String username, String userUID) throws PritaliaException, RemoteException
	{
		return false;
	}

	public IDataSet getUserGroups(String serverURL, int userid) throws PritaliaException, RemoteException
	{
		return null;
	}

	public IDataSet getGroups(String serverURL) throws PritaliaException, RemoteException
	{
		return null;
	}

	public int getGroupId(String serverURL, String groupName) throws PritaliaException, RemoteException
	{
		return 0;
	}

	public String getGroupNameById(String serverURL, int groupId) throws PritaliaException, RemoteException
	{
		return null;
	}
}
