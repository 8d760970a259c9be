/*
 * Holds one attribute of a repeated list: its name, the file and item each line reads its value
 * from, and the control and property that display that value. The list reads getRubriqueLiee when
 * it builds each line, and calls montrer before it draws a row. montrer therefore needs
 * setChampAssocie to have been called first.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Attribut d'une zone répétée : dans chaque ligne, la valeur de la rubrique à laquelle il est lié,
 * montrée par la propriété du champ associé.
 */
public class WDAttributZR
{
	private String m_strNom = "";
	private String m_strFichier = "";
	private String m_strRubrique = "";
	private WDChamp m_champAssocie = null;
	private EWDPropriete m_propriete = EWDPropriete.PROP_VALEUR;

	/** Une nouvelle initialisation part d'un attribut sans liaison ni champ associé. */
	public void initialiserObjet()
	{
		// The name and the display property survive a new initialisation. Only the binding and the
		// control are cleared.
		m_strFichier = "";
		m_strRubrique = "";
		m_champAssocie = null;
	}

	/** L'attribut n'a pas de vue : rien à construire. */
	public void terminerInitialisation()
	{
	}

	public void setNom(String nom)
	{
		m_strNom = nom;
	}

	public String getNom()
	{
		return m_strNom;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		m_strFichier = fichier;
		m_strRubrique = rubrique;
	}

	public String getFichierLie()
	{
		return m_strFichier;
	}

	public String getRubriqueLiee()
	{
		return m_strRubrique;
	}

	public void setChampAssocie(WDChamp champ)
	{
		m_champAssocie = champ;
	}

	public WDChamp getChampAssocie()
	{
		return m_champAssocie;
	}

	/** La propriété du champ associé qui montre l'attribut (la valeur dans cette application). */
	public void setProprieteAssocie(EWDPropriete propriete)
	{
		m_propriete = propriete;
	}

	/** Le champ associé montre la valeur de l'attribut dans une ligne. */
	public void montrer(WDObjet valeur)
	{
		m_champAssocie.setProp(m_propriete, valeur);
	}
}
