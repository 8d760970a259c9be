/*
 * Decrypts data whose first 16 bytes are the IV and whose remaining bytes are the AES ciphertext.
 * Both the data and the key may be a buffer or a string; octets turns a string into its UTF-8
 * bytes. Failures are reported to the error manager instead of being thrown to the caller.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption functions.
 */
public final class WDAPICrypt
{
	/**
	 * AES-128 in CBC mode with PKCS5 padding: the key is the first 16 bytes of cle, the IV the first
	 * 16 bytes of the data. An empty buffer and ErreurDetectee when the data can't be decrypted.
	 */
	public static WDObjet decrypteStandard(WDObjet donnees, WDObjet cle, int mode)
	{
		WDErreurManager.effacer();
		byte[] octets = octets(donnees);
		byte[] octetsCle = octets(cle);
		try
		{
			// 32 bytes is the minimum: a 16-byte IV plus one 16-byte cipher block. Throwing here
			// sends short input down the same error path as a wrong key or bad padding.
			if (octets.length < 32 || octetsCle.length < 16)
			{
				throw new GeneralSecurityException("Données ou clé trop courtes.");
			}
			Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// A longer key is cut to 16 bytes, so only AES-128 is ever used.
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(octetsCle, 16), "AES"),
					new IvParameterSpec(Arrays.copyOf(octets, 16)));
			// The ciphertext starts at offset 16, after the IV. doFinal also checks the padding
			// and strips it.
			return new WDBuffer(aes.doFinal(octets, 16, octets.length - 16));
		}
		catch (GeneralSecurityException e)
		{
			WDErreurManager.reportError("Impossible de décrypter : " + e.getMessage());
			return new WDBuffer();
		}
	}

	private static byte[] octets(WDObjet valeur)
	{
		WDBuffer buffer = valeur.checkType(WDBuffer.class);
		// checkType gives null for a value that is not a buffer, and in that case the value's
		// string form is encoded.
		return buffer != null ? buffer.getDonnees() : valeur.getString().getBytes(StandardCharsets.UTF_8);
	}
}
