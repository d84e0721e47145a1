/*
 * Drives the wizard against the two-solution workspace. It checks the solution list, the status
 * label of the library box, a full finish that builds the runtime folder, and the copy of a
 * missing file. The finish test waits for the export job, reads the data file back and checks that
 * each client library arrived under lib/.
 */
package com.pritalia.runtimebuilder.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritalia.j2db.persistence.Solution;
import com.pritalia.j2db.runtime.J2DBRuntimeClient;
import com.pritalia.j2db.smart.J2DBClient;
import com.pritalia.j2db.util.Settings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class RuntimeBuilderWizardTest extends WizardTestSupport
{
	@Test
	public void pageListsTheSolutionsWithTheActiveOneSelected() throws Exception
	{
		open("beta");
		Combo solutions = child(Combo.class);
		// The solutions come back sorted by folder name, and the active one is the preselected
		// entry.
		assertArrayEquals(new String[] { "alpha", "beta" }, solutions.getItems());
		assertEquals("beta", solutions.getText());
	}

	@Test
	public void changingTheClientLibraryBoxShowsTheStatus() throws Exception
	{
		open("beta");
		OptionsPanel options = child(OptionsPanel.class);
		Button box = (Button)options.getChildren()[0];
		Label status = (Label)options.getChildren()[1];
		assertTrue(options.isValid());
		assertFalse(status.getVisible());
		box.setSelection(false);
		// setSelection alone sends no SWT Selection event, so the event is sent by hand to reach
		// the status listener.
		box.notifyListeners(SWT.Selection, new Event());
		assertFalse(options.isValid());
		assertTrue(status.getVisible());
	}

	@Test
	public void finishBuildsTheRuntimeFolder() throws Exception
	{
		open("beta");
		File target = new File(folder.getRoot(), "runtime");
		child(Text.class).setText(target.getPath());
		// Finishing through the wizard also checks that the wizard hands performFinish on to the
		// page.
		assertTrue(page.getWizard().performFinish());
		waitForJobs();
		// A clean finish into a folder that does not yet exist must show no dialog at all.
		assertEquals(0, dialogsClosed);

		// read back as J2DBRuntimeClient.startupApplication reads it
		try (ObjectInputStream ois = new ObjectInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(new File(target,
			ExportJob.DATA_FILE_NAME))))))
		{
			assertTrue(ois.readObject() instanceof Settings);
			assertEquals("beta", ((Solution)ois.readObject()).getName());
			assertEquals(0, ois.readInt());
		}
		// The library name is worked out the same way as in ExportJob, so the check follows
		// whichever jar or folder each class was loaded from.
		for (Class< ? > clientClass : new Class< ? >[] { J2DBRuntimeClient.class, J2DBClient.class })
		{
			String name = new File(clientClass.getProtectionDomain().getCodeSource().getLocation().toURI()).getName();
			assertTrue(name, new File(target, "lib/" + name).exists());
		}
	}

	@Test
	public void copyOfAFileThatCannotBeOpenedFails() throws Exception
	{
		open("beta");
		// The source file does not exist, so the copy must report false rather than throw.
		assertFalse(RuntimeBuilderPage.accessCopyFile(page, new File(folder.getRoot(), "missing.jar"), new File(folder.getRoot(), "lib/missing.jar")));
	}
}
