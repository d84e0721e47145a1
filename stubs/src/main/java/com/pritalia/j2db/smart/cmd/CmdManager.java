// Stand-in for the platform's command manager: only the trial mode, which shuts the client down when its time is up.
package com.pritalia.j2db.smart.cmd;

import com.pritalia.j2db.smart.J2DBClient;

import javax.swing.Timer;

public class CmdManager
{
	private final J2DBClient client;

	public CmdManager(J2DBClient client)
	{
		this.client = client;
	}

	public void setTrailMode(long millis)
	{
		Timer timer = new Timer((int)millis, event -> client.shutDown(true));
		timer.setRepeats(false);
		timer.start();
	}
}
