package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/**
 * Fonctions des zones répétées.
 */
public final class WDAPIZoneRepetee
{
	/** Numéro de la ligne sélectionnée (à partir de 1), -1 sans sélection. */
	public static WDEntier zoneRepeteeSelect(WDZoneRepeteeFichierEnMemoire zone)
	{
		WDErreurManager.effacer();
		return new WDEntier(zone.getSelection());
	}
}
