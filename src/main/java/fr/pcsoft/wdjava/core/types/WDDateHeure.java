/*
 * A date-and-time variable stored as text. It is built like WDDate, then given a time part, and it
 * reports itself as a non-string DATEHEURE.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;

/**
 * Date and time variable, kept as YYYYMMDDHHMMSSCC; as a number it is a day number.
 */
public class WDDateHeure extends WDChaine
{
	public WDDateHeure()
	{
		// The eight zeros are the HHMMSSCC part, so the default value is today at midnight.
		super(Conversion.formatDate(java.time.LocalDate.now()) + "00000000");
	}

	public WDDateHeure(String valeur)
	{
		super(valeur);
	}

	public WDDateHeure(long valeur)
	{
		// A day number also gets a zero time, which means midnight of that day.
		super(Conversion.formatDate(Conversion.dateFromInt((int) valeur)) + "00000000");
	}

	public WDDateHeure(double valeur)
	{
		this((long) valeur);
	}

	public WDDateHeure(boolean valeur)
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
		return TypeNames.DATEHEURE;
	}
}
