/*
 * Calls fillBuffer on the cache again and again on the calling thread, until the cache stops being
 * active or stop clears the flag.
 */
package fr.pcsoft.wdjava.ui.cache;

/**
 * Remplit un cache par lots, sur le thread qui le démarre, jusqu'à la fin du fichier ou jusqu'à son arrêt.
 */
final class CacheLoader
{
	private final AbstractElementCache m_cache;
	private boolean m_bEnCours = false;

	CacheLoader(AbstractElementCache cache)
	{
		m_cache = cache;
	}

	void start()
	{
		m_bEnCours = true;
		try
		{
			while (m_bEnCours && m_cache.isActive())
			{
				m_cache.fillBuffer();
			}
		}
		finally
		{
			// Cleared even when fillBuffer throws, so isRunning then answers false.
			m_bEnCours = false;
		}
	}

	boolean isRunning()
	{
		return m_bEnCours;
	}

	void stop()
	{
		m_bEnCours = false;
	}
}
