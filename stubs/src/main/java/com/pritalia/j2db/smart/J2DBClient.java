// Stand-in for the platform's smart client, the base of the runtime client: its start-up lifecycle calls each hook once; the platform is not here.
package com.pritalia.j2db.smart;

import com.pritalia.j2db.ClientInfo;
import com.pritalia.j2db.ClientStub;
import com.pritalia.j2db.IBeanManager;
import com.pritalia.j2db.ILAFManager;
import com.pritalia.j2db.IPluginManager;
import com.pritalia.j2db.IServiceProvider;
import com.pritalia.j2db.dataprocessing.IUserClient;
import com.pritalia.j2db.persistence.IActiveSolutionHandler;
import com.pritalia.j2db.persistence.IRemoteRepository;
import com.pritalia.j2db.persistence.SolutionMetaData;
import com.pritalia.j2db.preference.ApplicationPreferences;
import com.pritalia.j2db.server.shared.IApplicationServer;
import com.pritalia.j2db.smart.cmd.CmdManager;
import com.pritalia.j2db.util.Debug;
import com.pritalia.j2db.util.Settings;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public abstract class J2DBClient extends JFrame implements IServiceProvider
{
	protected Settings settings;
	private final ClientInfo clientInfo = new ClientInfo();
	private final CmdManager cmdManager = new CmdManager(this);
	private IUserClient userClient;
	private IApplicationServer applicationServer;
	private IActiveSolutionHandler activeSolutionHandler;
	private IBeanManager beanManager;
	private ILAFManager lafManager;

	// arguments of the form name=value become system properties
	protected void handleArguments(String[] arguments)
	{
		for (String argument : arguments)
		{
			int equals = argument.indexOf('=');
			if (equals > 0) System.setProperty(argument.substring(0, equals), argument.substring(equals + 1));
		}
	}

	protected void initSecurityManager()
	{
		// the platform's security manager is not here
	}

	protected void logStartUp()
	{
		System.out.println(getApplicationName() + " starting, type " + getApplicationType() + (isRunningRemote() ? ", remote" : ", local"));
	}

	protected void setLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			Debug.error(e);
		}
	}

	protected void createMainPanel()
	{
		JMenu menu = new JMenu("File");
		for (Action action : getActions().values())
		{
			menu.add(action);
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
	}

	protected Map<String, Action> getActions()
	{
		Map<String, Action> actions = new LinkedHashMap<String, Action>();
		actions.put("preferences", new AbstractAction("Preferences")
		{
			public void actionPerformed(ActionEvent event)
			{
				ApplicationPreferences preferences = new ApplicationPreferences();
				addServicePreferencesTab(preferences);
				JOptionPane.showMessageDialog(J2DBClient.this, preferences);
			}
		});
		actions.put("exit", new AbstractAction("Exit")
		{
			public void actionPerformed(ActionEvent event)
			{
				shutDown(false);
			}
		});
		return actions;
	}

	protected void createUserClient()
	{
		userClient = new ClientStub(this);
	}

	protected void applicationSetup()
	{
		beanManager = createBeanManager();
		lafManager = createLAFManager();
	}

	protected void applicationInit()
	{
		setSize(800, 600);
		setVisible(true);
	}

	protected void applicationServerInit() throws Exception
	{
		applicationServer = connectApplicationServer();
		registerClient(userClient);
		bindUserClient();
		activeSolutionHandler = createActiveSolutionHandler();
	}

	protected void loadSolutionsAndModules(SolutionMetaData solutionMetaData)
	{
		setTitle(activeSolutionHandler.loadActiveSolution(solutionMetaData).getName());
	}

	public void reportError(String message, Throwable t)
	{
		Debug.error(message, t);
		JOptionPane.showMessageDialog(this, message + "\n" + t, getApplicationName(), JOptionPane.ERROR_MESSAGE);
	}

	public void shutDown(boolean force)
	{
		saveSettings();
		try
		{
			unBindUserClient();
		}
		catch (Exception e)
		{
			Debug.error(e);
		}
		dispose();
	}

	public IApplicationServer getApplicationServer()
	{
		return applicationServer;
	}

	public IApplicationServer getClientHost()
	{
		return applicationServer;
	}

	public IRemoteRepository getRepository()
	{
		return applicationServer.getRepository();
	}

	public ClientInfo getClientInfo()
	{
		return clientInfo;
	}

	public String getClientID()
	{
		return clientInfo.getClientId();
	}

	public CmdManager getCmdManager()
	{
		return cmdManager;
	}

	public IPluginManager getPluginManager()
	{
		return () -> getClass().getClassLoader();
	}

	protected abstract IBeanManager createBeanManager();

	protected abstract ILAFManager createLAFManager();

	protected abstract IApplicationServer connectApplicationServer() throws Exception;

	protected abstract boolean registerClient(IUserClient client) throws Exception;

	protected abstract void bindUserClient();

	protected abstract void unBindUserClient() throws Exception;

	protected abstract IActiveSolutionHandler createActiveSolutionHandler();

	protected abstract void addServicePreferencesTab(ApplicationPreferences preferencePanel);

	protected abstract void saveSettings();

	public abstract boolean isRunningRemote();

	public abstract int getApplicationType();

	public abstract String getApplicationName();
}
