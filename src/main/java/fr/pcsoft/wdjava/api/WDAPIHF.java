/*
 * HyperFile functions over data files described in the project's analysis. The analysis is parsed
 * once, on the first file request, into a static context. Each WDFichierHF is built from its
 * description and cached under a normalized name, so every caller shares one object with its
 * current record and position. The read, search and filter calls delegate to that object and judge
 * success from its out-of-range or found flags.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.database.hf.HFFileDescription;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Fonctions HyperFile sur les fichiers de données locaux décrits dans l'analyse du projet.</p>
 * <p>Chaque fonction efface ErreurDetectee au départ et la positionne en cas d'échec (hErreur en donne le message).</p>
 */
public final class WDAPIHF
{
	/** Mode de hLitRecherche : la valeur exacte de la clé. */
	public static final long HIDENTIQUE = 524288L;

	/**
	 * The parsed analysis, which stays null until the first call to getFichierSansCasseNiAccent.
	 */
	private static WDHF_Contexte ms_contexte = null;
	/**
	 * Files already built, keyed by the name after ChaineUtils.sansCasseNiAccent, so spellings
	 * that map to the same key share one object.
	 */
	private static final Map<String, WDFichierHF> ms_mapFichiers = new HashMap<String, WDFichierHF>();

	/** Le fichier de ce nom (sans casse ni accents) décrit dans l'analyse, lue à la première demande. */
	public static WDFichierHF getFichierSansCasseNiAccent(String nom)
	{
		if (ms_contexte == null)
		{
			final Context contexte = WDProjet.getInstance().getContexte();
			// The analysis is the raw resource named after the project's analysis. When there is
			// no such resource, null is passed to charger.
			final int nId = contexte.getResources().getIdentifier(WDProjet.getInstance().getNomAnalyse(), "raw", contexte.getPackageName());
			ms_contexte = WDHF_Contexte.charger(nId == 0 ? null : contexte.getResources().openRawResource(nId));
			if (ms_contexte == null)
			{
				// When charger gives no context, echec is called with the message before any file
				// lookup is tried.
				WDFichierHF.echec(Messages.format("Impossible de lire l'analyse %1.", WDProjet.getInstance().getNomAnalyse()), true);
			}
		}
		final String strNom = ChaineUtils.sansCasseNiAccent(nom);
		WDFichierHF fichier = ms_mapFichiers.get(strNom);
		if (fichier == null)
		{
			// The description is looked up with the name as given, while the cache uses the
			// normalized key.
			final HFFileDescription description = ms_contexte.getFichier(nom);
			if (description == null)
			{
				WDFichierHF.echec(Messages.format("Le fichier %1 n'est pas décrit dans l'analyse.", nom), true);
			}
			fichier = new WDFichierHF(description);
			// The file is cached so later calls reuse the same object and keep its position.
			ms_mapFichiers.put(strNom, fichier);
		}
		return fichier;
	}

	/** Nom d'une rubrique (clé de parcours ou de recherche). */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaineU(nom);
	}

	public static WDBooleen hLitPremier(WDFichierHF fichier)
	{
		return hLitPremier(fichier, null);
	}

	/** Lit le premier enregistrement dans l'ordre de la clé ; vrai si un enregistrement est lu. */
	public static WDBooleen hLitPremier(WDFichierHF fichier, WDObjet cle)
	{
		WDErreurManager.effacer();
		fichier.lirePremier(cle == null ? null : cle.getString());
		// True when the read left the file on a record, as reported by isEnDehors after the call.
		return new WDBooleen(!fichier.isEnDehors());
	}

	public static WDBooleen hLitSuivant(WDFichierHF fichier, WDObjet cle)
	{
		WDErreurManager.effacer();
		fichier.lireSuivant(cle.getString());
		return new WDBooleen(!fichier.isEnDehors());
	}

	/** Lit le premier enregistrement dont la clé vaut la valeur (mode HIDENTIQUE) ou commence par elle. */
	public static WDBooleen hLitRecherche(WDFichierHF fichier, WDObjet cle, WDObjet valeur, long mode)
	{
		WDErreurManager.effacer();
		// Only the HIDENTIQUE bit of mode is tested, and other flags combined with it are ignored.
		// With the bit set the match is exact; with 0 it is a prefix match.
		fichier.lireRecherche(cle.getString(), valeur.getString(), (mode & HIDENTIQUE) != 0);
		// Unlike the reads, success here comes from isTrouve rather than isEnDehors.
		return new WDBooleen(fichier.isTrouve());
	}

	public static WDBooleen hEnDehors(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		return new WDBooleen(fichier.isEnDehors());
	}

	public static WDBooleen hTrouve(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		return new WDBooleen(fichier.isTrouve());
	}

	public static void hRaz(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		fichier.raz();
	}

	/** Écrit l'enregistrement en cours à la fin du fichier. */
	public static WDBooleen hAjoute(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		fichier.ajouter();
		// Success is read from the global ErreurDetectee, which was cleared at the start, so the
		// result is false only if ajouter reported an error.
		return new WDBooleen(!WDObjet.ErreurDetectee.getBoolean());
	}

	public static void hFerme(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		fichier.fermer();
	}

	/** Crée le fichier de données, vide ; un échec lève une erreur dont hErreur donne le message. */
	public static WDBooleen hCreation(WDFichierHF fichier)
	{
		WDErreurManager.effacer();
		fichier.creer();
		// Returns true whenever creer returns normally.
		return new WDBooleen(true);
	}

	public static WDBooleen hChangeRep(WDFichierHF fichier, String repertoire)
	{
		WDErreurManager.effacer();
		fichier.setRepertoire(repertoire);
		return new WDBooleen(true);
	}

	/** Les parcours sur le fichier ne donnent plus que les enregistrements dont la clé vaut la valeur ; renvoie la clé. */
	public static WDChaineU hFiltre(WDFichierHF fichier, WDObjet cle, WDObjet valeur)
	{
		WDErreurManager.effacer();
		fichier.filtrer(cle.getString(), valeur.getString());
		// The key name is returned, so the caller can pass it to later reads on the filtered file.
		return new WDChaineU(cle.getString());
	}

	/** Valeur d'une clé (composée) à partir des valeurs de ses composantes. */
	public static WDChaineU hConstruitValCle(WDFichierHF fichier, WDObjet cle, String[] valeurs)
	{
		WDErreurManager.effacer();
		// fichier and cle are not read. The component values are joined in order with
		// SEPARATEUR_CLE between them, so two values give the first, the separator, then the
		// second.
		return new WDChaineU(String.join(WDFichierHF.SEPARATEUR_CLE, valeurs));
	}

	/** Message de la dernière erreur HyperFile. */
	public static WDChaineU hErreur()
	{
		WDErreurManager.effacer();
		return new WDChaineU(WDFichierHF.getDerniereErreur());
	}

	/** Ouvre la connexion au serveur de données ; faux quand il ne l'accepte pas (hErreur donne la raison). */
	public static WDBooleen hOuvreConnexion(WDObjet connexion)
	{
		WDErreurManager.effacer();
		// The argument's getValeur must hold a WDHF_Connexion, or the cast fails.
		return new WDBooleen(((WDHF_Connexion) connexion.getValeur()).ouvrir());
	}

	/** Le fichier est désormais lu sur le serveur de la connexion ; faux quand elle ne peut pas s'ouvrir. */
	public static WDBooleen hChangeConnexion(WDFichierHF fichier, WDObjet connexion)
	{
		WDErreurManager.effacer();
		WDHF_Connexion hfConnexion = (WDHF_Connexion) connexion.getValeur();
		// An open connection is reused and a closed one is opened first. When the opening fails,
		// the file keeps its previous connection.
		if (!hfConnexion.isOuverte() && !hfConnexion.ouvrir())
		{
			return new WDBooleen(false);
		}
		fichier.setConnexion(hfConnexion);
		return new WDBooleen(true);
	}
}
