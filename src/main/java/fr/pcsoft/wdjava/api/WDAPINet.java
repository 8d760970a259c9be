/*
 * A connectivity check through Android's ConnectivityManager.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.ConnectivityManager;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Network functions.
 */
public final class WDAPINet
{
	/** True when the device has an active network. */
	public static WDBooleen internetConnecte()
	{
		WDErreurManager.effacer();
		ConnectivityManager connectivite = (ConnectivityManager) WDProjet.getInstance().getContexte()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This checks only that an active network exists, not that it reaches the internet.
		// getActiveNetwork needs API level 23.
		return new WDBooleen(connectivite.getActiveNetwork() != null);
	}
}
