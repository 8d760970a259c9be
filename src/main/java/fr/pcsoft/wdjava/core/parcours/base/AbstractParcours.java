/*
 * Implements testParcours once for all traversals: subclasses supply the search for the first,
 * last, next and previous element, plus registration, type checks and the copy of the found
 * element into the loop variables. The first call does the setup and picks findFirst or findLast
 * by direction; later calls step with findNext or findPrevious.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Common steps of a traversal: the first call to testParcours finds the first element, the next
 * ones the following element; each found element is given to the traversal's variables.
 */
public abstract class AbstractParcours implements IWDParcours
{
	protected final WDObjet valueVariable;
	protected final WDObjet keyVariable;
	protected final WDObjet indexVariable;
	protected final WDObjet criteria;
	protected final boolean ascending;
	protected final boolean copyMode;
	/**
	 * Count of elements found so far: 1 after the first. release sets it back to 0.
	 */
	protected int rank;
	private boolean started;

	protected AbstractParcours(WDObjet variable, WDObjet variable2, WDObjet variable3, WDObjet critere,
			boolean ascendant, boolean copie)
	{
		valueVariable = variable;
		keyVariable = variable2;
		indexVariable = variable3;
		criteria = critere;
		ascending = ascendant;
		copyMode = copie;
	}

	protected abstract boolean findFirst();

	protected abstract boolean findLast();

	protected abstract boolean findNext();

	protected abstract boolean findPrevious();

	protected abstract void register();

	protected abstract void checkTypes();

	protected abstract void assignValues();

	@Override
	public boolean testParcours()
	{
		boolean found;
		if (!started)
		{
			started = true;
			// checkTypes and register run once, before the first search; the type check is skipped
			// when the loop has no value variable.
			if (valueVariable != null)
			{
				checkTypes();
			}
			register();
			found = ascending ? findFirst() : findLast();
		}
		else
		{
			found = ascending ? findNext() : findPrevious();
		}
		if (found)
		{
			// rank and the variables change only when an element is found, so at the end they
			// still hold the last element's values.
			rank++;
			assignValues();
		}
		return found;
	}

	public void release()
	{
		// Clearing started makes the next testParcours start over from the first or last element,
		// registering again.
		rank = 0;
		started = false;
	}
}
