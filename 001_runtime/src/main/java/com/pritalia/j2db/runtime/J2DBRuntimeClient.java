/*
 * Starts a standalone desktop client from a gzip-compressed file of serialized objects holding
 * settings, a main solution and optional modules, then runs an in-process application server over
 * them. startupApplication drives the whole sequence. It fills the solutions map and solutionName
 * before the standalone server and UI are created. RuntimeRepositoryFactory and
 * RuntimeActiveSolutionHandler read both back through the static accessors. Overridden superclass
 * hooks keep settings unsaved and client registration local, and report the client as not running
 * remote. Property keys and message ids come from the STRINGS array, which is filled once when the
 * class loads.
 */
package com.pritalia.j2db.runtime;

import com.pritalia.j2db.ClientStub;
import com.pritalia.j2db.IBeanManager;
import com.pritalia.j2db.ILAFManager;
import com.pritalia.j2db.Messages;
import com.pritalia.j2db.dataprocessing.IUserClient;
import com.pritalia.j2db.persistence.IActiveSolutionHandler;
import com.pritalia.j2db.persistence.IServer;
import com.pritalia.j2db.persistence.IServerInternal;
import com.pritalia.j2db.persistence.Solution;
import com.pritalia.j2db.preference.ApplicationPreferences;
import com.pritalia.j2db.server.shared.ApplicationServerRegistry;
import com.pritalia.j2db.server.shared.IApplicationServer;
import com.pritalia.j2db.server.shared.IApplicationServerSingleton;
import com.pritalia.j2db.server.starter.StandaloneServerStarter;
import com.pritalia.j2db.smart.J2DBClient;
import com.pritalia.j2db.smart.cmd.CmdManager;
import com.pritalia.j2db.util.Debug;
import com.pritalia.j2db.util.Settings;
import com.pritalia.j2db.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.swing.Action;

/**
 * The delivery application.
 */
public class J2DBRuntimeClient extends J2DBClient
{
	protected String serverName;
	private String solutionName;
	/**
	 * Solutions keyed by name: the main solution plus any modules read from the settings file. A
	 * module whose name is already present replaces the earlier entry.
	 */
	private final Map<String, Solution> solutions = new HashMap<String, Solution>();

	// encoded string constants, decoded once when the class is loaded
	private static final String[] STRINGS = decode(new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" });

	/**
	 * Returns a new array of the same length. Each character is XORed with the key for its
	 * position inside its own string, so the position restarts at 0 for every entry. Results are
	 * interned.
	 */
	private static String[] decode(String[] encoded)
	{
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
		{
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++)
			{
				chars[j] = (char)(chars[j] ^ keyAt(j));
			}
			decoded[i] = new String(chars).intern();
		}
		return decoded;
	}

	/**
	 * Repeating five-value key: position 7 gives 7 % 5 = 2 and so 49, and position 5 wraps back to
	 * case 0.
	 */
	private static int keyAt(int index)
	{
		switch (index % 5)
		{
			case 0 :
				return 47;
			case 1 :
				return 44;
			case 2 :
				return 49;
			case 3 :
				return 93;
			default :
				return 22;
		}
	}

	public static void main(String[] arguments)
	{
		J2DBRuntimeClient client = new J2DBRuntimeClient();
		client.startupApplication(arguments);
	}//end main

	protected J2DBRuntimeClient()
	{
		super();
	}// end constructor

	/**
	 * Any exception outside the module block is logged and stops startup at the step that failed;
	 * nothing is rethrown.
	 */
	public void startupApplication(String[] arguments)
	{
		FileInputStream fis = null;
		try
		{
			handleArguments(arguments);

			System.setProperty(STRINGS[9], STRINGS[8]);
			initSecurityManager();

			// The file sits in the directory named by a system property. It is read in a fixed
			// order: a Settings object, the main Solution, an int module count, and then a module
			// array only if the count is positive.
			File settingsFile = new File(System.getProperty(STRINGS[3]), STRINGS[7]);
			fis = new FileInputStream(settingsFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			GZIPInputStream zis = new GZIPInputStream(bis);
			ObjectInputStream ois = new ObjectInputStream(zis);

			// read settings
			settings = Settings.getInstance();
			// Merged into the singleton rather than replacing it, so loaded entries overwrite
			// existing ones and other existing entries stay.
			settings.putAll((Settings)ois.readObject());
			initSettings();

			logStartUp();

			// read solution
			Solution solution = (Solution)ois.readObject();
			solutions.put(solution.getName(), solution);
			solutionName = solution.getName();

			// read modules if available
			try
			{
				// A failure reading the count or the modules is only logged, so startup continues
				// with the main solution alone.
				int moduleCount = ois.readInt();
				if (moduleCount > 0)
				{
					Solution[] modules = (Solution[])ois.readObject();
					for (Solution module : modules)
					{
						solutions.put(module.getName(), module);
					}
				}
			}
			catch (Exception e)
			{
				Debug.error(e);
			}
			ois.close();

			// the runtime client never asks for authentication
			solution.setMustAuthenticate(false);

			// Must come after the reads above, because the repository factory given to the
			// standalone server takes the solutions map and main name from this client.
			initStandaloneServer();

			setLookAndFeel();

			createMainPanel();

			createUserClient();
			// userClient has been set

			applicationSetup();
			applicationInit();
			applicationServerInit();

			// Unless this setting converts to true, the command manager goes into trail mode with
			// 5 * 60 * 1000 = 300000 ms.
			if (!Utils.getAsBoolean(settings.getProperty("", STRINGS[11])))
			{
				((CmdManager)getCmdManager()).setTrailMode(5 * 60 * 1000);
			}

			// Without a working connection nothing below runs, so no solution gets loaded.
			if (checkServerConnection())
			{
				IServer server = getRepository().getServer(serverName);

				((IServerInternal)server).getServerManager().setGlobalColumnInfoProviders((IServerInternal)server, null, getClientID());

				//fill server proxies for each solution now
				Map<String, IServer> serverProxies = new HashMap<String, IServer>();
				// One map instance, keyed by the single server's name, is shared by every loaded
				// solution.
				serverProxies.put(server.getName(), server);
				for (Solution s : solutions.values())
				{
					s.setRepository(getRepository());
					s.setServerProxies(serverProxies);
				}
				loadSolutionsAndModules(solution.getSolutionMetaData());
			}
		}
		catch (Exception e)
		{
			Debug.error(STRINGS[10], e);
		}
		finally
		{
			try
			{
				// Covers the paths where an exception skipped ois.close(); after a successful read
				// this second close of the file stream has no further effect.
				if (fis != null) fis.close();
			}
			catch (Exception exc)
			{
			}
		}
	}

	public void showDefaultLogin()
	{
		//not used now
	}

	@Override
	public boolean isRunningRemote()
	{
		return false;
	}

	@Override
	protected IActiveSolutionHandler createActiveSolutionHandler()
	{
		// Passes this client both as owner and as service provider, so loadSolution resolves names
		// against the solutions map.
		return new RuntimeActiveSolutionHandler(this, getApplicationServer(), this);
	}

	protected void initSettings() throws Exception
	{
		// Copies the system property that locates the settings file into the settings under its
		// own key.
		settings.put(STRINGS[2], System.getProperty(STRINGS[3]));
	}

	@Override
	protected IApplicationServer connectApplicationServer() throws Exception
	{
		// Takes the application server from the in-process service registry.
		return ApplicationServerRegistry.getService(IApplicationServer.class);
	}

	@Override
	protected void createMainPanel()
	{
		super.createMainPanel();
		// Binds the debug tracing toggle into the root pane's action map under a key from STRINGS.
		rootPane.getActionMap().put(STRINGS[5], new DebugTraceAction(this));
		if (toggled)
		{
			mainPanelCount++;
		}
	}

	@Override
	protected IBeanManager createBeanManager()
	{
		return ApplicationServerRegistry.get().createBeanManager(getPluginManager().getClassLoader());
	}

	@Override
	protected ILAFManager createLAFManager()
	{
		return ApplicationServerRegistry.get().getLafManager();
	}

	@Override
	protected void addServicePreferencesTab(ApplicationPreferences preferencePanel)
	{
		// No update for runtime, ignore.
	}

	@Override
	protected void bindUserClient()
	{
		try
		{
			// The client host returns an array whose first element is used as this client's id.
			Object[] rc = getClientHost().register(new ClientStub(this), getClientInfo());
			getClientInfo().setClientId((String)rc[0]);
		}
		catch (Exception e)
		{
			Debug.error(e);
		}
	}

	@Override
	protected boolean registerClient(IUserClient client) throws Exception
	{
		// Records this client's id as the server process on the registry's singleton.
		ApplicationServerRegistry.get().setServerProcess(getClientID());
		return false;
	}

	@Override
	protected void unBindUserClient() throws Exception
	{
		//ignore
	}

	/**
	 * Stores the configured server name in serverName, which startupApplication reuses once this
	 * returns true. A failed lookup and a failed connection test are reported with different
	 * messages, and both return false.
	 */
	protected boolean checkServerConnection()
	{
		IServerInternal server;
		try
		{
			serverName = settings.getProperty(STRINGS[13]);
			server = (IServerInternal)getRepository().getServer(serverName);
		}
		catch (Exception e)
		{
			reportError(Messages.getString(STRINGS[14]), e);
			return false;
		}
		try
		{
			server.testConnection(5);
			return true;
		}
		catch (Exception e)
		{
			reportError(Messages.getString(STRINGS[12]), e);
			return false;
		}
	}

	@Override
	protected void saveSettings()
	{
		// This is a runtime client, it cannot save the settings.
	}

	@Override
	public int getApplicationType()
	{
		return 6;
	}

	@Override
	public String getApplicationName()
	{
		return Messages.getString(STRINGS[6]);
	}

	protected void initStandaloneServer() throws Exception
	{
		// start the standalone application server
		try
		{
			StandaloneServerStarter.initStandalone(new RuntimeRepositoryFactory(this), null, null, null, new RuntimeUserManagerFactory(this), false, false,
				false, Settings.getInstance());
		}
		catch (Exception ex)
		{
			// Reported, not rethrown, so startupApplication goes on to the look-and-feel and UI
			// steps even if the server did not start.
			reportError(Messages.getString(STRINGS[4]) + Settings.FILE_NAME, ex);
		}
	}

	public static int mainPanelCount;
	/*
	 * _____________________________________________________________ Some menu code is shared between J2DBClient and this runtime client
	 */

	@Override
	protected Map<String, Action> getActions()
	{
		// Takes the superclass action map and drops two entries by key before returning it.
		Map<String, Action> extraActionsMap = super.getActions();

		extraActionsMap.remove(STRINGS[1]);
		extraActionsMap.remove(STRINGS[0]);

		if (mainPanelCount != 0)
		{
			toggled = !toggled;
		}
		return extraActionsMap;
	}

	@Override
	public void shutDown(boolean force)
	{
		// Registry cleanup runs only after the superclass shutdown, and only when a singleton is
		// registered.
		super.shutDown(force);

		// clean up the application server registry
		IApplicationServerSingleton ast = ApplicationServerRegistry.get();
		if (ast != null)
		{
			ast.doNativeShutdown();
			ApplicationServerRegistry.clear();
		}
	}

	static Map<String, Solution> getLoadedSolutions(J2DBRuntimeClient client)
	{
		// Returns the live map, not a copy, so callers see any entries added later.
		return client.solutions;
	}

	static String getMainSolutionName(J2DBRuntimeClient client)
	{
		return client.solutionName;
	}

	public static boolean spareFlag;
	public static boolean toggled;

}
