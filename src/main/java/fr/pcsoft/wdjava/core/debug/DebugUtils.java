/*
 * A false condition is only logged through Debug.error; execution goes on.
 */
package fr.pcsoft.wdjava.core.debug;

/**
 * Checks of the runtime's own state.
 */
public final class DebugUtils
{
	public static void assertCondition(boolean condition, String texte)
	{
		if (!condition)
		{
			Debug.error(texte);
		}
	}
}
