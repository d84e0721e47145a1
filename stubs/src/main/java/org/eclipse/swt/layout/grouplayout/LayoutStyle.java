// Stand-in for SWT's GroupLayout LayoutStyle, which no registry serves: the one gap kind used.
package org.eclipse.swt.layout.grouplayout;

public class LayoutStyle
{
	public static final int RELATED = 0;
}
