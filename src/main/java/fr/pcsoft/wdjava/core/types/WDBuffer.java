/*
 * Byte buffer. Read as text, each byte decodes as one ISO-8859-1 character, but assigned text is
 * encoded in UTF-8.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Buffer variable: bytes. As text each byte is one character (ISO-8859-1).
 */
public class WDBuffer extends WDObjet
{
	private byte[] octets;

	public WDBuffer()
	{
		this(new byte[0]);
	}

	public WDBuffer(byte[] octets)
	{
		this.octets = octets;
	}

	public byte[] getDonnees()
	{
		// Returns the array itself, not a copy, so changes to it change the buffer.
		return octets;
	}

	@Override
	public String getString()
	{
		return new String(octets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDBuffer buffer = valeur.checkType(WDBuffer.class);
		// Another buffer is copied through clone, so the two never share an array. Any other value
		// goes through its text in UTF-8, so "é" becomes two bytes and reads back as two
		// characters.
		octets = buffer != null ? buffer.octets.clone() : valeur.getString().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(String valeur)
	{
		octets = valeur.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.BUFFER;
	}
}
