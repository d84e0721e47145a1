/*
 * Swing action that switches debug tracing on or off each time it fires; the main panel registers
 * it in its action map.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.util.Debug;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DebugTraceAction extends AbstractAction
{
	private final J2DBRuntimeClient client;

	DebugTraceAction(J2DBRuntimeClient client)
	{
		this.client = client;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Debug.toggleTracing();
	}
}
