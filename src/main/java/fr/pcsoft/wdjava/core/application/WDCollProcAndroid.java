/*
 * Global procedures are bracketed by these two calls, which push and pop the procedure's name on
 * the calling thread's WDAppelContexte, so getCallerName reports the procedure that is running.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Base of the classes of global procedures: each procedure runs between initExecProcGlobale and
 * finExecProcGlobale. WDProjet.appelProcedure runs one by its name.
 */
public abstract class WDCollProcAndroid
{
	protected static void initExecProcGlobale(String nom)
	{
		WDAppelContexte.getContexte().debutProcedure(nom);
	}

	protected static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finProcedure();
	}
}
