/*
 * Keeps, for each thread, a stack of the names of the procedures being run and a stack of the
 * traversals under way; the most recent entry of each is on top.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Context of the running code of a thread: the procedures being executed and the traversals in progress.
 */
public final class WDAppelContexte
{
	/**
	 * withInitial gives each thread its own context on first use, so the stacks of different
	 * threads never mix.
	 */
	private static final ThreadLocal<WDAppelContexte> CONTEXTE = ThreadLocal.withInitial(WDAppelContexte::new);

	private final Deque<String> procedures = new ArrayDeque<>();
	private final Deque<IWDParcours> parcours = new ArrayDeque<>();

	public static WDAppelContexte getContexte()
	{
		return CONTEXTE.get();
	}

	public void debutProcedure(String nom)
	{
		procedures.push(nom);
	}

	public void finProcedure()
	{
		// poll rather than pop: on an empty stack it gives null instead of throwing, so an extra
		// finProcedure does nothing.
		procedures.poll();
	}

	/** Name of the procedure being executed. */
	public String getCallerName()
	{
		String nom = procedures.peek();
		return nom == null ? "" : nom;
	}

	public IWDParcours getCurrentParcours()
	{
		return parcours.peek();
	}

	public void registerParcours(IWDParcours p)
	{
		parcours.push(p);
	}

	public void unregisterParcours()
	{
		parcours.poll();
	}
}
