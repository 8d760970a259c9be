package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Functions of the virtual machine: waits, errors, end of the program, where the program runs.
 */
public final class WDAPIVM
{
	/** Thrown by finProgramme: the code running stops; the launcher and the windows catch it. */
	public static class FinProgramme extends WDProjet.ArretTraitement
	{
		FinProgramme(String message)
		{
			super(message);
		}
	}

	private static final int TRAITEMENT_CLIC = 18;

	/** Waits the duration in hundredths of a second (its absolute value). */
	public static void multitache(int duree)
	{
		WDErreurManager.effacer();
		try
		{
			Thread.sleep(Math.abs(duree) * 10L);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/** Raises an error the program tests with ErreurDetectee; the program goes on. */
	public static void erreurDeclenche(int code, String message)
	{
		WDErreurManager.reportError(message);
	}

	/** The message of the last error. */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDErreurManager.getMessage());
	}

	/**
	 * Ends the program: its message (the texts given, one a line) is shown, the activities end when it is
	 * closed, and the code running stops here.
	 */
	public static void finProgramme(WDObjet[] parametres)
	{
		List<String> lignes = new ArrayList<>();
		for (WDObjet parametre : parametres)
		{
			if (parametre.getValeur().isChaine())
			{
				lignes.add(parametre.getString());
			}
		}
		String message = String.join("\n", lignes);
		Activity activite = WDProjet.getInstance().getActiviteCourante();
		new AlertDialog.Builder(activite)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(d -> WDProjet.getInstance().terminer())
				.show();
		throw new FinProgramme(message);
	}

	/** Runs a code of the control: 18 is its click code. */
	public static void executeTraitement(WDChamp champ, int traitement)
	{
		WDErreurManager.effacer();
		if (traitement != TRAITEMENT_CLIC)
		{
			WDErreurManager.raise(Messages.format("Le traitement %1 du champ %2 n'existe pas.", String.valueOf(traitement), champ.getNomComplet().getString()));
		}
		champ.clicSurBoutonGauche();
	}

	/** The simulator of the editor: never, this runtime runs on Android. */
	public static WDBooleen enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	/** The simulator of the editor in Android mode: never, as above. */
	public static WDBooleen enModeSimulateurAndroid()
	{
		return new WDBooleen(false);
	}

	/** The Android emulator, whose system build says "generic". */
	public static WDBooleen enModeEmulateurAndroid()
	{
		return new WDBooleen(Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic"));
	}
}
