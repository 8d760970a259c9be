/*
 * Driven by calling testParcours until it returns false; the other methods read the traversal's
 * source, its current element and its variable.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A FOR EACH in progress.
 */
public interface IWDParcours
{
	/** Moves to the next element; false at the end. */
	boolean testParcours();

	/** The current element itself: assigning it changes the collection. */
	WDObjet getVariableParcours();

	void finParcours();

	WDObjet getSource();

	Object getElementCourant();
}
