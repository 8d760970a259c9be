/*
 * An immutable description of a data file: its logical name, its physical file name, its ordered
 * field names with their types, its key fields, and its composite keys. The constructor indexes
 * everything under names folded by ChaineUtils.sansCasseNiAccent, and every lookup folds its
 * argument the same way, so "Prénom" and "prenom" find the same field. Lookups report a missing
 * name with -1 or null rather than an error.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.utils.ChaineUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description d'un fichier HyperFile lue dans l'analyse : nom logique, fichier physique,
 * rubriques (dans l'ordre de l'analyse) avec leur type, rubriques clés et clés composées.</p>
 * <p>Les noms de rubriques et de clés sont recherchés sans tenir compte de la casse ni des accents.</p>
 */
public final class HFFileDescription {

	/** Types de rubrique reconnus dans l'analyse. */
	public static final String TYPE_TEXTE = "text";
	public static final String TYPE_ENTIER = "integer";
	public static final String TYPE_REEL = "real";

	private final String m_strNom;
	private final String m_strFichierPhysique;
	/**
	 * The list is a read-only copy, so later changes to the caller's list do not affect the
	 * description.
	 */
	private final List<String> m_tabRubriques;
	/* clés : nom normalisé */
	private final Map<String, Integer> m_mapIndiceRubrique = new HashMap<String, Integer>();
	/**
	 * Maps each folded field name to its type, taken from types at the same position.
	 */
	private final Map<String, String> m_mapTypeRubrique = new HashMap<String, String>();
	/**
	 * Maps the folded name of any key, simple or composite, to its name as written.
	 */
	private final Map<String, String> m_mapCle = new HashMap<String, String>();
	/**
	 * Maps each folded composite key name to its ordered component field names.
	 */
	private final Map<String, List<String>> m_mapCleComposee = new HashMap<String, List<String>>();

	/**
	 * @param nom nom logique du fichier
	 * @param fichierPhysique nom du fichier de données (ex : "nodlc00f1.fic")
	 * @param rubriques noms des rubriques, dans l'ordre
	 * @param types type de chaque rubrique (même ordre que rubriques)
	 * @param cles rubriques clés (clés simples)
	 * @param clesComposees clés composées : nom de la clé vers la liste ordonnée de ses composantes
	 */
	public HFFileDescription(String nom, String fichierPhysique, List<String> rubriques, List<String> types, List<String> cles, Map<String, List<String>> clesComposees) {
		m_strNom = nom;
		m_strFichierPhysique = fichierPhysique;
		m_tabRubriques = Collections.unmodifiableList(new ArrayList<String>(rubriques));
		// types must hold at least as many entries as rubriques. If two names fold to the same
		// text, the later index and type overwrite the earlier ones.
		for (int i = 0; i < m_tabRubriques.size(); i++) {
			final String strCle = ChaineUtils.sansCasseNiAccent(m_tabRubriques.get(i));
			m_mapIndiceRubrique.put(strCle, Integer.valueOf(i));
			m_mapTypeRubrique.put(strCle, types.get(i));
		}
		for (final String strRubrique : cles) {
			m_mapCle.put(ChaineUtils.sansCasseNiAccent(strRubrique), strRubrique);
		}
		for (final Map.Entry<String, List<String>> entree : clesComposees.entrySet()) {
			// Composite keys also go into m_mapCle, so isCle accepts them as well as simple keys.
			m_mapCle.put(ChaineUtils.sansCasseNiAccent(entree.getKey()), entree.getKey());
			m_mapCleComposee.put(ChaineUtils.sansCasseNiAccent(entree.getKey()), Collections.unmodifiableList(new ArrayList<String>(entree.getValue())));
		}
	}

	/** Nom logique du fichier, tel qu'écrit dans l'analyse. */
	public String getNom() {
		return m_strNom;
	}

	/** Nom du fichier de données (ex : "nodlc00f1.fic"). */
	public String getFichierPhysique() {
		return m_strFichierPhysique;
	}

	/** Noms des rubriques, dans l'ordre de l'analyse. */
	public List<String> getRubriques() {
		return m_tabRubriques;
	}

	/** Indice (à partir de 0) de la rubrique dans getRubriques(), ou -1 si le fichier n'a pas cette rubrique. */
	public int getIndiceRubrique(String nom) {
		final Integer nIndice = m_mapIndiceRubrique.get(ChaineUtils.sansCasseNiAccent(nom));
		return nIndice == null ? -1 : nIndice.intValue();
	}

	/** Type de la rubrique (TYPE_TEXTE, TYPE_ENTIER ou TYPE_REEL), ou null si le fichier n'a pas cette rubrique. */
	public String getTypeRubrique(String nom) {
		return m_mapTypeRubrique.get(ChaineUtils.sansCasseNiAccent(nom));
	}

	/** Vrai si le nom désigne une rubrique clé ou une clé composée du fichier. */
	public boolean isCle(String nom) {
		return m_mapCle.containsKey(ChaineUtils.sansCasseNiAccent(nom));
	}

	/** Rubriques composant la clé composée, dans l'ordre, ou null si le nom ne désigne pas une clé composée. */
	public List<String> getComposantesCle(String nom) {
		return m_mapCleComposee.get(ChaineUtils.sansCasseNiAccent(nom));
	}
}
