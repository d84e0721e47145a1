// Stand-in for Eclipse's WorkspaceJob, whose real class needs a running IDE workspace: a plain job that runs runInWorkspace.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;

public abstract class WorkspaceJob extends Job
{
	public WorkspaceJob(String name)
	{
		super(name);
	}

	public abstract IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException;

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		try
		{
			// No workspace batching, unlike Eclipse's.
			return runInWorkspace(monitor);
		}
		catch (CoreException e)
		{
			return e.getStatus();
		}
	}
}
