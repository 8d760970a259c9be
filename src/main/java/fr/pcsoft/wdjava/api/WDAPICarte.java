/*
 * Hands map markers and itineraries to a map control, each entry point clearing the error state
 * before it acts. Every value is narrowed with checkType and then passed through getClone, so the
 * control is given the clones and never the caller's objects. Itinerary positions are read from
 * the list in order and are gathered into a plain Java list for the control.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Map functions.
 */
public final class WDAPICarte
{
	/** Adds the marker as it is now: later changes to the variable do not move it. */
	public static void carteAjouteMarqueur(WDChampCarteV2 carte, WDObjet marqueur)
	{
		WDErreurManager.effacer();
		// checkType narrows the argument to a marker before getClone is called, and the cast of
		// the clone relies on that narrowing.
		carte.ajouteMarqueur((WDMarqueur) marqueur.checkType(WDMarqueur.class).getClone());
	}

	/** Adds an itinerary through the positions of the list (a series or an array), in order. */
	public static void carteAjouteItineraire(WDChampCarteV2 carte, WDObjet positions, int mode)
	{
		WDErreurManager.effacer();
		List<WDGeoPosition> copie = new ArrayList<>();
		// Occurrences count from 1, so the loop runs from 1 to nb inclusive. An empty list still
		// reaches the control, as an empty itinerary.
		int nb = positions.getOccurrence().getInt();
		for (int i = 1; i <= nb; i++)
		{
			copie.add((WDGeoPosition) positions.get(i).checkType(WDGeoPosition.class).getClone());
		}
		carte.ajouteItineraire(copie, mode);
	}

	/** Removes the markers and the itineraries. */
	public static void carteSupprimeTout(WDChampCarteV2 carte)
	{
		WDErreurManager.effacer();
		carte.supprimeTout();
	}
}
