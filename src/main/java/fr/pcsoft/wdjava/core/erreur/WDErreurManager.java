/*
 * Keeps the last error message in a static field and the error flag in WDObjet.ErreurDetectee.
 * Every raise variant records the error through reportError before it throws a WDException, so the
 * state is set even when the program catches the exception.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Raises the runtime's errors and keeps the state that ErreurDetectee and ErreurInfo report.
 */
public final class WDErreurManager
{
	private static String message = "";

	/** Called when a runtime function starts: no error yet. */
	public static void effacer()
	{
		WDObjet.ErreurDetectee.setValeur(false);
		message = "";
	}

	/** A runtime function failed without stopping the program. */
	public static void reportError(String texte)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		message = texte;
	}

	public static String getMessage()
	{
		return message;
	}

	public static void raise(String texte)
	{
		reportError(texte);
		throw new WDException(texte);
	}

	public static void raiseError(String texte)
	{
		raise(texte);
	}

	public static void raiseDetailed(String texte, String code, String detail)
	{
		// A null or empty detail adds nothing; otherwise the detail goes on a new line after the
		// text.
		raise(detail == null || detail.isEmpty() ? texte : texte + "\n" + detail);
	}

	public static void raiseMessages(String[] textes)
	{
		raise(String.join("\n", textes));
	}
}
