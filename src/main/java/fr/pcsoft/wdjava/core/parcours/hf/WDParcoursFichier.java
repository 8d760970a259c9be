/*
 * Walks a data file by the named key: the first testParcours reads the first record, each later
 * call the next one, and the loop stops once WDFichierHF reports being out of the file. Only
 * ascending order is handled; a descending request raises an error before any traversal exists.
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * POUR TOUT sur un fichier de données : chaque enregistrement, dans l'ordre de la clé, devient l'enregistrement en cours.
 */
public final class WDParcoursFichier implements IWDParcours
{
	private final WDFichierHF m_fichier;
	private final String m_strCle;
	/**
	 * m_bCommence selects lirePremier on the first call. Once m_bFini is true, every later
	 * testParcours returns false without reading.
	 */
	private boolean m_bCommence = false;
	private boolean m_bFini = false;

	private WDParcoursFichier(WDFichierHF fichier, String cle)
	{
		m_fichier = fichier;
		m_strCle = cle;
	}

	public static IWDParcours pourTout(WDFichierHF fichier, WDObjet cle, boolean ascendant)
	{
		if (!ascendant)
		{
			// raise throws, so no traversal is returned.
			WDErreurManager.raise("WDParcoursFichier.pourTout décroissant n'est pas disponible");
		}
		// The key is read as a string once, when the loop starts.
		return new WDParcoursFichier(fichier, cle.getString());
	}

	@Override
	public boolean testParcours()
	{
		if (m_bFini)
		{
			return false;
		}
		if (m_bCommence)
		{
			m_fichier.lireSuivant(m_strCle);
		}
		else
		{
			m_bCommence = true;
			m_fichier.lirePremier(m_strCle);
		}
		m_bFini = m_fichier.isEnDehors();
		return !m_bFini;
	}

	/** Un parcours de fichier n'a pas de variable : les rubriques se lisent dans le fichier. */
	@Override
	public WDObjet getVariableParcours()
	{
		return null;
	}

	@Override
	public void finParcours()
	{
		// After this, testParcours reads nothing more.
		m_bFini = true;
	}

	/** Un fichier n'est pas une valeur. */
	@Override
	public WDObjet getSource()
	{
		return null;
	}

	/** Numéro de l'enregistrement en cours. */
	@Override
	public Object getElementCourant()
	{
		return m_fichier.getCurrent();
	}
}
