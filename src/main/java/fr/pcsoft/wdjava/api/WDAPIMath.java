/*
 * The integer part of a number, found by casting its double value to long.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Mathematical functions.
 */
public final class WDAPIMath
{
	/** The integer part: the number without its decimals (45.12 gives 45, -2.5 gives -2). */
	public static WDObjet partieEntiere(WDObjet nombre)
	{
		// The cast truncates toward zero and saturates at the bounds of long, and NaN gives 0.
		return new WDEntier((long) nombre.getDouble());
	}
}
