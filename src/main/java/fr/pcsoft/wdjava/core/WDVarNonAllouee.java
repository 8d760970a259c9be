package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Placeholder of a variable that has not been allocated yet: any use of its value is an error.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		WDErreurManager.raise("Variable non allouée.");
		return null;
	}

	@Override
	public void setValeur(String valeur)
	{
		WDErreurManager.raise("Variable non allouée.");
	}

	@Override
	public int getTypeVar()
	{
		return 0;
	}
}
