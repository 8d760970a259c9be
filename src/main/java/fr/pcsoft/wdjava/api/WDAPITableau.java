package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

import java.util.regex.Pattern;

/**
 * Functions of the arrays.
 */
public final class WDAPITableau
{
	/**
	 * Empties the array, then adds each part of the string between separators, converted to the array's
	 * type ("10,20" gives 10 and 20 in an integer array).
	 */
	public static void chaineVersTableau(WDObjet chaine, WDObjet tableau, String separateur)
	{
		WDErreurManager.effacer();
		WDTableauSimple cible = tableau.checkType(WDTableauSimple.class);
		cible.clear();
		for (String partie : chaine.getString().split(Pattern.quote(separateur), -1))
		{
			cible.ajoute(new WDChaineU(partie));
		}
	}

	/** The destination becomes a copy of the source, element by element. */
	public static void tableauCopie(WDObjet source, WDObjet destination)
	{
		WDErreurManager.effacer();
		destination.getValeur().setValeur(source);
	}
}
