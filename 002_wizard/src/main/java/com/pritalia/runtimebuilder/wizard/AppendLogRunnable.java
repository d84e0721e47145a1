/*
 * Wraps a block of text so that running it writes that text to the log as a warning.
 */
package com.pritalia.runtimebuilder.wizard;

import com.pritalia.eclipse.model.util.PritaliaLog;

class AppendLogRunnable implements Runnable
{
	final RuntimeBuilderPage page;
	private final String lines;

	AppendLogRunnable(RuntimeBuilderPage page, String lines)
	{
		this.page = page;
		this.lines = lines;
	}

	public void run()
	{
		PritaliaLog.logWarning(lines);
	}
}
