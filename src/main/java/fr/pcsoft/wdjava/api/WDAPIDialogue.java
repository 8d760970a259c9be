/*
 * Shows alert dialogs over the activity the project reports as current. Their single OK button
 * only dismisses them. The error overloads and info all go through afficher, which clears the
 * error state and receives the icon each caller picks.
 */
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Dialog boxes over the current window.
 */
public final class WDAPIDialogue
{
	public static void erreur(String message)
	{
		erreur(message, new String[0]);
	}

	/** An error message, its detail lines under it. */
	public static void erreur(String message, String[] details)
	{
		StringBuilder texte = new StringBuilder(message);
		// Each detail goes on its own line under the message. With no details, the message stands
		// alone.
		for (String detail : details)
		{
			texte.append('\n').append(detail);
		}
		afficher(texte.toString(), android.R.drawable.ic_dialog_alert);
	}

	public static void info(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_info);
	}

	private static void afficher(String message, int icone)
	{
		WDErreurManager.effacer();
		// show() returns at once, so the calling code does not wait for OK.
		new AlertDialog.Builder(WDProjet.getInstance().getActiviteCourante())
				.setIcon(icone)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
