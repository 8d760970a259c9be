package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.xml.XmlReader;

import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>Contexte HyperFile : descriptions des fichiers lues dans l'analyse du projet.</p>
 * <p>Un fichier est recherché par son nom sans tenir compte de la casse ni des accents.</p>
 */
public final class WDHF_Contexte {

	private final List<HFFileDescription> m_tabFichiers = new ArrayList<HFFileDescription>();
	private final Map<String, HFFileDescription> m_mapFichiers = new HashMap<String, HFFileDescription>();

	/**
	 * Charge l'analyse (XML) lue dans le flux ; le flux est fermé.
	 * @return le contexte, ou null si le flux est absent ou si l'analyse ne peut pas être lue
	 */
	public static WDHF_Contexte charger(final InputStream in) {
		final WDHF_Contexte contexte = new WDHF_Contexte();
		return XmlReader.parse(contexte, in) ? contexte : null;
	}

	/** Ajoute la description d'un fichier ; une description de même nom est remplacée. */
	public void ajouterFichier(final HFFileDescription fichier) {
		final HFFileDescription ancien = m_mapFichiers.put(normaliserNom(fichier.getNom()), fichier);
		if (ancien != null) {
			m_tabFichiers.remove(ancien);
		}
		m_tabFichiers.add(fichier);
	}

	/** Description du fichier de ce nom (sans casse ni accents), ou null si l'analyse ne le décrit pas. */
	public HFFileDescription getFichier(final String nom) {
		return m_mapFichiers.get(normaliserNom(nom));
	}

	/** Descriptions des fichiers, dans l'ordre de l'analyse. */
	public List<HFFileDescription> getFichiers() {
		return Collections.unmodifiableList(m_tabFichiers);
	}

	/** Forme d'un nom pour les recherches : sans accents (NFD, marques combinantes retirées), en minuscules. */
	public static String normaliserNom(final String nom) {
		if (nom == null) {
			return "";
		}
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}
}
