/*
 * The abstract base for arrays: it marks them as arrays and requires subclasses to give their
 * element type code.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.types.WDObjetBase;

/**
 * Base of the arrays: the type of their elements.
 */
public abstract class TableauBase extends WDObjetBase implements ITableau
{
	public abstract int getValueType();

	@Override
	public boolean isTableau()
	{
		return true;
	}
}
