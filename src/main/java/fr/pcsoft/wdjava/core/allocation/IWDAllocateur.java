package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Creates the elements of an array of structures or objects.
 */
public interface IWDAllocateur
{
	int getTypeWL();

	WDObjet creerInstance();

	boolean isDynamique();

	Class getClasseWD();
}
