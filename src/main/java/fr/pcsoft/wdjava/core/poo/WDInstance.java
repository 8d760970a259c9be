/*
 * Variable whose value is a reference: getTarget gives the object held, and setValeur replaces it
 * with what the assigned value resolves to, without copying members.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.IndirectObject;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable holding an object (a class instance or an object of the runtime): an assignment makes
 * it refer to the object assigned.
 */
public class WDInstance extends IndirectObject
{
	private WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public WDObjet getTarget()
	{
		return objet;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		objet = valeur.getValeur();
	}
}
