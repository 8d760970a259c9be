/*
 * Converts numbers to text and picks the minimum or maximum of the language's values, comparing
 * them through their own opInf and opSup.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.Locale;

/**
 * Numeric functions.
 */
public final class WDAPINum
{
	/** The number as text: integers without decimals, reals with up to 15 significant digits. */
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		WDObjet valeur = nombre.getValeur();
		// getValeur unwraps the argument first, so isEntier sees the type of the underlying value.
		return new WDChaineU(valeur.isEntier() ? String.valueOf(valeur.getLong()) : Conversion.doubleToString(valeur.getDouble()));
	}

	/** The number in a format such as "2.6f" (width, decimals, f for a real, d for an integer). */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format)
	{
		if (format.endsWith("d"))
		{
			// The format is placed after "%" for String.format with Locale.ROOT, so the decimal
			// point is always a dot. For example, "5d" with 42 gives "   42", and "2.6f" with
			// 3.14159265 gives "3.141593".
			return new WDChaineU(String.format(Locale.ROOT, "%" + format, nombre.getLong()));
		}
		return new WDChaineU(String.format(Locale.ROOT, "%" + format, nombre.getDouble()));
	}

	public static WDObjet min(WDObjet[] valeurs)
	{
		// valeurs must hold at least one value. The winning object itself is returned, not a new
		// one.
		WDObjet resultat = valeurs[0];
		for (WDObjet v : valeurs)
		{
			if (v.opInf(resultat))
			{
				resultat = v;
			}
		}
		return resultat;
	}

	public static WDObjet max(WDObjet[] valeurs)
	{
		// The same rule as min applies: the array must not be empty, and the object found is
		// returned as is.
		WDObjet resultat = valeurs[0];
		for (WDObjet v : valeurs)
		{
			if (v.opSup(resultat))
			{
				resultat = v;
			}
		}
		return resultat;
	}
}
