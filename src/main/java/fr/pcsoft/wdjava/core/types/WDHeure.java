/*
 * A time variable stored as text. Numbers are converted by Conversion.heureFromInt after narrowing
 * to int, and booleans become 1 or 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;

/**
 * Time variable, kept as HHMMSSCC; as a number it is hundredths of a second since midnight.
 */
public class WDHeure extends WDChaine
{
	public WDHeure()
	{
		// Midnight in HHMMSSCC form.
		super("00000000");
	}

	public WDHeure(String valeur)
	{
		super(valeur);
	}

	public WDHeure(long valeur)
	{
		super(Conversion.formatHeure(Conversion.heureFromInt((int) valeur)));
	}

	public WDHeure(double valeur)
	{
		this((long) valeur);
	}

	public WDHeure(boolean valeur)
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
		return TypeNames.HEURE;
	}
}
