/*
 * Wraps the value computed by an operator as an indirect object whose getTarget gives that value;
 * the reference is final and never replaced.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.IndirectObject;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Result of ++, -- and the unary minus: it stands for the value they give.
 */
public final class OperationResult extends IndirectObject
{
	private final WDObjet resultat;

	public OperationResult(WDObjet resultat)
	{
		this.resultat = resultat;
	}

	@Override
	public WDObjet getTarget()
	{
		return resultat;
	}
}
