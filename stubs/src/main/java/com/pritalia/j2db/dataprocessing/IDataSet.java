// Stand-in for the platform's IDataSet; the platform is not here.
package com.pritalia.j2db.dataprocessing;

public interface IDataSet
{
}
