/*
 * An integer variable holding a long. Every setter converts its input into that long; reals and
 * numeric strings are cast, which truncates toward zero. Zero counts as empty, as false, and as
 * the reset value.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Integer variable; a real set into it is truncated.
 */
public class WDEntier extends WDObjet
{
	private long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// An integer source is read with getLong, so large longs beyond a double's exact range
		// keep every digit. Other sources go through getDouble and are truncated: 2.9 gives 2 and
		// -2.9 gives -2.
		this.valeur = valeur.getValeur().isEntier() ? valeur.getLong() : (long) valeur.getDouble();
	}

	@Override
	public void setValeur(String valeur)
	{
		// The string is parsed as a real first, so "7.8" stores 7.
		this.valeur = (long) fr.pcsoft.wdjava.core.Conversion.toDouble(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		this.valeur = (long) valeur;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public WDBooleen getVide()
	{
		// Only zero is empty.
		return new WDBooleen(valeur == 0);
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.ENTIER;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
