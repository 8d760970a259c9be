/*
 * A parity test and a conversion from hexadecimal text to a buffer.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Miscellaneous standard functions.
 */
public final class WDAPIDiversSTD
{
	public static WDObjet estImpair(WDObjet nombre)
	{
		// Java's % keeps the sign, so -3 % 2 is -1. Comparing the result with 0 therefore still
		// finds negative odd numbers.
		return new WDBooleen(nombre.getLong() % 2 != 0);
	}

	/** The bytes written in hexadecimal, two digits each ("4142" gives "AB"). */
	public static WDObjet hexaVersBuffer(String hexa)
	{
		WDErreurManager.effacer();
		// An odd length or a non-hex character reports an error. An empty string passes the checks
		// and gives an empty buffer.
		if (hexa.length() % 2 != 0 || !hexa.matches("[0-9A-Fa-f]*"))
		{
			WDErreurManager.reportError("Chaîne hexadécimale invalide.");
			return new WDBuffer();
		}
		byte[] octets = new byte[hexa.length() / 2];
		for (int i = 0; i < octets.length; i++)
		{
			// Each pair of digits is parsed in base 16 and narrowed to a byte, so "FF" is stored
			// as the signed byte -1.
			octets[i] = (byte) Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16);
		}
		return new WDBuffer(octets);
	}
}
