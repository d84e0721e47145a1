// Stand-in for the IDE's model manager; the IDE is not here.
package com.pritalia.eclipse.core;

public class PritaliaModelManager
{
	private static final PritaliaModelManager instance = new PritaliaModelManager();
	private final PritaliaModel model = new PritaliaModel();

	public static PritaliaModelManager getPritaliaModelManager()
	{
		return instance;
	}

	public PritaliaModel getPritaliaModel()
	{
		return model;
	}
}
