/*
 * A one-method reader that extracts the searched value from each array element.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Reads one part of an element of an array (a member, a property) for a search.
 */
interface ElementReader
{
	WDObjet read(WDObjet element);
}
