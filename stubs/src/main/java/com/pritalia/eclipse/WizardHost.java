// Stand-in for the IDE's part in running a wizard: java com.pritalia.eclipse.WizardHost <wizard class>
package com.pritalia.eclipse;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class WizardHost
{
	public static void main(String[] args) throws Exception
	{
		Display display = Display.getDefault();
		IWizard wizard = (IWizard)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Job.getJobManager().addJobChangeListener(new JobChangeAdapter()
		{
			@Override
			public void done(IJobChangeEvent event)
			{
				display.wake();
			}
		});
		new WizardDialog(null, wizard).open();
		// the export job logs on the UI thread: keep the event loop running until it has ended
		while (!Job.getJobManager().isIdle())
		{
			if (!display.readAndDispatch()) display.sleep();
		}
		display.dispose();
	}
}
