/*
 * Same storage and behaviour as WDChaine; only the type code differs, so type checks report an
 * ANSI string.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeNames;

/**
 * ANSI string variable.
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
		super();
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.CHAINE_ANSI;
	}
}
