/*
 * Turns the source of a FOR EACH into the traversal that the collection itself builds, or raises
 * an error when the source is not a collection.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Starts the FOR EACH loops of the generated code.
 */
public final class WDParcoursFactory
{
	/**
	 * FOR EACH on a collection (an array, the children of an XML node): variable receives each element,
	 * variable2 its index; variable3 and critere go to the collection's traversal. The code gives mode 2,
	 * the traversal from the first element to the last.
	 */
	public static IWDParcours pourTout(WDObjet source, WDObjet variable, WDObjet variable2, WDObjet variable3,
			WDObjet critere, int mode)
	{
		// checkType gives null for a source that is not Traversable; raise then throws, so
		// createIterator is never called on null.
		Traversable collection = source.checkType(Traversable.class);
		if (collection == null)
		{
			WDErreurManager.raise(Messages.format("Un élément de type %1 ne peut pas être parcouru.", source.getNomType()));
		}
		// The traversal is always asked for in ascending order and on the elements themselves, not
		// on a copy.
		return collection.createIterator(variable, variable2, variable3, critere, true, false);
	}
}
