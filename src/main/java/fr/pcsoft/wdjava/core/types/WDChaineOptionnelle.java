/*
 * Marks a Unicode string as optional; it adds only a type and holds its value exactly as WDChaineU
 * does.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * Optional string: concatenated only when the string on its left does not already end with it.
 */
public class WDChaineOptionnelle extends WDChaineU
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}
}
