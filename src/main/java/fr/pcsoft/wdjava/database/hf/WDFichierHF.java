package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Fichier de données HyperFile local : ses enregistrements, lus dans son fichier .fic (texte UTF-8 : noms des
 * rubriques séparés par des tabulations, puis un enregistrement par ligne), son enregistrement en cours et son parcours.</p>
 * <p>Les enregistrements sont lus en mémoire à la première lecture et oubliés à la fermeture ; les index sont
 * construits en mémoire, dans l'ordre de la clé parcourue.</p>
 */
public final class WDFichierHF
{
	/** Séparateur des composantes d'une valeur de clé composée (hConstruitValCle). */
	public static final String SEPARATEUR_CLE = "\u0000";

	private static String ms_strDerniereErreur = "";

	private final HFFileDescription m_description;
	/* valeurs des rubriques de l'enregistrement en cours, dans l'ordre de la description */
	private final WDObjet[] m_tabBuffer;
	private String m_strRepertoire = null;
	/* enregistrements lus, null quand le fichier est fermé */
	private List<String[]> m_tabEnregistrements = null;
	private int m_nEnregistrement = -1;
	private String m_strCleParcours = null;
	private List<Integer> m_tabParcours = null;
	private int m_nPosition = -1;
	private boolean m_bEnDehors = true;
	private boolean m_bTrouve = false;
	private String m_strCleFiltre = null;
	private String m_strValeurFiltre = null;
	/* connexion à travers laquelle le fichier est lu (hChangeConnexion), null pour un fichier local */
	private WDHF_Connexion m_connexion = null;

	public WDFichierHF(HFFileDescription description)
	{
		m_description = description;
		m_tabBuffer = new WDObjet[description.getRubriques().size()];
		for (int i = 0; i < m_tabBuffer.length; i++)
		{
			final String strType = description.getTypeRubrique(description.getRubriques().get(i));
			m_tabBuffer[i] = strType.equals(HFFileDescription.TYPE_ENTIER) ? new WDEntier() : (strType.equals(HFFileDescription.TYPE_REEL) ? new WDReel() : new WDChaineU());
		}
	}

	/** Message de la dernière erreur d'un fichier (hErreur). */
	public static String getDerniereErreur()
	{
		return ms_strDerniereErreur;
	}

	/** Une fonction HyperFile échoue : l'erreur est signalée, et levée si elle est bloquante. */
	public static void echec(String message, boolean bBloquant)
	{
		ms_strDerniereErreur = message;
		if (bBloquant)
		{
			WDErreurManager.raise(message);
		}
		WDErreurManager.reportError(message);
	}

	public String getNom()
	{
		return m_description.getNom();
	}

	/** La rubrique de l'enregistrement en cours, à lire ou à affecter. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		final int nIndice = m_description.getIndiceRubrique(nom);
		if (nIndice < 0)
		{
			echec(Messages.format("La rubrique %1 n'existe pas dans le fichier %2.", nom, getNom()), true);
		}
		return m_tabBuffer[nIndice];
	}

	/** Répertoire des données (hChangeRep) ; le fichier est fermé. */
	public void setRepertoire(String repertoire)
	{
		m_strRepertoire = repertoire.replace('\\', '/');
		fermer();
	}

	/** Fichier non redirigé (ou redirigé vers "") : il est dans le répertoire de l'application. */
	private boolean isRepertoireParDefaut()
	{
		return m_strRepertoire == null || m_strRepertoire.isEmpty();
	}

	/** Le fichier de données : dans son répertoire, le fichier dont le nom est le nom physique, sans tenir compte de la casse. */
	private File getFichierPhysique()
	{
		final File repertoire = new File(isRepertoireParDefaut() ? WDAPIFichier.fRepExe().getString() : m_strRepertoire);
		final String[] tabNoms = repertoire.list();
		for (int i = 0; tabNoms != null && i < tabNoms.length; i++)
		{
			if (tabNoms[i].equalsIgnoreCase(m_description.getFichierPhysique()))
			{
				return new File(repertoire, tabNoms[i]);
			}
		}
		return new File(repertoire, m_description.getFichierPhysique());
	}

	/** Lit les enregistrements, si le fichier n'est pas ouvert ; un fichier absent est vide (création automatique). */
	private void ouvrir()
	{
		if (m_tabEnregistrements != null)
		{
			return;
		}
		m_tabEnregistrements = new ArrayList<String[]>();
		final File fichier = m_connexion == null ? getFichierPhysique() : null;
		if (fichier != null && !fichier.exists() && isRepertoireParDefaut() && WDProjet.getInstance().getIdRessource(m_description.getFichierPhysique()) != 0)
		{
			// fichier livré avec l'application : copié dans le répertoire des données à sa première ouverture
			WDAPIFichier.fExtraitRessource(m_description.getFichierPhysique(), fichier.getPath());
		}
		if (fichier != null && !fichier.exists())
		{
			return;
		}
		try
		{
			final List<String> tabLignes = fichier != null ? Files.readAllLines(fichier.toPath(), StandardCharsets.UTF_8) : m_connexion.lire(m_description.getNom());
			final String[] tabColonnes = tabLignes.isEmpty() ? new String[0] : tabLignes.get(0).split("\t", -1);
			for (final String strLigne : tabLignes.subList(Math.min(1, tabLignes.size()), tabLignes.size()))
			{
				if (strLigne.isEmpty())
				{
					continue;
				}
				final String[] tabValeurs = strLigne.split("\t", -1);
				final String[] tabEnregistrement = new String[m_tabBuffer.length];
				for (int i = 0; i < tabEnregistrement.length; i++)
				{
					tabEnregistrement[i] = "";
				}
				for (int j = 0; j < tabValeurs.length && j < tabColonnes.length; j++)
				{
					final int nIndice = m_description.getIndiceRubrique(tabColonnes[j]);
					if (nIndice >= 0)
					{
						tabEnregistrement[nIndice] = tabValeurs[j];
					}
				}
				m_tabEnregistrements.add(tabEnregistrement);
			}
		}
		catch (IOException e)
		{
			echec(Messages.format("Impossible de lire le fichier %1 : %2", fichier != null ? fichier.getPath() : m_description.getNom(), e.getMessage()), false);
		}
	}

	/** Ferme le fichier : enregistrements, enregistrement en cours, parcours et filtre sont oubliés. */
	public void fermer()
	{
		m_tabEnregistrements = null;
		m_nEnregistrement = -1;
		m_tabParcours = null;
		m_bEnDehors = true;
		m_strCleFiltre = null;
	}

	/** Première ligne du fichier : les noms des rubriques. */
	private String entete()
	{
		return String.join("\t", m_description.getRubriques()) + "\n";
	}

	/** Crée le fichier de données, vide ; lève une erreur si le fichier ne peut pas être écrit. */
	public void creer()
	{
		final File fichier = getFichierPhysique();
		try (Writer ecrivain = new OutputStreamWriter(new FileOutputStream(fichier), StandardCharsets.UTF_8))
		{
			ecrivain.write(entete());
		}
		catch (IOException e)
		{
			echec(Messages.format("Impossible de créer le fichier %1 : %2", fichier.getPath(), e.getMessage()), true);
		}
		fermer();
		m_tabEnregistrements = new ArrayList<String[]>();
	}

	/** Vide l'enregistrement en cours. */
	public void raz()
	{
		for (final WDObjet valeur : m_tabBuffer)
		{
			valeur.razVariable();
		}
	}

	/** Ajoute l'enregistrement en cours à la fin du fichier ; il devient l'enregistrement en cours. */
	public void ajouter()
	{
		ouvrir();
		final File fichier = getFichierPhysique();
		final String[] tabEnregistrement = new String[m_tabBuffer.length];
		for (int i = 0; i < tabEnregistrement.length; i++)
		{
			tabEnregistrement[i] = m_tabBuffer[i].getString();
		}
		final boolean bExiste = fichier.exists();
		try (Writer ecrivain = new OutputStreamWriter(new FileOutputStream(fichier, true), StandardCharsets.UTF_8))
		{
			ecrivain.write((bExiste ? "" : entete()) + String.join("\t", tabEnregistrement) + "\n");
		}
		catch (IOException e)
		{
			echec(Messages.format("Impossible d'écrire dans le fichier %1 : %2", fichier.getPath(), e.getMessage()), false);
			return;
		}
		m_tabEnregistrements.add(tabEnregistrement);
		m_nEnregistrement = m_tabEnregistrements.size() - 1;
		m_tabParcours = null;
	}

	/** Ne garde, dans les parcours, que les enregistrements dont la clé vaut la valeur (hFiltre). */
	public void filtrer(String cle, String valeur)
	{
		verifierCle(cle);
		m_strCleFiltre = cle;
		m_strValeurFiltre = valeur;
	}

	private void verifierCle(String cle)
	{
		if (cle != null && !m_description.isCle(cle))
		{
			echec(Messages.format("La rubrique %1 n'est pas une clé du fichier %2.", cle, getNom()), true);
		}
	}

	/** Compare la clé de l'enregistrement à une valeur de clé (composantes séparées par SEPARATEUR_CLE). */
	private int comparer(String[] enregistrement, String cle, String valeur, boolean bGenerique)
	{
		final List<String> tabComposantes = composantes(cle);
		final String[] tabValeurs = valeur.split(SEPARATEUR_CLE, -1);
		for (int i = 0; i < tabComposantes.size() && i < tabValeurs.length; i++)
		{
			final String strValeur = enregistrement[m_description.getIndiceRubrique(tabComposantes.get(i))];
			final int nComparaison = (bGenerique && !isNumerique(tabComposantes.get(i)) && strValeur.startsWith(tabValeurs[i])) ? 0 : comparer(tabComposantes.get(i), strValeur, tabValeurs[i]);
			if (nComparaison != 0)
			{
				return nComparaison;
			}
		}
		return 0;
	}

	/** Texte comparé comme texte, rubrique numérique comparée numériquement. */
	private int comparer(String rubrique, String valeur1, String valeur2)
	{
		return isNumerique(rubrique) ? Double.compare(Conversion.toDouble(valeur1), Conversion.toDouble(valeur2)) : valeur1.compareTo(valeur2);
	}

	private boolean isNumerique(String rubrique)
	{
		return !m_description.getTypeRubrique(rubrique).equals(HFFileDescription.TYPE_TEXTE);
	}

	private List<String> composantes(String cle)
	{
		final List<String> tabComposantes = m_description.getComposantesCle(cle);
		return tabComposantes != null ? tabComposantes : Collections.singletonList(cle);
	}

	/** Numéros des enregistrements qui passent le filtre, dans l'ordre de la clé (dans l'ordre du fichier sans clé). */
	private List<Integer> trier(final String cle)
	{
		ouvrir();
		verifierCle(cle);
		final List<Integer> tabOrdre = new ArrayList<Integer>();
		for (int i = 0; i < m_tabEnregistrements.size(); i++)
		{
			if (m_strCleFiltre == null || comparer(m_tabEnregistrements.get(i), m_strCleFiltre, m_strValeurFiltre, false) == 0)
			{
				tabOrdre.add(Integer.valueOf(i));
			}
		}
		if (cle != null)
		{
			final List<String> tabComposantes = composantes(cle);
			tabOrdre.sort((a, b) -> {
				for (final String strRubrique : tabComposantes)
				{
					final int nIndice = m_description.getIndiceRubrique(strRubrique);
					final int nComparaison = comparer(strRubrique, m_tabEnregistrements.get(a)[nIndice], m_tabEnregistrements.get(b)[nIndice]);
					if (nComparaison != 0)
					{
						return nComparaison;
					}
				}
				return 0;
			});
		}
		return tabOrdre;
	}

	/** Lit l'enregistrement à la position du parcours ; hors du parcours, hEnDehors devient vrai. */
	private void lirePosition()
	{
		m_bEnDehors = m_nPosition < 0 || m_nPosition >= m_tabParcours.size();
		m_bTrouve = !m_bEnDehors;
		if (!m_bEnDehors)
		{
			lireEnregistrement(m_tabParcours.get(m_nPosition).intValue());
		}
	}

	private void lireEnregistrement(int numero)
	{
		m_nEnregistrement = numero;
		final String[] tabEnregistrement = m_tabEnregistrements.get(numero);
		for (int i = 0; i < m_tabBuffer.length; i++)
		{
			m_tabBuffer[i].setValeur(tabEnregistrement[i]);
		}
	}

	/** Premier enregistrement dans l'ordre de la clé (du fichier, sans clé). */
	public void lirePremier(String cle)
	{
		m_tabParcours = trier(cle);
		m_strCleParcours = cle;
		m_nPosition = 0;
		lirePosition();
	}

	/** Enregistrement suivant l'enregistrement en cours dans l'ordre de la clé. */
	public void lireSuivant(String cle)
	{
		if (m_tabParcours == null || (cle != null && !cle.equalsIgnoreCase(m_strCleParcours)))
		{
			m_tabParcours = trier(cle);
			m_strCleParcours = cle;
			m_nPosition = m_tabParcours.indexOf(Integer.valueOf(m_nEnregistrement));
		}
		m_nPosition++;
		lirePosition();
	}

	/** Le fichier est désormais lu à travers la connexion. */
	public void setConnexion(WDHF_Connexion connexion)
	{
		m_connexion = connexion;
		fermer();
	}

	/** Premier enregistrement dont la clé vaut la valeur (bIdentique) ou commence par elle ; un fichier lu à travers une connexion est relu sur le serveur. */
	public void lireRecherche(String cle, String valeur, boolean bIdentique)
	{
		if (m_connexion != null)
		{
			m_tabEnregistrements = null;
		}
		m_tabParcours = trier(cle);
		m_strCleParcours = cle;
		m_nPosition = m_tabParcours.size();
		for (int i = 0; i < m_tabParcours.size(); i++)
		{
			if (comparer(m_tabEnregistrements.get(m_tabParcours.get(i).intValue()), cle, valeur, !bIdentique) == 0)
			{
				m_nPosition = i;
				break;
			}
		}
		lirePosition();
	}

	/** Numéro de l'enregistrement en cours, ou null s'il n'y en a pas. */
	public Integer getCurrent()
	{
		return m_nEnregistrement < 0 ? null : Integer.valueOf(m_nEnregistrement);
	}

	/** Relit l'enregistrement de ce numéro, qui devient la position du parcours ; faux s'il n'est pas dans le parcours. */
	public boolean positionner(int numero)
	{
		final int nPosition = m_tabParcours == null ? -1 : m_tabParcours.indexOf(Integer.valueOf(numero));
		if (nPosition < 0)
		{
			return false;
		}
		m_nPosition = nPosition;
		lirePosition();
		return true;
	}

	public boolean isEnDehors()
	{
		return m_bEnDehors;
	}

	public boolean isTrouve()
	{
		return m_bTrouve;
	}
}
