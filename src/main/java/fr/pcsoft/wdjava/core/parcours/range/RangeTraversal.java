/*
 * Holds the source, loop variable, end, step, direction and case option of a range loop.
 * checkCollection and checkVariable raise an error through WDErreurManager.raiseError when the
 * source or the variable is null.
 */
package fr.pcsoft.wdjava.core.parcours.range;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Traversal of a collection from one position to another with a step; the checks run before it starts.
 */
public class RangeTraversal
{
	protected final Traversable source;
	protected final WDObjet variable;
	protected final WDObjet end;
	protected final WDObjet step;
	protected final boolean oneWay;
	protected final boolean caseSensitive;

	public RangeTraversal(Traversable source, WDObjet variable, WDObjet end, WDObjet step, boolean oneWay,
			boolean caseSensitive)
	{
		this.source = source;
		this.variable = variable;
		this.end = end;
		this.step = step;
		this.oneWay = oneWay;
		this.caseSensitive = caseSensitive;
	}

	protected void checkCollection()
	{
		if (source == null)
		{
			// raiseError throws, so code after a failed check does not run.
			WDErreurManager.raiseError("Aucune collection à parcourir.");
		}
	}

	protected void checkVariable()
	{
		if (variable == null)
		{
			WDErreurManager.raiseError("Aucune variable de parcours.");
		}
	}
}
