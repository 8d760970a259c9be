/*
 * Links a list to a data file read along a key and tracks how the list is filled. setSource
 * activates the cache and close deactivates it; addRecord puts an element in the list and counts
 * it until clearBuffer. AccesDonnees moves through the file and remembers it to tell when the end
 * is reached, and Positions saves the current record number so it can be restored later.
 * Subclasses define the filling itself.
 */
package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.cache.CacheMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.list.ListController;

/**
 * <p>Cache des éléments d'une liste remplie depuis un fichier de données parcouru sur une clé.</p>
 * <p>Un élément garde le numéro de l'enregistrement dont il a été lu.</p>
 */
public abstract class BaseElementCache
{
	protected final ListController list;
	/**
	 * Null when no source is set or after close; isActive tests it.
	 */
	protected WDFichierHF file = null;
	protected String key = null;
	protected final AccesDonnees dataAccess = new AccesDonnees();
	/** Enregistrements lus depuis le dernier vidage. */
	protected int counter = 0;
	private final Positions m_positions = new Positions();

	protected BaseElementCache(ListController list)
	{
		this.list = list;
	}

	/** Le fichier source et sa clé de parcours. */
	public void setSource(WDFichierHF fichier, String cle)
	{
		file = fichier;
		key = cle;
	}

	protected boolean isActive()
	{
		return file != null;
	}

	protected Positions getPositions()
	{
		return m_positions;
	}

	/** Numéro de l'enregistrement en cours du fichier source. */
	protected int fetchRecord()
	{
		// Requires a current record: unlike Positions.save, a null getCurrent is not handled, and
		// intValue then fails.
		return file.getCurrent().intValue();
	}

	protected void addRecord(int indice, int enregistrement)
	{
		list.addElement(indice, enregistrement);
		// counter grows with each element added and returns to 0 only in clearBuffer.
		counter++;
	}

	protected int getCurrentIndex()
	{
		return list.getCurrentIndex();
	}

	/** Indice à partir duquel la liste est relue : le début, ou l'élément sélectionné. */
	protected int computePosition(boolean bDepuisDebut)
	{
		// true gives 0; false gives the index returned by getCurrentIndex.
		return bDepuisDebut ? 0 : getCurrentIndex();
	}

	protected void clearBuffer()
	{
		counter = 0;
	}

	/** Retire les derniers éléments de la liste (bNotifier : sans effet, la liste se redessine au remplissage). */
	protected void removeElements(int nombre, boolean bNotifier)
	{
		list.removeElements(nombre);
	}

	protected int getVisibleCount()
	{
		return list.getVisibleCount();
	}

	public void processCommand(String commande)
	{
		// Every command is unknown at this level, so this always raises.
		WDErreurManager.raise(Messages.format("Commande %1 inconnue pour la liste %2.", commande, list.getName()));
	}

	/** Le cache ne lit plus le fichier. */
	public void close()
	{
		file = null;
	}

	public abstract Object getElement(int indice);

	public abstract boolean accepts(WDObjet valeur);

	public abstract int refresh(boolean bDepuisDebut);

	public abstract void onElementChanged(int indice);

	public abstract void reloadFrom(int indice);

	public abstract void update(int indice, int nombre);

	public abstract void startFilling();

	public abstract CacheMode getCacheMode();

	public abstract void cancel();

	public abstract boolean isAsynchronous();

	public abstract void release();

	public abstract void waitForLoader();

	/** Lectures du fichier source. */
	protected static final class AccesDonnees
	{
		/**
		 * Last file read, used only by isEndReached.
		 */
		private WDFichierHF m_fichier = null;

		/** Premier enregistrement dans l'ordre de la clé. */
		public void seek(WDFichierHF fichier, String cle, boolean bAscendant, long options)
		{
			m_fichier = fichier;
			fichier.lirePremier(cle);
		}

		/** Avance de nombre enregistrements dans l'ordre de la clé. */
		public void read(WDFichierHF fichier, String cle, boolean bAscendant, long nombre, long options)
		{
			m_fichier = fichier;
			// A zero or negative count reads nothing.
			for (long i = 0; i < nombre; i++)
			{
				fichier.lireSuivant(cle);
			}
		}

		public boolean isEndReached()
		{
			// True before any seek or read, because no file is remembered yet.
			return m_fichier == null || m_fichier.isEnDehors();
		}
	}

	/** Enregistrement en cours du fichier source, gardé puis rétabli. */
	protected static final class Positions
	{
		private WDFichierHF m_fichier = null;

		/** Numéro de l'enregistrement en cours, -1 sans enregistrement en cours. */
		public int save(WDFichierHF fichier)
		{
			// Remembered for restore, which has no file parameter, so save must come before
			// restore.
			m_fichier = fichier;
			final Integer nEnregistrement = fichier.getCurrent();
			return nEnregistrement == null ? -1 : nEnregistrement.intValue();
		}

		/** Relit l'enregistrement de ce numéro dans le parcours (mode : sans effet, tout est en mémoire) ; faux s'il n'y est pas. */
		public boolean restore(int enregistrement, int mode)
		{
			return m_fichier.positionner(enregistrement);
		}
	}
}
