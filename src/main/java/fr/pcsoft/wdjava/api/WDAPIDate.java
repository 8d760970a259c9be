/*
 * Each call builds a new WDDate with its no-argument constructor, which gives the date when it is
 * called.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

/**
 * Date functions.
 */
public final class WDAPIDate
{
	/** Today's date of the system, YYYYMMDD. */
	public static WDObjet dateSys()
	{
		return new WDDate();
	}
}
