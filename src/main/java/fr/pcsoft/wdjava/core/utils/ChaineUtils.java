/*
 * String helpers that fold case and accents: NFD splits accented letters into base letters and
 * marks, the marks are removed, and the rest is lowered in the root locale.
 */
package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;
import java.util.Locale;

/**
 * String comparison with options: with options, case and accents are ignored.
 */
public final class ChaineUtils
{
	/** Lower case without accents: "MapAreaDétecte" gives "mapareadetecte". */
	public static String sansCasseNiAccent(String texte)
	{
		return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	public static int compare(String a, String b, int options)
	{
		// Any positive options value selects the folded comparison; zero or a negative value
		// compares the exact text.
		return options > 0 ? sansCasseNiAccent(a).compareTo(sansCasseNiAccent(b)) : a.compareTo(b);
	}
}
