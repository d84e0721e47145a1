// Stand-in for the IDE's tree select viewer: a read-only combo, with no selection dialog; the IDE is not here.
package com.pritalia.eclipse.ui.views;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class TreeSelectViewer extends ComboViewer
{
	public TreeSelectViewer(Composite parent, int style)
	{
		super(parent, style | SWT.READ_ONLY);
	}

	public void setButtonText(String text)
	{
		// no selection dialog in the stand-in
	}

	public void setTitleText(String text)
	{
		// no selection dialog in the stand-in
	}

	public void setName(String name)
	{
		// no selection dialog in the stand-in
	}
}
