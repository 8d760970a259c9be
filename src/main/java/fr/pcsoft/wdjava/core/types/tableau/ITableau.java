/*
 * Contract for array types built on Traversable, covering count, emptiness and the largest key. It
 * also offers reads by position or by long key, filling an int buffer and copying from another
 * ITableau, which may throw WDException.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface ITableau extends Traversable {
	public abstract long getKeyAt(int position);

	public abstract void copyFrom(ITableau source) throws WDException;

	public abstract void fillKeys(int[] buffer, int offset);

	public abstract WDObjet getValueByKey(long key);

	public abstract boolean isEmpty();

	public abstract boolean isTableauAssociatif();

	public abstract int getCount();

	public abstract long getMaxKey();
}
