/*
 * Contract a collection meets so that FOR EACH can walk it: WDParcoursFactory.pourTout obtains it
 * through checkType and calls createIterator, while the other methods give access by position or
 * name, size and removal.
 */
package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * A collection that FOR EACH can traverse, and whose elements are reached by position or name.
 */
public interface Traversable
{
	/**
	 * A traversal of the elements: variable receives each element, variable2 its key or index,
	 * variable3 its index (associative arrays), critere restricts the traversal to one key.
	 */
	IWDParcours createIterator(WDObjet variable, WDObjet variable2, WDObjet variable3, WDObjet critere,
			boolean ascendant, boolean copie);

	WDObjet getAt(long position);

	WDObjet getByName(String nom);

	long size();

	boolean isAssociative();

	int indexOf(WDObjet valeur);

	void remove(WDObjet cle);

	void clear();

	int invoke(int index, WDObjet[] arguments);
}
