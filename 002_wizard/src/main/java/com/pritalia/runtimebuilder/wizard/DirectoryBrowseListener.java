/*
 * Handles the browse button of the runtime builder page. It opens a directory chooser over the
 * given shell and puts the chosen folder into the page's target text field.
 */
package com.pritalia.runtimebuilder.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;

class DirectoryBrowseListener extends SelectionAdapter
{
	final RuntimeBuilderPage page;
	private final Shell shell;

	DirectoryBrowseListener(RuntimeBuilderPage page, Shell shell)
	{
		super();
		this.page = page;
		this.shell = shell;
	}

	public void widgetSelected(SelectionEvent event)
	{
		DirectoryDialog dlg = new DirectoryDialog(shell, SWT.NULL);
		String selectedDirectory = dlg.open();
		if (selectedDirectory != null)
		{
			// The dialog's filter path is written, not the returned string. Cancel returns null
			// and leaves the field unchanged.
			RuntimeBuilderPage.accessTargetText(page).setText(dlg.getFilterPath());
		}
	}
}
