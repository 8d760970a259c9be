package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * An element found by its name at run time.
 */
public final class WDIndirection
{
	public static final int CHAMP = 4;

	/** The control of the full name "Fenetre.Champ" (type CHAMP). */
	public static WDChamp get(String nomComplet, int type)
	{
		int point = nomComplet.indexOf('.');
		WDFenetre fenetre = point < 0 ? null : WDProjet.getInstance().getFenetre(nomComplet.substring(0, point));
		WDChamp champ = fenetre == null ? null : fenetre.getChamp(nomComplet.substring(point + 1));
		if (type != CHAMP || champ == null)
		{
			WDErreurManager.raise(Messages.format("Le champ %1 n'existe pas.", nomComplet));
		}
		return champ;
	}
}
