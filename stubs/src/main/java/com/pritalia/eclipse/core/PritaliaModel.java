// Stand-in for the IDE's model: each sub-folder of the workspace folder (system property pritalia.workspace, else the working folder) is a solution.
package com.pritalia.eclipse.core;

import com.pritalia.j2db.persistence.IDeveloperRepository;
import com.pritalia.j2db.persistence.RootObjectMetaData;
import com.pritalia.j2db.persistence.Solution;
import com.pritalia.j2db.persistence.SolutionMetaData;

import java.io.File;
import java.util.Arrays;

public class PritaliaModel
{
	private static WorkspaceRepository repository;

	public static synchronized IDeveloperRepository getDeveloperRepository()
	{
		File workspace = new File(System.getProperty("pritalia.workspace", "."));
		if (repository == null || !repository.workspace.equals(workspace))
		{
			repository = new WorkspaceRepository(workspace);
		}
		return repository;
	}

	// the project of the solution named by the system property pritalia.activeSolution
	public PritaliaProject getActiveProject()
	{
		String activeSolution = System.getProperty("pritalia.activeSolution");
		for (RootObjectMetaData metaData : getDeveloperRepository().getRootObjectMetaDatasForType(43))
		{
			if (metaData.getName().equals(activeSolution))
			{
				return new PritaliaProject((SolutionMetaData)metaData);
			}
		}
		return null;
	}

	private static class WorkspaceRepository implements IDeveloperRepository
	{
		final File workspace;
		private final SolutionMetaData[] solutions;

		WorkspaceRepository(File workspace)
		{
			this.workspace = workspace;
			File[] folders = workspace.listFiles(File::isDirectory);
			folders = folders == null ? new File[0] : folders;
			Arrays.sort(folders);
			solutions = new SolutionMetaData[folders.length];
			for (int i = 0; i < folders.length; i++)
			{
				solutions[i] = new SolutionMetaData(folders[i].getName());
			}
		}

		public RootObjectMetaData[] getRootObjectMetaDatasForType(int type)
		{
			return type == 43 ? solutions : new RootObjectMetaData[0];
		}

		public Solution getSolution(RootObjectMetaData metaData)
		{
			return new Solution((SolutionMetaData)metaData);
		}
	}
}
