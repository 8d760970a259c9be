/*
 * A duration variable stored as the decimal text of a count. Numbers are written with
 * String.valueOf, and booleans give 1 or 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;

/**
 * Duration variable, kept as its number of hundredths of a second.
 */
public class WDDuree extends WDChaine
{
	public WDDuree()
	{
		super("0");
	}

	public WDDuree(String valeur)
	{
		super(valeur);
	}

	public WDDuree(long valeur)
	{
		super(String.valueOf(valeur));
	}

	public WDDuree(double valeur)
	{
		// A real is truncated toward zero: 150.7 becomes 150 and is stored as "150".
		this((long) valeur);
	}

	public WDDuree(boolean valeur)
	{
		this(valeur ? 1L : 0L);
	}

	@Override
	public boolean isChaine()
	{
		return false;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.DUREE;
	}
}
