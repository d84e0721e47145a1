/*
 * Builds the runtime folder as a workspace job. It creates the target folder and, when asked,
 * copies the code location of each of the two client classes into lib/. It then writes the data
 * file as a gzipped stream of Java-serialized objects. A false return from the page's
 * accessCopyTree becomes an IOException, so the data file is not written after a failed copy. Any
 * exception is reported through the page and returned as an ERROR status, so the job itself does
 * not throw.
 */
package com.pritalia.runtimebuilder.wizard;

import com.pritalia.eclipse.core.PritaliaModel;
import com.pritalia.j2db.persistence.RootObjectMetaData;
import com.pritalia.j2db.runtime.J2DBRuntimeClient;
import com.pritalia.j2db.smart.J2DBClient;
import com.pritalia.j2db.util.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPOutputStream;

import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Builds the runtime folder: the client libraries in lib/ and the data file that the runtime client starts from.
 */
class ExportJob extends WorkspaceJob
{
	static final String DATA_FILE_NAME = "runtime.dat";

	private final RuntimeBuilderPage page;
	private final String targetDir;
	private final RootObjectMetaData rom;
	private final boolean includeClientLib;

	ExportJob(RuntimeBuilderPage page, String name, String targetDir, RootObjectMetaData rom, boolean includeClientLib)
	{
		super(name);
		this.page = page;
		this.targetDir = targetDir;
		this.rom = rom;
		this.includeClientLib = includeClientLib;
	}

	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor)
	{
		try
		{
			File target = new File(targetDir);
			// mkdirs returns false when the folder already exists, so its result is not checked. A
			// folder that cannot be made shows up as a failed copy or a failed data file instead.
			target.mkdirs();
			// With the box cleared nothing goes under lib/, and the finish test checks that lib/
			// is not even created.
			if (includeClientLib)
			{
				for (Class< ? > clientClass : new Class< ? >[] { J2DBRuntimeClient.class, J2DBClient.class })
				{
					// The code source location is the jar or class folder that the class was
					// loaded from. Going through toURI turns escaped characters such as spaces
					// back into a usable path.
					File library = new File(clientClass.getProtectionDomain().getCodeSource().getLocation().toURI());
					if (!RuntimeBuilderPage.accessCopyTree(page, library, new File(target, "lib/" + library.getName())))
					{
						throw new IOException("Could not copy " + library);
					}
				}
			}
			// in the order that J2DBRuntimeClient.startupApplication reads them
			try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(new File(target, DATA_FILE_NAME)))))
			{
				out.writeObject(Settings.getInstance());
				out.writeObject(PritaliaModel.getDeveloperRepository().getSolution(rom));
				out.writeInt(0);
			}
			return Status.OK_STATUS;
		}
		catch (Exception e)
		{
			RuntimeBuilderPage.accessAppendLog(page, e.toString());
			// The status keeps the exception as its cause, so whoever shows the job result can see
			// the stack trace as well as the text.
			return new Status(IStatus.ERROR, getClass().getName(), e.toString(), e);
		}
	}
}
