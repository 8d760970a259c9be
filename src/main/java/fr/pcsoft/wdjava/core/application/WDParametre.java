/*
 * Prepares each argument a procedure receives according to how it is passed, and checks arguments
 * typed by a class, raising a WDException through WDErreurManager when the type does not match.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * The parameters a procedure receives: by value a copy, by reference the caller's variable.
 */
public final class WDParametre
{
	/** By value: a copy converted to the type of the code (0: the type of the value). By reference: the parameter itself. */
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean parValeur, int type)
	{
		if (!parValeur)
		{
			return parametre;
		}
		if (type == 0)
		{
			// getValeur is taken before cloning, so the copy is of the value the parameter gives
			// and the callee's changes never reach the caller's variable.
			return parametre.getValeur().getClone();
		}
		// With a type code, a fresh variable of that type takes the argument through its own
		// setValeur, which does the conversion to that type.
		WDObjet copie = ObjectFactory.create(type);
		copie.setValeur(parametre);
		return copie;
	}

	/** The object must be of the class (or a subclass) the procedure declares. */
	public static WDObjet traiterParametreClasse(WDObjet parametre, int rang, boolean parValeur, Class<?> classe, int type)
	{
		// checkType gives null when the object is not of that class; raise then throws, so only a
		// matching object is returned.
		if (parametre.checkType(classe) == null)
		{
			WDErreurManager.raise(Messages.format("Le paramètre %1 n'est pas du type %2.", String.valueOf(rang), classe.getSimpleName()));
		}
		return parametre;
	}
}
