/*
 * A literal list of values kept in the given array. It is read by 1-based index, can report its
 * element count, and can describe its nested shape for sizing a destination.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A literal list of values, [a, b, ...], assigned to an array or a structure.
 */
public class WDSerie extends WDObjetBase
{
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements)
	{
		this.elements = elements;
	}

	public WDObjet[] getElements()
	{
		return elements;
	}

	/**
	 * Fills dimensions[niveau] with the number of elements at this level, and the next levels from the
	 * first element when it is a series itself.
	 */
	public void getDimensions(int[] dimensions, int niveau, boolean complet)
	{
		dimensions[niveau] = elements.length;
		// Only the first element is inspected, so the list is taken as rectangular:
		// [[1,2,3],[4,5,6]] fills {2,3}. The caller must size dimensions for the nesting depth.
		if (complet && elements.length > 0 && elements[0].isSerie())
		{
			((WDSerie) elements[0].getValeur()).getDimensions(dimensions, niveau + 1, true);
		}
	}

	@Override
	public WDObjet get(int indice)
	{
		// Indices start at 1, so index 1 reads elements[0].
		return elements[indice - 1];
	}

	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier(elements.length);
	}

	@Override
	public boolean isSerie()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 0;
	}
}
