/*
 * Window navigation. Child windows open through the project, ferme ends the current activity and
 * stops the running code, and titreSuivant stores a title that the next window opened will use.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Functions of the windows: open a child window, close the current one, title of the next one.
 */
public final class WDAPIFenetre
{
	public static void ouvreFille(WDFenetre fenetre)
	{
		// The overload with no parameters passes an empty array, not null.
		ouvreFille(fenetre, new WDObjet[0]);
	}

	/** Opens the window over the current one; its declarerGlobale receives the parameters. */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		WDErreurManager.effacer();
		WDProjet.getInstance().ouvrirFenetre(fenetre, parametres);
	}

	/** Closes the current window, whose code stops there: the one under it is current again. */
	public static void ferme()
	{
		WDErreurManager.effacer();
		Activity activite = WDProjet.getInstance().getActiviteCourante();
		// The project is told the activity is ending before finish is called. ArretTraitement then
		// unwinds the caller's code, so nothing after ferme runs in it.
		WDProjet.finActivite(activite);
		activite.finish();
		throw new WDProjet.ArretTraitement("ferme");
	}

	/** The title of the next window opened; "" gives it its own. */
	public static void titreSuivant(String titre)
	{
		WDErreurManager.effacer();
		WDFenetre.setTitreSuivant(titre);
	}
}
