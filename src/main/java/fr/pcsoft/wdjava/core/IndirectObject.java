package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.OperationResult;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * A value that stands for another one, its target: every use goes to the target.
 */
public abstract class IndirectObject extends WDObjet
{
	public abstract WDObjet getTarget();

	@Override
	public WDObjet getValeur()
	{
		return getTarget().getValeur();
	}

	@Override
	public String getString()
	{
		return getTarget().getString();
	}

	@Override
	public double getDouble()
	{
		return getTarget().getDouble();
	}

	@Override
	public long getLong()
	{
		return getTarget().getLong();
	}

	@Override
	public int getInt()
	{
		return getTarget().getInt();
	}

	@Override
	public boolean getBoolean()
	{
		return getTarget().getBoolean();
	}

	@Override
	public int getTypeVar()
	{
		return getTarget().getTypeVar();
	}

	@Override
	public boolean isChaine()
	{
		return getTarget().isChaine();
	}

	@Override
	public boolean isEntier()
	{
		return getTarget().isEntier();
	}

	@Override
	public WDObjet getClone()
	{
		return getTarget().getClone();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		getTarget().setValeur(valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return getTarget().getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		getTarget().setProp(propriete, valeur);
	}

	@Override
	public WDBooleen getVide()
	{
		return getTarget().getVide();
	}

	@Override
	public WDEntier getOccurrence()
	{
		return getTarget().getOccurrence();
	}

	@Override
	public WDObjet getMembre(String nom)
	{
		return getTarget().getMembre(nom);
	}

	@Override
	public WDObjet get(int indice)
	{
		return getTarget().get(indice);
	}

	@Override
	public WDObjet get(String indice)
	{
		return getTarget().get(indice);
	}

	@Override
	public WDObjet get(WDObjet indice)
	{
		return getTarget().get(indice);
	}

	@Override
	public WDObjet get(int indice1, int indice2)
	{
		return getTarget().get(indice1, indice2);
	}

	@Override
	public OperationResult opInc()
	{
		return getTarget().opInc();
	}

	@Override
	public OperationResult opDec()
	{
		return getTarget().opDec();
	}
}
