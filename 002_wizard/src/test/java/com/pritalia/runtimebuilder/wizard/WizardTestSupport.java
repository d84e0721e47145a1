/*
 * Base for the wizard tests. open points the stub model at a fresh temporary workspace through
 * system properties and creates the wizard dialog without opening it. It also starts a 50 ms timer
 * that closes every shell owned by the dialog and counts them. child finds a page control by type,
 * and waitForJobs pumps events until the job manager is idle. close stops the timer and closes the
 * dialog after each test.
 */
package com.pritalia.runtimebuilder.wizard;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Opens the wizard on a workspace of two solutions, alpha and beta, and closes each message dialog that it shows, as "No".
 */
abstract class WizardTestSupport
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	final Display display = Display.getDefault();
	WizardDialog dialog;
	RuntimeBuilderPage page;
	int dialogsClosed;

	private final Runnable dialogCloser = new Runnable()
	{
		public void run()
		{
			// Every shell owned by the dialog's shell is taken to be a message dialog, and closing
			// it counts as answering No.
			for (Shell shell : dialog.getShell().getShells())
			{
				shell.close();
				dialogsClosed++;
			}
			// The runnable re-arms itself, so dialogs keep being closed until close cancels it.
			display.timerExec(50, this);
		}
	};

	void open(String activeSolution) throws IOException
	{
		File workspace = folder.newFolder("workspace");
		new File(workspace, "alpha").mkdir();
		new File(workspace, "beta").mkdir();
		// The stub model reads these properties on every call, so each test sees only its own
		// workspace and active solution.
		System.setProperty("pritalia.workspace", workspace.getPath());
		System.setProperty("pritalia.activeSolution", activeSolution);
		dialog = new WizardDialog(null, new RuntimeBuilderWizard());
		// create builds the page and its controls without entering the dialog's modal loop, so the
		// test thread can keep driving them.
		dialog.create();
		page = (RuntimeBuilderPage)dialog.getCurrentPage();
		display.timerExec(50, dialogCloser);
	}

	<T extends Control> T child(Class<T> type)
	{
		for (Control control : ((Composite)page.getControl()).getChildren())
		{
			if (type.isInstance(control)) return type.cast(control);
		}
		throw new AssertionError("no " + type.getSimpleName() + " on the page");
	}

	void waitForJobs()
	{
		while (!Job.getJobManager().isIdle())
		{
			// The closer timer and any work posted to the UI thread only run while events are
			// dispatched here.
			display.readAndDispatch();
		}
	}

	@After
	public void close()
	{
		// A negative delay cancels the pending timer.
		display.timerExec(-1, dialogCloser);
		dialog.close();
	}
}
