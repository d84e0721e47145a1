// Stand-in for the platform's developer repository; the platform is not here.
package com.pritalia.j2db.persistence;

public interface IDeveloperRepository
{
	RootObjectMetaData[] getRootObjectMetaDatasForType(int type);

	Solution getSolution(RootObjectMetaData metaData);
}
