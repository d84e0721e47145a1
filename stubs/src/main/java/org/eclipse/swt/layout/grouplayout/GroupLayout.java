// Stand-in for SWT's GroupLayout, which no registry serves: each axis on its own, a sequential group one after another, a parallel group all at its start.
package org.eclipse.swt.layout.grouplayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * Works out sizes one axis at a time: a sequential group sums its members and places them one
 * after another, a parallel group takes the largest and places every member at the same start.
 */
public class GroupLayout extends Layout
{
	public static final int LEADING = 1;
	public static final int TRAILING = 2;
	public static final int BASELINE = 3;
	public static final int DEFAULT_SIZE = -1;
	public static final int PREFERRED_SIZE = -2;
	private static final int GAP = 6;

	private final Map<Control, Rectangle> bounds = new HashMap<Control, Rectangle>();
	private Group horizontalGroup;
	private Group verticalGroup;

	public GroupLayout(Composite composite)
	{
	}

	/**
	 * The alignment is ignored, so every member sits at the group's start, unlike GroupLayout,
	 * which aligns a parallel group's members by it.
	 */
	public ParallelGroup createParallelGroup(int alignment)
	{
		return new ParallelGroup();
	}

	public SequentialGroup createSequentialGroup()
	{
		return new SequentialGroup();
	}

	public void setHorizontalGroup(Group group)
	{
		horizontalGroup = group;
	}

	public void setVerticalGroup(Group group)
	{
		verticalGroup = group;
	}

	@Override
	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache)
	{
		return new Point(horizontalGroup.size(true), verticalGroup.size(false));
	}

	@Override
	protected void layout(Composite composite, boolean flushCache)
	{
		horizontalGroup.place(true, 0);
		verticalGroup.place(false, 0);
		for (Map.Entry<Control, Rectangle> entry : bounds.entrySet())
		{
			entry.getKey().setBounds(entry.getValue());
		}
	}

	public abstract class Group
	{
		final List<Group> elements = new ArrayList<Group>();

		abstract int size(boolean horizontal);

		abstract void place(boolean horizontal, int start);
	}

	public class ParallelGroup extends Group
	{
		public ParallelGroup add(Group group)
		{
			elements.add(group);
			return this;
		}

		public ParallelGroup add(Control control)
		{
			return add(control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		/**
		 * Only pref is kept; min and max are ignored, so controls are never stretched or shrunk to
		 * fill the space as in GroupLayout.
		 */
		public ParallelGroup add(Control control, int min, int pref, int max)
		{
			return add(new ControlElement(control, pref));
		}

		int size(boolean horizontal)
		{
			int size = 0;
			for (Group element : elements)
			{
				size = Math.max(size, element.size(horizontal));
			}
			return size;
		}

		void place(boolean horizontal, int start)
		{
			for (Group element : elements)
			{
				element.place(horizontal, start);
			}
		}
	}

	public class SequentialGroup extends Group
	{
		public SequentialGroup add(Group group)
		{
			elements.add(group);
			return this;
		}

		public SequentialGroup add(Control control, int min, int pref, int max)
		{
			return add(new ControlElement(control, pref));
		}

		public SequentialGroup add(int min, int pref, int max)
		{
			return add(new Gap(pref));
		}

		/**
		 * The style is ignored and the gap is always GAP, unlike GroupLayout, which asks
		 * LayoutStyle for the gap.
		 */
		public SequentialGroup addPreferredGap(int style)
		{
			return add(new Gap(GAP));
		}

		public SequentialGroup addContainerGap()
		{
			return add(new Gap(2 * GAP));
		}

		int size(boolean horizontal)
		{
			int size = 0;
			for (Group element : elements)
			{
				size += element.size(horizontal);
			}
			return size;
		}

		void place(boolean horizontal, int start)
		{
			for (Group element : elements)
			{
				element.place(horizontal, start);
				start += element.size(horizontal);
			}
		}
	}

	private class Gap extends Group
	{
		private final int size;

		Gap(int size)
		{
			this.size = size;
		}

		int size(boolean horizontal)
		{
			return size;
		}

		void place(boolean horizontal, int start)
		{
		}
	}

	// a control takes the given preferred size when it is not negative, else its own
	private class ControlElement extends Group
	{
		private final Control control;
		private final int pref;

		ControlElement(Control control, int pref)
		{
			this.control = control;
			this.pref = pref;
		}

		int size(boolean horizontal)
		{
			if (pref >= 0) return pref;
			Point own = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			return horizontal ? own.x : own.y;
		}

		void place(boolean horizontal, int start)
		{
			Rectangle rectangle = bounds.computeIfAbsent(control, key -> new Rectangle(0, 0, 0, 0));
			if (horizontal)
			{
				rectangle.x = start;
				rectangle.width = size(true);
			}
			else
			{
				rectangle.y = start;
				rectangle.height = size(false);
			}
		}
	}
}
