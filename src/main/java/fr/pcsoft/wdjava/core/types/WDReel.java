package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Real variable.
 */
public class WDReel extends WDObjet
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return Conversion.doubleToString(valeur);
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Any source is read through getDouble, so an integer wider than a double's 53-bit
		// mantissa may be rounded.
		this.valeur = valeur.getDouble();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = Conversion.toDouble(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public WDBooleen getVide()
	{
		// Both 0.0 and -0.0 compare equal to zero, so both are empty.
		return new WDBooleen(valeur == 0);
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.REEL;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
