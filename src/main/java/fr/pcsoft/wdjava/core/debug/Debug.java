/*
 * Writes runtime diagnostics to the shared java.util.logging logger "wdjava"; error and fail both
 * log at SEVERE and neither throws.
 */
package fr.pcsoft.wdjava.core.debug;

import java.util.logging.Logger;

/**
 * Reports of states that should not happen.
 */
public final class Debug
{
	static final Logger LOG = Logger.getLogger("wdjava");

	public static void error(String texte)
	{
		LOG.severe(texte);
	}

	public static void fail(String texte)
	{
		LOG.severe(texte);
	}
}
