// Stand-in for the platform's preference panel; the platform is not here.
package com.pritalia.j2db.preference;

import javax.swing.JTabbedPane;

public class ApplicationPreferences extends JTabbedPane
{
}
