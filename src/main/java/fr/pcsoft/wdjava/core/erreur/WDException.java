/*
 * Unchecked exception carrying the runtime's error text; reset clears the shared state in
 * WDErreurManager, not anything in the exception.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Error raised by the runtime; the program can catch it.
 */
public class WDException extends RuntimeException
{
	public WDException(String message)
	{
		super(message);
	}

	/** The program has handled the error: later calls no longer see it (ErreurDetectee, ErreurInfo). */
	public static void reset()
	{
		WDErreurManager.effacer();
	}
}
