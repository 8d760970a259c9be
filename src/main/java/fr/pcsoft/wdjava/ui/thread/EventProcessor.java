/*
 * Gives up the processor once through Thread.yield, so a polling loop that calls it lets other
 * threads run between its checks.
 */
package fr.pcsoft.wdjava.ui.thread;

/**
 * Attente active d'une tâche qui se termine sur un autre thread.
 */
public final class EventProcessor
{
	/** Laisse s'exécuter les autres threads. */
	public static void processEvents()
	{
		Thread.yield();
	}
}
