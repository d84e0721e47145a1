package com.pritalia.runtimebuilder.wizard;

import org.eclipse.jface.wizard.Wizard;

/**
 * The wizard that builds a runtime folder for a solution; the IDE creates it by its class name.
 */
public class RuntimeBuilderWizard extends Wizard
{
	private final RuntimeBuilderPage page;

	public RuntimeBuilderWizard()
	{
		page = new RuntimeBuilderPage(this);
		addPage(page);
	}

	@Override
	public boolean performFinish()
	{
		// Returning false keeps the dialog open on the page.
		return page.performFinish();
	}

	// start scripts are made executable after copying
	boolean needsPostCopyCommand(String fileName)
	{
		// Case-sensitive, so "run.sh" matches and "RUN.SH" does not.
		return fileName.endsWith(".sh");
	}
}
