/*
 * Great-circle distance between two positions, read through their latitude and longitude
 * properties, on a sphere of mean radius 6371 km.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Fonctions de géolocalisation.
 */
public final class WDAPIGeo
{
	/**
	 * Mean Earth radius in metres, so the result is also in metres.
	 */
	private static final double RAYON_TERRE = 6371000;

	/** Distance en mètres entre deux positions (formule de haversine). */
	public static WDReel geoDistance(WDObjet position1, WDObjet position2)
	{
		WDErreurManager.effacer();
		final double dLat1 = Math.toRadians(position1.getProp(EWDPropriete.PROP_LATITUDE).getDouble());
		final double dLat2 = Math.toRadians(position2.getProp(EWDPropriete.PROP_LATITUDE).getDouble());
		final double dDeltaLat = dLat2 - dLat1;
		final double dDeltaLon = Math.toRadians(position2.getProp(EWDPropriete.PROP_LONGITUDE).getDouble() - position1.getProp(EWDPropriete.PROP_LONGITUDE).getDouble());
		// For example, two points on one meridian, one degree of latitude apart, give dA =
		// sin²(0.5°), and the result is about 111195 m.
		final double dA = Math.pow(Math.sin(dDeltaLat / 2), 2) + Math.cos(dLat1) * Math.cos(dLat2) * Math.pow(Math.sin(dDeltaLon / 2), 2);
		// asin keeps the result between 0 and half the circumference.
		return new WDReel(2 * RAYON_TERRE * Math.asin(Math.sqrt(dA)));
	}
}
