/*
 * Hash helpers for associative-array keys. They mix the bits of ints, fold longs and doubles down
 * to ints, and choose a hash by the key type code so that equal keys hash alike.
 */
package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Hash of the keys of associative arrays; equal keys of a key type give equal hashes.
 */
public final class KeyHash
{
	public static int hashInt(int valeur)
	{
		int h = valeur * 0x9E3779B9;
		// The high half is XORed into the low half so that the multiplied bits reach the low bits
		// too.
		return h ^ (h >>> 16);
	}

	public static int hashLong(long valeur)
	{
		// The high 32 bits are XORed into the low 32 bits before hashing.
		return hashInt((int) (valeur ^ (valeur >>> 32)));
	}

	public static int hashDouble(double valeur)
	{
		// An integral double hashes as the equal long, so 3.0 and 3 give the same hash.
		// Fractional, infinite and NaN values hash their bit pattern.
		if (valeur == Math.rint(valeur) && Math.abs(valeur) < Long.MAX_VALUE)
		{
			return hashLong((long) valeur);
		}
		return hashLong(Double.doubleToLongBits(valeur));
	}

	public static int hashBoolean(boolean valeur)
	{
		return hashInt(valeur ? 1 : 0);
	}

	public static int hashString(String valeur, int options)
	{
		// With options, names differing only in case or accents hash alike, which matches
		// ChaineUtils.compare.
		return hashInt((options > 0 ? ChaineUtils.sansCasseNiAccent(valeur) : valeur).hashCode());
	}

	public static int hashObjet(WDObjet cle, int options, int typeCle)
	{
		// Codes not listed fall back to the exact string form; only codes 16 and 19 honour
		// options.
		switch (typeCle)
		{
			case 1:
				return hashBoolean(cle.getBoolean());
			case 4:
			case 8:
				return hashInt(cle.getInt());
			case 5:
			case 9:
			case 14:
				return hashLong(cle.getLong());
			case 10:
			case 12:
			case 13:
				return hashDouble(cle.getDouble());
			case 16:
			case 19:
				return hashString(cle.getString(), options);
			default:
				return hashString(cle.getString(), 0);
		}
	}
}
