/*
 * A date variable stored as text through WDChaine. It is built from today's date, from a string,
 * or from a day number formatted by Conversion. Real and boolean inputs all go through the long
 * constructor.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;

/**
 * Date variable, kept as YYYYMMDD; as a number it is a day number (day 1 is 1800-01-01).
 */
public class WDDate extends WDChaine
{
	public WDDate()
	{
		super(Conversion.formatDate(java.time.LocalDate.now()));
	}

	public WDDate(String valeur)
	{
		super(valeur);
	}

	public WDDate(long valeur)
	{
		// The day number is narrowed to int before conversion.
		super(Conversion.formatDate(Conversion.dateFromInt((int) valeur)));
	}

	public WDDate(double valeur)
	{
		this((long) valeur);
	}

	public WDDate(boolean valeur)
	{
		// True gives day 1 and false gives day 0.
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
		return TypeNames.DATE;
	}
}
