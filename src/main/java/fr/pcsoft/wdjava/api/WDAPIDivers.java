/*
 * Keeps at most one wait dialog, in a static field. It also returns the last touch position
 * recorded by image controls, through WDChampImage.
 */
package fr.pcsoft.wdjava.api;

import android.app.ProgressDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * The hourglass and the position of the last touch.
 */
public final class WDAPIDivers
{
	/**
	 * The dialog on screen, or null when none is shown.
	 */
	private static ProgressDialog sablier;

	/** true shows a wait indicator over the current window, false takes it away. */
	@SuppressWarnings("deprecation")
	public static void sablier(boolean affiche)
	{
		WDErreurManager.effacer();
		// Any dialog already shown is dismissed first, so repeated true calls never stack dialogs,
		// and false is harmless when nothing is shown.
		if (sablier != null)
		{
			sablier.dismiss();
			sablier = null;
		}
		if (affiche)
		{
			// Shows an indeterminate progress dialog, with no title and no message, over the
			// current activity.
			sablier = ProgressDialog.show(WDProjet.getInstance().getActiviteCourante(), null, null, true);
		}
	}

	/** Where the image touched last was touched, from its left edge. */
	public static WDObjet sourisPosX()
	{
		WDErreurManager.effacer();
		return new WDEntier(WDChampImage.getSourisX());
	}

	public static WDObjet sourisPosY()
	{
		WDErreurManager.effacer();
		return new WDEntier(WDChampImage.getSourisY());
	}
}
