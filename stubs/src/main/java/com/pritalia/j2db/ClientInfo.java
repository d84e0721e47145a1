// Stand-in for the platform's client information; the platform is not here.
package com.pritalia.j2db;

import java.io.Serializable;

public class ClientInfo implements Serializable
{
	private String clientId;

	public String getClientId()
	{
		return clientId;
	}

	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}
}
