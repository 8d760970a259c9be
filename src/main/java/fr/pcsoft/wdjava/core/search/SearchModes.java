/*
 * Gives the hash of an associative array's key through KeyHash.
 */
package fr.pcsoft.wdjava.core.search;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.KeyHash;

/**
 * Search of a key in an associative array.
 */
public final class SearchModes
{
	private static final int DOUBLONS = 0x40000000;

	/** The hash under which the key is stored, given the array's flags and key type. */
	public static int compute(WDObjet critere, int flags, int typeCle)
	{
		// The DOUBLONS bit is cleared from flags first, so arrays that differ only by that bit
		// hash a key the same way.
		return KeyHash.hashObjet(critere, flags & ~DOUBLONS, typeCle);
	}
}
