/*
 * String helpers of the language. Each reads its argument through getString and returns a new
 * string or integer object. Positions are 1-based. Starts and lengths that fall out of range are
 * clamped, so these methods don't throw on them.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.Locale;

/**
 * String functions.
 */
public final class WDAPIChaine
{
	/** The number the string starts with; 0 when it starts with none. */
	public static WDObjet val(WDObjet chaine)
	{
		WDErreurManager.effacer();
		return new WDReel(Conversion.toDouble(chaine.getString()));
	}

	/** The number written in a base: "x" for hexadecimal ("FF" gives 255); 0 when it is not one. */
	public static WDObjet val(WDObjet chaine, WDObjet base)
	{
		WDErreurManager.effacer();
		// "x" or "X" selects 16, and any other base is read as an integer radix. For example, base
		// 2 with "101" gives 5.
		int radix = base.getString().equalsIgnoreCase("x") ? 16 : base.getInt();
		try
		{
			// Surrounding whitespace is trimmed first. A radix outside 2 to 36, or a value too
			// large for a long, also throws NumberFormatException and so yields 0.
			return new WDEntier(Long.parseLong(chaine.getString().trim(), radix));
		}
		catch (NumberFormatException e)
		{
			return new WDEntier(0);
		}
	}

	public static WDObjet gauche(WDObjet chaine, int longueur)
	{
		String s = chaine.getString();
		// The length is clamped to the range 0 to the string's length: "abc" with 5 gives "abc",
		// and with -1 gives "".
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(longueur, s.length()))));
	}

	/** longueur characters from position debut (1-based). */
	public static WDObjet milieu(WDObjet chaine, int debut, int longueur)
	{
		String s = chaine.getString();
		// A debut below 1 counts as 1, and any start past the end gives an empty result. For
		// example, "abcdef" with debut 3 and longueur 2 gives d = 2 and returns "cd".
		int d = Math.min(Math.max(debut, 1) - 1, s.length());
		// A negative longueur gives an empty string, and the end is capped at the string's length.
		return new WDChaineU(s.substring(d, Math.min(s.length(), d + Math.max(0, longueur))));
	}

	public static WDObjet taille(WDObjet chaine)
	{
		return new WDEntier(chaine.getString().length());
	}

	/** Without the spaces, tabs and line breaks at both ends. */
	public static WDObjet sansEspace(WDObjet chaine)
	{
		// Only these four characters are stripped. String.trim would also remove the other control
		// characters.
		return new WDChaineU(chaine.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", ""));
	}

	public static WDObjet majuscule(WDObjet chaine)
	{
		// Locale.ROOT keeps the case mapping independent of the device language, so "i" always
		// becomes "I".
		return new WDChaineU(chaine.getString().toUpperCase(Locale.ROOT));
	}

	public static WDObjet minuscule(WDObjet chaine)
	{
		return new WDChaineU(chaine.getString().toLowerCase(Locale.ROOT));
	}

	public static WDObjet remplace(WDObjet chaine, WDObjet ancienne, WDObjet nouvelle)
	{
		String a = ancienne.getString();
		// An empty search string returns the input unchanged. Otherwise every non-overlapping
		// occurrence is replaced, scanning from left to right.
		return new WDChaineU(a.isEmpty() ? chaine.getString() : chaine.getString().replace(a, nouvelle.getString()));
	}

	/** The folder path ending with one separator; on the device the separator is '/'. */
	public static WDObjet completeRep(String chemin)
	{
		// Backslashes become slashes before the check, so "a\b" gives "a/b/", and "a/" stays "a/".
		String rep = chemin.replace('\\', '/');
		return new WDChaineU(rep.endsWith("/") ? rep : rep + "/");
	}
}
