/*
 * String hashing, with MD5 as the only algorithm offered. The string is encoded as UTF-8 before
 * the digest.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash functions.
 */
public final class WDAPIHash
{
	/** Mode 0: the MD5 of the string's bytes (16 bytes). */
	public static WDObjet hashChaine(int mode, WDObjet chaine)
	{
		WDErreurManager.effacer();
		// Any other mode reports an error and returns an empty buffer without hashing anything.
		if (mode != 0)
		{
			WDErreurManager.reportError("Algorithme de hachage " + mode + " non disponible.");
			return new WDBuffer();
		}
		try
		{
			return new WDBuffer(MessageDigest.getInstance("MD5").digest(chaine.getString().getBytes(StandardCharsets.UTF_8)));
		}
		catch (NoSuchAlgorithmException e)
		{
			// Reached only when the platform has no MD5. The error then carries the exception's
			// message.
			WDErreurManager.reportError(e.getMessage());
			return new WDBuffer();
		}
	}
}
