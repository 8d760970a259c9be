/*
 * Array functions of the language. Each checks the argument's type and delegates to the array
 * implementation, after clearing the error state. Adding and searching need a WDTableauSimple,
 * while removing and clearing accept any Traversable.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/**
 * Functions common to the arrays (simple and associative).
 */
public final class WDAPICollection
{
	/** Adds a copy of the value at the end of the array. */
	public static void ajoute(WDObjet tableau, WDObjet valeur)
	{
		WDErreurManager.effacer();
		tableau.checkType(WDTableauSimple.class).ajoute(valeur);
	}

	/**
	 * The index of the first element whose member criteres[0] equals criteres[1] (the code searches
	 * with mode 2 only), or -1 when none does.
	 */
	public static WDObjet cherche(WDObjet tableau, int mode, WDObjet[] criteres)
	{
		WDErreurManager.effacer();
		// The mode is not read here. criteres must hold at least two entries: the first names the
		// member and the second is the value compared by chercheMembre.
		return new WDEntier(tableau.checkType(WDTableauSimple.class).chercheMembre(criteres[0].getString(), criteres[1]));
	}

	/** Removes the element of that index, or for an associative array the element of that key. */
	public static void supprime(WDObjet tableau, WDObjet cle)
	{
		WDErreurManager.effacer();
		// The key object is passed through unchanged, so the Traversable decides whether it is an
		// index or a key.
		tableau.checkType(Traversable.class).remove(cle);
	}

	public static void supprimeTout(WDObjet tableau)
	{
		WDErreurManager.effacer();
		tableau.checkType(Traversable.class).clear();
	}
}
