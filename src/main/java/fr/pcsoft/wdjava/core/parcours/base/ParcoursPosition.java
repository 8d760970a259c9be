/*
 * Gives AbstractParcours its steps over a 1-based position bounded by getNombre: findFirst and
 * findLast set the start, findNext and findPrevious move by one, and assignValues reads getElement
 * into courant and the loop variables.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * FOR EACH on a collection reached by position (from 1): the value variable receives each element, the
 * index variable its position, and getVariableParcours gives the element itself, so assigning it changes
 * the collection.
 */
public abstract class ParcoursPosition extends AbstractParcours
{
	private int position;
	private WDObjet courant;

	protected ParcoursPosition(WDObjet variable, WDObjet indice, boolean ascendant)
	{
		super(variable, indice, null, null, ascendant, false);
	}

	protected abstract int getNombre();

	protected abstract WDObjet getElement(int position);

	@Override
	protected boolean findFirst()
	{
		position = 1;
		// An empty collection fails at once: with getNombre 0, 1 <= 0 is false here and 0 >= 1 is
		// false in findLast.
		return position <= getNombre();
	}

	@Override
	protected boolean findLast()
	{
		position = getNombre();
		return position >= 1;
	}

	@Override
	protected boolean findNext()
	{
		// getNombre is read at each step, so a change in size during the loop moves the end. With
		// 3 elements, removing one while at position 2 ends the loop at position 3.
		return ++position <= getNombre();
	}

	@Override
	protected boolean findPrevious()
	{
		return --position >= 1;
	}

	@Override
	protected void register()
	{
	}

	@Override
	protected void checkTypes()
	{
	}

	@Override
	protected void assignValues()
	{
		courant = getElement(position);
		if (valueVariable != null)
		{
			valueVariable.setValeur(courant);
		}
		if (keyVariable != null)
		{
			// The key variable receives the position, so the first element gives 1.
			keyVariable.setValeur(position);
		}
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return courant;
	}

	@Override
	public void finParcours()
	{
	}

	@Override
	public Object getElementCourant()
	{
		return courant;
	}
}
