// Stand-in for the IDE's flat content provider: the input array's elements, as JFace's ArrayContentProvider gives them.
package com.pritalia.eclipse.ui.dialogs;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;

public class FlatTreeContentProvider
{
	public static final IStructuredContentProvider INSTANCE = ArrayContentProvider.getInstance();
}
