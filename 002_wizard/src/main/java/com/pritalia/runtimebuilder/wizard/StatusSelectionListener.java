/*
 * Updates a status label whenever a selection event fires in the options panel. The label is made
 * visible and gets one of two texts from the string table, depending on whether the panel reports
 * itself valid. The panel is then laid out again.
 */
package com.pritalia.runtimebuilder.wizard;

import com.pritalia.j2db.runtime.J2DBRuntimeClient;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Label;

class StatusSelectionListener extends SelectionAdapter
{
	final OptionsPanel optionsPanel;
	private final Label statusLabel;

	StatusSelectionListener(OptionsPanel optionsPanel, Label statusLabel)
	{
		super();
		this.optionsPanel = optionsPanel;
		this.statusLabel = statusLabel;
	}

	public void widgetSelected(SelectionEvent event)
	{
		// The label is made visible on each selection, so it shows from the first selection
		// onward.
		statusLabel.setVisible(true);
		// A valid panel gives strings[1] unless J2DBRuntimeClient.toggled is set, in which case
		// strings[0] replaces it. An invalid panel always gives strings[0].
		if (optionsPanel.isValid())
		{
			statusLabel.setText(strings[1]);
			if (J2DBRuntimeClient.toggled)
			{
				statusLabel.setText(strings[0]);
			}
		}
		else
		{
			statusLabel.setText(strings[0]);
		}
		// Lays the panel out again so that it takes the label's new visibility and text into
		// account.
		optionsPanel.layout();
	}

	private static final String[] strings;
	static
	{
		// string table, each entry XOR-decoded with a five-value key
		String[] encoded = { "", "" };
		String[] decoded = new String[2];
		// Same scheme as the page's table, with its own five-value key. For example, position 3
		// uses key 44.
		for (int index = 0; index < encoded.length; index++)
		{
			char[] chars = encoded[index].toCharArray();
			int length = chars.length;
			int position = 0;
			while (position < length)
			{
				int key;
				switch (position % 5)
				{
					case 0:
						key = 97;
						break;
					case 1:
						key = 123;
						break;
					case 2:
						key = 55;
						break;
					case 3:
						key = 44;
						break;
					default:
						key = 112;
						break;
				}
				chars[position] = (char)(chars[position] ^ key);
				position++;
			}
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}
}
