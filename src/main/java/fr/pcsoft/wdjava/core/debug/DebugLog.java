/*
 * Logs a caught error with its stack trace at SEVERE, through Debug's logger.
 */
package fr.pcsoft.wdjava.core.debug;

import java.util.logging.Level;

/**
 * Log of caught errors.
 */
public final class DebugLog
{
	public static void logError(String texte, Throwable erreur)
	{
		Debug.LOG.log(Level.SEVERE, texte, erreur);
	}
}
