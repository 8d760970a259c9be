/*
 * Composite values reject conversion to a string. getString raises an error naming the type, and
 * reaches its null return only if the raise comes back.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Base of the composite values (arrays, structures, objects): they have no simple value.
 */
public abstract class WDObjetBase extends WDObjet
{
	@Override
	public String getString()
	{
		WDErreurManager.raise(Messages.format("Un élément de type %1 ne peut pas être converti en chaîne.", getNomType()));
		return null;
	}
}
