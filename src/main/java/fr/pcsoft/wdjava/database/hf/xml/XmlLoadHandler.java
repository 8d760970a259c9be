/*
 * Turns the SAX events of an analysis into file descriptions. A file element resets the per-file
 * state, item and compositekey elements add to it, and the closing file tag builds an
 * HFFileDescription kept in a pending list. Nothing reaches the context until finish runs. A bad
 * type, a missing attribute or an unknown key part throws a SAXException that stops the parse.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.hf.HFFileDescription;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>Handler SAX de l'analyse :</p>
 * <pre>
 * &lt;analysis name="..."&gt;
 *   &lt;file name="nodlc00f1" physical="nodlc00f1.fic"&gt;
 *     &lt;item name="nollc" type="text" key="true"/&gt;          (type : text, integer ou real ; key facultatif)
 *     &lt;compositekey name="..."&gt;&lt;part item="..."/&gt;...&lt;/compositekey&gt;
 *   &lt;/file&gt;
 * &lt;/analysis&gt;
 * </pre>
 * <p>Les fichiers lus sont remis au contexte par finish().</p>
 */
public final class XmlLoadHandler extends DefaultHandler {

	private static final String BALISE_FICHIER = "file";
	private static final String BALISE_RUBRIQUE = "item";
	private static final String BALISE_CLE_COMPOSEE = "compositekey";
	private static final String BALISE_COMPOSANTE = "part";

	private final WDHF_Contexte m_contexte;
	/**
	 * Files whose closing tag was reached, waiting for finish.
	 */
	private final List<HFFileDescription> m_tabFichiersLus = new ArrayList<HFFileDescription>();

	/* fichier en cours de lecture */
	private String m_strNomFichier = null;
	private String m_strFichierPhysique = null;
	/**
	 * These collections are reused: they are cleared at each file start after being handed to the
	 * previous HFFileDescription.
	 */
	private final List<String> m_tabRubriques = new ArrayList<String>();
	private final List<String> m_tabTypes = new ArrayList<String>();
	private final List<String> m_tabCles = new ArrayList<String>();
	/**
	 * Keyed by composite key name; a repeated name replaces the parts list, but the LinkedHashMap
	 * keeps its first position.
	 */
	private final Map<String, List<String>> m_mapClesComposees = new LinkedHashMap<String, List<String>>();
	/**
	 * Parts list of the open compositekey; it is null outside one, so part elements found there
	 * are ignored.
	 */
	private List<String> m_tabComposantes = null;

	public XmlLoadHandler(WDHF_Contexte context) {
		m_contexte = context;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		final String strBalise = nomBalise(localName, qName);
		if (strBalise.equals(BALISE_FICHIER)) {
			m_strNomFichier = attributObligatoire(attributes, "name");
			m_strFichierPhysique = attributes.getValue("physical");
			m_tabRubriques.clear();
			m_tabTypes.clear();
			m_tabCles.clear();
			m_mapClesComposees.clear();
		} else if (m_strNomFichier == null) {
			// m_strNomFichier is null before the first file and after each file closes, so
			// elements found there are skipped.
			return;
		} else if (strBalise.equals(BALISE_RUBRIQUE)) {
			final String strNom = attributObligatoire(attributes, "name");
			final String strType = attributes.getValue("type");
			// A missing type counts as TYPE_TEXTE; any value other than TYPE_TEXTE, TYPE_ENTIER or
			// TYPE_REEL aborts the parse.
			if (strType == null || strType.equals(HFFileDescription.TYPE_TEXTE)) {
				m_tabTypes.add(HFFileDescription.TYPE_TEXTE);
			} else if (strType.equals(HFFileDescription.TYPE_ENTIER) || strType.equals(HFFileDescription.TYPE_REEL)) {
				m_tabTypes.add(strType);
			} else {
				throw new SAXException("Type de rubrique inconnu : " + strType);
			}
			// Types and names are added in step, so index i of both lists describes the same item.
			m_tabRubriques.add(strNom);
			// Only the exact text "true" marks a key.
			if ("true".equals(attributes.getValue("key"))) {
				m_tabCles.add(strNom);
			}
		} else if (strBalise.equals(BALISE_CLE_COMPOSEE)) {
			m_tabComposantes = new ArrayList<String>();
			m_mapClesComposees.put(attributObligatoire(attributes, "name"), m_tabComposantes);
		} else if (strBalise.equals(BALISE_COMPOSANTE) && m_tabComposantes != null) {
			final String strRubrique = attributObligatoire(attributes, "item");
			// Only items declared earlier in the same file are accepted, so a compositekey must
			// follow the items it uses.
			if (!m_tabRubriques.contains(strRubrique)) {
				throw new SAXException("Rubrique inconnue dans la clé composée : " + strRubrique);
			}
			m_tabComposantes.add(strRubrique);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		final String strBalise = nomBalise(localName, qName);
		if (strBalise.equals(BALISE_CLE_COMPOSEE)) {
			m_tabComposantes = null;
		} else if (strBalise.equals(BALISE_FICHIER) && m_strNomFichier != null) {
			m_tabFichiersLus.add(new HFFileDescription(m_strNomFichier, m_strFichierPhysique, m_tabRubriques, m_tabTypes, m_tabCles, m_mapClesComposees));
			// Clearing the name closes the file, so later elements are ignored until the next
			// file.
			m_strNomFichier = null;
		}
	}

	/**
	 * Remet au contexte les fichiers entièrement lus.
	 */
	public void finish() {
		for (final HFFileDescription fichier : m_tabFichiersLus) {
			m_contexte.ajouterFichier(fichier);
		}
		m_tabFichiersLus.clear();
	}

	private static String nomBalise(String localName, String qName) {
		// SAX gives an empty localName when namespaces are not processed, and the qualified name
		// is used then.
		return (localName != null && localName.length() > 0) ? localName : qName;
	}

	private static String attributObligatoire(Attributes attributes, String nom) throws SAXException {
		final String strValeur = attributes.getValue(nom);
		if (strValeur == null || strValeur.length() == 0) {
			throw new SAXException("Attribut " + nom + " absent");
		}
		return strValeur;
	}
}
