// Stand-in for the platform's active solution handler; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IActiveSolutionHandler
{
	Solution loadActiveSolution(RootObjectMetaData solutionMetaData);
}
