/*
 * Checked exception, with only a message, for native data-access errors.
 */
package fr.pcsoft.wdjava.database.hf.jni;

/**
 * Erreur levée par le code natif d'accès aux données.
 */
public class WDExceptionJNI extends Exception
{
	public WDExceptionJNI(String message)
	{
		super(message);
	}
}
