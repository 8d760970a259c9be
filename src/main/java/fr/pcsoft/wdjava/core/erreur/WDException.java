package fr.pcsoft.wdjava.core.erreur;

/**
 * Error raised by the runtime; the program can catch it.
 */
public class WDException extends RuntimeException
{
	private static WDException derniere;

	public WDException(String message)
	{
		super(message);
		derniere = this;
	}

	/** The last error raised and not yet cleared, or null. */
	public static WDException getDerniere()
	{
		return derniere;
	}

	/** Clears the last error, once the program has handled it. */
	public static void reset()
	{
		derniere = null;
	}
}
