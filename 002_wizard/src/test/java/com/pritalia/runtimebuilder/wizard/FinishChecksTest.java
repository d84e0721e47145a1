/*
 * Checks the cases in which finishing the page must stop or warn: no solution, an empty target, an
 * unchecked library box and an existing target. dialogsClosed counts the message dialogs that the
 * support class closed as No, so each case also pins how many dialogs appeared.
 */
package com.pritalia.runtimebuilder.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class FinishChecksTest extends WizardTestSupport
{
	@Test
	public void noSolutionSelectedIsAnErrorAndThePageStays() throws Exception
	{
		// An empty active solution name matches no solution folder, so nothing is selected in the
		// list.
		open("");
		child(Text.class).setText(new File(folder.getRoot(), "runtime").getPath());
		assertFalse(page.performFinish());
		assertEquals(1, dialogsClosed);
	}

	@Test
	public void emptyTargetIsAnError() throws Exception
	{
		// The target field is left empty on purpose.
		open("beta");
		assertFalse(page.performFinish());
		assertEquals(1, dialogsClosed);
	}

	@Test
	public void uncheckedBoxWarnsAndExportsWithoutLib() throws Exception
	{
		open("beta");
		((Button)child(OptionsPanel.class).getChildren()[0]).setSelection(false);
		File target = new File(folder.getRoot(), "runtime");
		child(Text.class).setText(target.getPath());
		assertTrue(page.performFinish());
		waitForJobs();
		// The one dialog is the warning about the unchecked box; closing it does not stop the
		// export.
		assertEquals(1, dialogsClosed);
		assertTrue(new File(target, ExportJob.DATA_FILE_NAME).exists());
		assertFalse(new File(target, "lib").exists());
	}

	@Test
	public void existingTargetAsksAndNoKeepsThePage() throws Exception
	{
		open("beta");
		File target = folder.newFolder("runtime");
		child(Text.class).setText(target.getPath());
		assertFalse(page.performFinish());
		assertEquals(1, dialogsClosed);
		// Answering No must leave the existing folder untouched and still empty.
		assertArrayEquals(new String[0], target.list());
	}
}
