package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Short messages shown over the app for a while.
 */
public final class WDAPIToast
{
	/**
	 * Shows the message, briefly for duree 0, longer otherwise. Android places text toasts itself
	 * (since Android 11 it ignores a toast's gravity), so the position given is not used.
	 */
	public static void toastAffiche(String message, int duree, int positionHorizontale, int positionVerticale)
	{
		WDErreurManager.effacer();
		Toast.makeText(WDProjet.getInstance().getContexte(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}
}
