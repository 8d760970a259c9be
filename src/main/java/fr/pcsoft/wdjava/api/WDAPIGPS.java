/*
 * Location services over Android's LocationManager: a status check, one-shot reads of a last known
 * fix, and continuous tracking that forwards each fix to a named procedure. Only one tracking
 * listener exists at a time, held in a static field, and starting again or stopping removes it
 * from the manager first. A read with no fix reports an error and returns an empty position.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * The GPS of the device, through Android's location manager and its GPS provider.
 */
public final class WDAPIGPS
{
	/**
	 * Values returned by gpsEtat.
	 */
	private static final int ETAT_ACTIVE = 1;
	private static final int ETAT_DESACTIVE = 2;

	/**
	 * The listener registered with the location manager, or null when no tracking is running.
	 */
	private static LocationListener suivi;

	private static LocationManager gestionnaire()
	{
		return (LocationManager) WDProjet.getInstance().getContexte().getSystemService(Context.LOCATION_SERVICE);
	}

	private static WDGeoPosition position(Location location)
	{
		return new WDGeoPosition(location.getLatitude(), location.getLongitude());
	}

	/** The positions come from the GPS provider whatever the mode and criteria asked: no other is used. */
	public static void gpsInitParametre(int mode, int criteres)
	{
		// mode and criteres are not read, so the call only clears the error state.
		WDErreurManager.effacer();
	}

	/** 1 when the GPS provider is enabled, 2 when it is disabled. */
	public static WDObjet gpsEtat()
	{
		WDErreurManager.effacer();
		return new WDEntier(gestionnaire().isProviderEnabled(LocationManager.GPS_PROVIDER) ? ETAT_ACTIVE : ETAT_DESACTIVE);
	}

	/** Calls the procedure of that name with each new position, at most every intervalle milliseconds. */
	public static void gpsSuitDeplacement(WDObjet procedure, int intervalle)
	{
		WDErreurManager.effacer();
		String nom = procedure.getString();
		// Removing the old listener first keeps a single registration, so a second call replaces
		// the procedure instead of adding another.
		arreterSuivi();
		// The procedure name is captured once. Each fix is turned into a position and the call is
		// handed to WDProjet.executer.
		suivi = location -> WDProjet.executer(() -> WDProjet.getInstance().appelProcedure(nom, position(location)));
		// A minimum distance of 0 delivers fixes however little the device moved, and the main
		// looper runs the callbacks on the UI thread.
		gestionnaire().requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalle, 0, suivi, Looper.getMainLooper());
	}

	/** Stops following the position. */
	public static void gpsSuitDeplacement()
	{
		WDErreurManager.effacer();
		arreterSuivi();
	}

	private static void arreterSuivi()
	{
		if (suivi != null)
		{
			gestionnaire().removeUpdates(suivi);
			suivi = null;
		}
	}

	/** The current position: the last fix of the GPS provider; without one, ErreurDetectee is set. */
	public static WDObjet gpsRecuperePosition()
	{
		WDErreurManager.effacer();
		return derniere(gestionnaire().getLastKnownLocation(LocationManager.GPS_PROVIDER));
	}

	/** The last position any provider knows; without one, ErreurDetectee is set. */
	public static WDObjet gpsDernierePosition()
	{
		WDErreurManager.effacer();
		Location plusRecente = null;
		for (String fournisseur : gestionnaire().getAllProviders())
		{
			Location location = gestionnaire().getLastKnownLocation(fournisseur);
			// Keeps the fix with the latest time across all providers. Providers with no fix are
			// skipped, so the result is null only when none has one.
			if (location != null && (plusRecente == null || location.getTime() > plusRecente.getTime()))
			{
				plusRecente = location;
			}
		}
		return derniere(plusRecente);
	}

	private static WDObjet derniere(Location location)
	{
		if (location == null)
		{
			WDErreurManager.reportError("Aucune position n'est connue.");
			// An empty position is still returned, so the caller always gets an object, and
			// ErreurDetectee tells the two cases apart.
			return new WDGeoPosition();
		}
		return position(location);
	}
}
