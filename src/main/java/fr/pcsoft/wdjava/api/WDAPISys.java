package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * The storage card of the device.
 */
public final class WDAPISys
{
	/** 1 when the external storage is mounted, 0 otherwise. */
	public static WDObjet sysEtatCarteStockage()
	{
		WDErreurManager.effacer();
		return new WDEntier(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0);
	}

	/** The folder of the external storage. */
	@SuppressWarnings("deprecation")
	public static WDObjet sysRepCarteStockage()
	{
		WDErreurManager.effacer();
		return new WDChaineU(Environment.getExternalStorageDirectory().getAbsolutePath());
	}
}
