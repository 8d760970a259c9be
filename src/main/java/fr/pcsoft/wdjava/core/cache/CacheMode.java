package fr.pcsoft.wdjava.core.cache;

/**
 * Où un cache de liste garde ses éléments.
 */
public enum CacheMode
{
	/** Tous les éléments lus sont gardés en mémoire. */
	MEMORY
}
