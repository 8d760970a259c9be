/*
 * A Unicode string type whose constructors pass their value, or nothing, straight to WDChaine.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * Unicode string variable.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}
}
