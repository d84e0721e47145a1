/*
 * Holds the single check box that decides whether the client libraries are copied. The box starts
 * checked, and a StatusSelectionListener reacts to changes through the label placed under it.
 */
package com.pritalia.runtimebuilder.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

class OptionsPanel extends Composite
{
	private final Button includeClientLibButton;

	OptionsPanel(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout());
		includeClientLibButton = new Button(this, SWT.CHECK);
		includeClientLibButton.setText("Include the client libraries");
		includeClientLibButton.setSelection(true);
		Label statusLabel = new Label(this, SWT.NONE);
		// The label starts hidden; the wizard test expects it to become visible once the box is
		// cleared.
		statusLabel.setVisible(false);
		includeClientLibButton.addSelectionListener(new StatusSelectionListener(this, statusLabel));
	}

	// whether the client libraries are to be included
	boolean isValid()
	{
		return includeClientLibButton.getSelection();
	}
}
