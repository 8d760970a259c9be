/*
 * Holds the file descriptions of a project analysis, indexed by name with case and accents
 * ignored, and filled through XmlReader from an XML stream.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.database.hf.xml.XmlReader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Contexte HyperFile : descriptions des fichiers lues dans l'analyse du projet.</p>
 * <p>Un fichier est recherché par son nom sans tenir compte de la casse ni des accents.</p>
 */
public final class WDHF_Contexte {

	/**
	 * Keys are names passed through sansCasseNiAccent, so two names that differ only in case or
	 * accents share one entry.
	 */
	private final Map<String, HFFileDescription> m_mapFichiers = new HashMap<String, HFFileDescription>();

	/**
	 * Charge l'analyse (XML) lue dans le flux ; le flux est fermé.
	 * @return le contexte, ou null si le flux est absent ou si l'analyse ne peut pas être lue
	 */
	public static WDHF_Contexte charger(final InputStream in) {
		final WDHF_Contexte contexte = new WDHF_Contexte();
		// The context is returned only when parse reports success; otherwise it is dropped.
		return XmlReader.parse(contexte, in) ? contexte : null;
	}

	/** Ajoute la description d'un fichier ; une description de même nom est remplacée. */
	public void ajouterFichier(final HFFileDescription fichier) {
		m_mapFichiers.put(ChaineUtils.sansCasseNiAccent(fichier.getNom()), fichier);
	}

	/** Description du fichier de ce nom (sans casse ni accents), ou null si l'analyse ne le décrit pas. */
	public HFFileDescription getFichier(final String nom) {
		return m_mapFichiers.get(ChaineUtils.sansCasseNiAccent(nom));
	}
}
