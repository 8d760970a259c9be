/*
 * Text variable. Assignment from any value stores that value's getString, and getBoolean
 * interprets the text through Conversion.toBoolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * String variable.
 */
public class WDChaine extends WDObjet
{
	protected String valeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String valeur)
	{
		// A null initial value becomes the empty string, so getString does not give null right
		// after construction.
		this.valeur = valeur == null ? "" : valeur;
	}

	/**
	 * Gives the type code without an instance; it is the same code that getTypeVar returns.
	 */
	public static int getCodeType()
	{
		return TypeNames.CHAINE;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return fr.pcsoft.wdjava.core.Conversion.toBoolean(valeur);
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.CHAINE;
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
