/*
 * Boolean runtime value. Reads give 1 or 0 as text and as numbers, and every setValeur reduces its
 * input to a boolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Boolean variable; as a number it is 1 or 0.
 */
public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		// As text true is "1" and false "0", so concatenation gives digits, not words.
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = fr.pcsoft.wdjava.core.Conversion.toBoolean(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		// Any non-zero integer is true: 5 and -1 give true, 0 gives false.
		this.valeur = valeur != 0;
	}

	@Override
	public void setValeur(double valeur)
	{
		// Both 0.0 and -0.0 compare equal to 0, so both give false.
		this.valeur = valeur != 0;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public boolean isEntier()
	{
		// Counts as an integer type, in line with getLong giving 0 or 1.
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.BOOLEEN;
	}

	@Override
	public void razVariable()
	{
		valeur = false;
	}
}
