/*
 * Shows a bus's last reported position and the user's own position on a map, with a back image
 * that closes the window and a refresh image that redraws the markers. declarerGlobale receives
 * the line code, the run code and a third value shown in a label, all as positional parameters,
 * and creates the connection object. init fills that connection from stored encrypted parameters,
 * attaches two data files to it and finds the run record for the system date.
 * fWD_aggiornaposizione depends on that record being current: it uses the record's vehicle field
 * to find the vehicle's message row, then places a bus marker and, when a GPS fix is available, a
 * marker for the user. Several failure paths show a message and ask the window to close.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFMappa_Info_Rete extends WDFenetre
{
	/**
	 *	Une fenêtre englobe plusieurs contrôles que l'on déclare ici
	 */
	public GWDIMG_NavBar mWD_IMG_NavBar;
	/**
	 * Control fields are constructed in creerChamps and must exist before initialiserObjet, which
	 * initializes each one and registers it under its name.
	 */
	public GWDRADTITRE mWD_RADTITRE;
	public GWDImage2 mWD_Image2;
	public GWDMappacom mWD_Mappacom;
	public GWDImage3 mWD_Image3;
	public GWDDesconodo mWD_Desconodo;
	public GWDDesconodo1 mWD_Desconodo1;
	
	/**
	 *	Variables globales de la fenêtre.
	 */
	public WDObjet vWD_codlinea = WDVarNonAllouee.ref;
	/**
	 * Window parameters, replaced in declarerGlobale by the caller's values, or by null when too
	 * few are passed; codlinea and codcorsa are the first two parts of the run key searched in
	 * init.
	 */
	public WDObjet vWD_codcorsa = WDVarNonAllouee.ref;
	public WDObjet vWD_desconodox = WDVarNonAllouee.ref;
	/**
	 * Created in declarerGlobale, then configured and opened in init; both data files read by this
	 * window are switched onto it.
	 */
	public WDHF_Connexion vWD_connessionehiper = null;
	
	/**
	 *	Procédure Clicmarcatore.
	 */
	public void fWD_clicmarcatore(WDObjet marcatore)
	{
	// Runs for a tapped marker whose click action names this procedure. Only names whose first
	// character is "A" are parsed into two numbers; any other name leaves both locals at their
	// initial value.
	initExecProcLocale("Clicmarcatore");try {
		// Ici sont déclarées les variables locales à la procédure.
		WDObjet wD_lettera = new WDChaineU();
		WDObjet wD_mezzotrovato = new WDEntier();
		WDObjet wD_corsatrovata = new WDEntier();
		// Makes sure the argument is handled as a marker object before its name property is read.
		marcatore = WDParametre.traiterParametreClasse(marcatore, 1,false,WDMarqueur.class,111);

		// Keeps only the first character of the marker name for the test below.
		wD_lettera.setValeur(WDAPIChaine.gauche(marcatore.getProp(EWDPropriete.PROP_NOM) ,1));
		{
			// si
			if (wD_lettera.opEgal("A"))
			{ 
				// Characters 2 to 5 and 6 to 9 of the name are converted to numbers, so a name
				// such as "A00120045" gives 12 and then 45.
				wD_mezzotrovato.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(marcatore.getProp(EWDPropriete.PROP_NOM) ,2,4)));
				wD_corsatrovata.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(marcatore.getProp(EWDPropriete.PROP_NOM) ,6,4)));
			} // Fin si
		}
		
	} finally {
		finExecProcLocale();
	}
	}

	/**
	 *	Procédure Aggiornaposizione.
	 */
	public void fWD_aggiornaposizione()
	{
	// Reads the vehicle field of the current corse00f_app_testa record, so the run lookup in init
	// must already have found a record. Each call from the refresh image reuses that record but
	// searches messaggi_bus again, which is how a newer bus position is picked up.
	initExecProcLocale("Aggiornaposizione");try {
		// Ici sont déclarées les variables locales à la procédure.
		WDObjet wD_posizcorretta = new WDEntier();
		WDObjet wD_latitudine = new WDChaineU();
		WDObjet wD_longitudine = new WDChaineU();
		WDObjet wD_icona = new WDChaineU();
		// One marker instance serves both the bus and the user marker, while position keeps the
		// bus coordinates for centring the map at the end.
		WDObjet wD_marker = new WDInstance(new WDMarqueur());
		WDObjet wD_position = new WDInstance(new WDGeoPosition());
		
		// Exact-match search on the chiave01 key, built from the run's vehicle value and the
		// literal "PT"; the found row supplies the bus coordinates read further down.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus"),WDAPIHF.getRubriqueSansCasseNiAccent("chiave01"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus"),WDAPIHF.getRubriqueSansCasseNiAccent("chiave01"),new String[]{WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_testa").getRubriqueSansCasseNiAccent("mezzo").getString(), "PT"}),WDAPIHF.HIDENTIQUE);
		{
			// si
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus")).getBoolean())
			{ 
				// Title and hourglass are reset before the message so the wait state set in init
				// does not remain on screen.
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur("Mezzo non localizzabile");
				WDAPIFenetre.ferme();
			} // Fin si
		}
		wD_posizcorretta.setValeur(0);

		// A fresh fix is tried first and stored in a project-level variable; ErreurDetectee then
		// tells whether that call failed.
		GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
		{
			// si
			if (WDObjet.ErreurDetectee.opEgal(true))
			{ 
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
				// Falls back to the last known position; the flag becomes 1 only if this second
				// call reports no error, otherwise the user marker is skipped.
				GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
				{
					// si
					if (WDObjet.ErreurDetectee.opEgal(false))
					{ 
						wD_posizcorretta.setValeur(1);
					} // Fin si
				}
			}
			else
			{ 
				wD_posizcorretta.setValeur(1);
			} // Fin si
		}
		WDAPIVM.multitache(-100);
		// Removes every marker first, so a refresh shows only the current bus and user positions
		// instead of adding to the earlier ones.
		WDAPICarte.carteSupprimeTout(mWD_Mappacom);
		{
			// si
			if (WDAPIChaine.val(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus").getRubriqueSansCasseNiAccent("latitudine_effettuata"))).opSup(0))
			{ 
				// Both stored coordinates are turned into text for the global conversion
				// procedure, then back into numbers with val when they are set on the geo
				// position.
				wD_latitudine.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus").getRubriqueSansCasseNiAccent("latitudine_effettuata")));
				wD_longitudine.setValeur(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus").getRubriqueSansCasseNiAccent("longitudine_effettuata")));
				// The result is read back from wD_latitudine and wD_longitudine afterwards, so the
				// conversion works on the variable it is given.
				GWDCPProcedureGlobali.fWD_converticoordinate(wD_latitudine); 
				GWDCPProcedureGlobali.fWD_converticoordinate(wD_longitudine); 
				// The bus coordinates are kept in position as well as copied into the marker,
				// because the map is centred on position at the end.
				wD_position.setProp(EWDPropriete.PROP_LATITUDE, WDAPIChaine.val(wD_latitudine));
				wD_position.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIChaine.val(wD_longitudine));
				wD_marker.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LATITUDE, wD_position.getProp(EWDPropriete.PROP_LATITUDE));
				wD_marker.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LONGITUDE, wD_position.getProp(EWDPropriete.PROP_LONGITUDE));
				// The name "Bus" starts with "B", so the "A" test in Clicmarcatore does not parse
				// it.
				wD_marker.setProp(EWDPropriete.PROP_NOM, "Bus");
				wD_icona.setValeur("bus1.png");
				wD_marker.setProp(EWDPropriete.PROP_DESCRIPTION, "Bus in arrivo");
				wD_marker.setProp(EWDPropriete.PROP_IMAGE, wD_icona);
				// The action string names the window and procedure; "Mappa_Info_Rete" matches the
				// window name set in initialiserObjet, so the two must change together.
				wD_marker.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineU("Mappa_Info_Rete.Clicmarcatore"));
				// Adds the bus marker as configured at this point; the user marker below is built
				// by editing this same object afterwards.
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, wD_marker);
			}
			else
			{ 
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur("Posizione non rilevabile");
				WDAPIFenetre.ferme();
			} // Fin si
		}
		{
			// si
			if (wD_posizcorretta.opEgal(1))
			{ 
				// The same marker object is reused. Name, description and image change; the click
				// action set in the bus branch stays on it, and Clicmarcatore reads no "M" name.
				wD_marker.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LATITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(EWDPropriete.PROP_LATITUDE));
				wD_marker.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LONGITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(EWDPropriete.PROP_LONGITUDE));
				wD_marker.setProp(EWDPropriete.PROP_NOM, "MiaPosizione");
				wD_marker.setProp(EWDPropriete.PROP_DESCRIPTION, "Mia posizione attuale");
				wD_marker.setProp(EWDPropriete.PROP_IMAGE, "Walkingman32.png");
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, wD_marker);
			} // Fin si
		}
		// Ends the wait state on the normal path; zoom 13 is applied before the map is centred.
		WDAPIDivers.sablier(false);
		WDAPIFenetre.titreSuivant("");
		mWD_Mappacom.setZoom(13);
		// Centres the map on position, which holds the bus coordinates filled in by the bus
		// branch.
		mWD_Mappacom.setValeur(wD_position);
		
	} finally {
		finExecProcLocale();
	}
	}

	/**
	 *	Déclare les variables globales passées lors de l'appel de la fenêtre.
	 *@param param Liste des variables globales passées lors de l'appel de la fenêtre
	 */
	@Override
	public void declarerGlobale(WDObjet[] param) {
		super.declarerGlobale(param);
		// Parameters are positional: index 0 is codlinea, 1 codcorsa and 2 desconodox. A missing
		// one is set to null and reported with the count received and the position expected; with
		// two parameters, for example, the first two are kept and erreurPassageParametreFenetre(2,
		// 3) is called.
		int nNbParam = param!= null ? param.length : 0;
		if (nNbParam>0) {
			vWD_codlinea = param[0];
		} else {
			vWD_codlinea = null;
			erreurPassageParametreFenetre(nNbParam, 1);
		}
		// Registration comes after the check, so each name is registered even when its value was
		// set to null.
		super.ajouterVariableGlobale("codlinea", vWD_codlinea);
		
		if (1 < nNbParam) {
			vWD_codcorsa = param[1];
		} else {
			vWD_codcorsa = null;
			erreurPassageParametreFenetre(nNbParam, 2);
		}
		super.ajouterVariableGlobale("codcorsa", vWD_codcorsa);
		
		if (2 < nNbParam) {
			vWD_desconodox = param[2];
		} else {
			vWD_desconodox = null;
			erreurPassageParametreFenetre(nNbParam, 3);
		}
		super.ajouterVariableGlobale("desconodox", vWD_desconodox);
		
		// The connection object is created here, empty; init later sets its source, user,
		// password, database and provider and then opens it.
		vWD_connessionehiper = new WDHF_Connexion("connessionehiper");
		super.ajouterVariableGlobale("connessionehiper", vWD_connessionehiper);
		
	}
	/**
	 * Relies on declarerGlobale for the parameters and the connection. It shows the third
	 * parameter in Desconodo, checks internet access, builds and opens the connection, attaches
	 * both files, finds the run record and draws the map.
	 */
	@Override
	public void init() {
		super.init();
		// Ici sont déclarées les variables locales à la fenêtre.
		WDObjet wD_oraaggiornamento = new WDDate();
		// Decryption work buffers: txtrec holds the key, txtrec1 the bytes decoded from hex,
		// txtrec2 the decrypted bytes and txtdec their text; txtrec1 and txtrec2 are reused for
		// each of the three fields.
		WDObjet wD_txtrec = new WDBuffer();
		WDObjet wD_txtrec1 = new WDBuffer();
		WDObjet wD_txtrec2 = new WDBuffer();
		WDObjet wD_txtdec = new WDChaineA();

		mWD_Desconodo.setValeur(vWD_desconodox); 
		{
			// se
			if (WDAPINet.internetConnecte().opEgal(false))
			{ 
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
				WDAPIFenetre.ferme();
			} // Fin se
		}
		// The wait title and hourglass set here are cleared at the end of fWD_aggiornaposizione
		// and on the error paths that call titreSuivant and sablier.
		WDAPIFenetre.titreSuivant("Attendere prego");
		WDAPIDivers.sablier(true);
		// One hash of a project-level value is computed once and serves as the key for all three
		// decryptions below.
		wD_txtrec.setValeur(WDAPIHash.hashChaine(0,GWDPAppOrariArfeaAndroid.vWD_raggioterra));
		// Each stored field is hex text: blanks are removed, it is converted to bytes, decrypted
		// with the shared key, and the text result is assigned to the connection. Server address,
		// user and password follow the same steps.
		wD_txtrec1.setValeur(WDAPIDiversSTD.hexaVersBuffer(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parametrinuovi").getRubriqueSansCasseNiAccent("indirizzoipserverdatinuovo")).getString()));
		wD_txtrec2.setValeur(WDAPICrypt.decrypteStandard(wD_txtrec1,wD_txtrec,1));
		wD_txtdec.setValeur(wD_txtrec2);
		vWD_connessionehiper.setSource(wD_txtdec.getString());
		wD_txtrec1.setValeur(WDAPIDiversSTD.hexaVersBuffer(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parametrinuovi").getRubriqueSansCasseNiAccent("utentedati")).getString()));
		wD_txtrec2.setValeur(WDAPICrypt.decrypteStandard(wD_txtrec1,wD_txtrec,1));
		wD_txtdec.setValeur(wD_txtrec2);
		vWD_connessionehiper.setUtilisateur(wD_txtdec.getString());
		wD_txtrec1.setValeur(WDAPIDiversSTD.hexaVersBuffer(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parametrinuovi").getRubriqueSansCasseNiAccent("passworddati")).getString()));
		wD_txtrec2.setValeur(WDAPICrypt.decrypteStandard(wD_txtrec1,wD_txtrec,1));
		wD_txtdec.setValeur(wD_txtrec2);
		vWD_connessionehiper.setMotDePasse(wD_txtdec);
		// The database name comes from the parametri file and is used as stored, without
		// decryption.
		vWD_connessionehiper.setBaseDeDonnees(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parametri").getRubriqueSansCasseNiAccent("flagtesto03")).getString());
		vWD_connessionehiper.setProvider("WinDevClientServeurHF");
		vWD_connessionehiper.setAcces(1);
		{
			// se
			if (!WDAPIHF.hOuvreConnexion(vWD_connessionehiper).getBoolean())
			{ 
				WDAPIDialogue.erreur("Servizio non attivo. Riprovare più tardi");
				WDAPIFenetre.ferme();
			} // Fin se
		}
		{
			// se
			if (!WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("messaggi_bus"),vWD_connessionehiper).getBoolean())
			{ 
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur("Servizio non attivo. Riprovare più tardi");
				WDAPIFenetre.ferme();
			} // Fin se
		}
		{
			// se
			if (!WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_testa"),vWD_connessionehiper).getBoolean())
			{ 
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur("Servizio non attivo. Riprovare più tardi");
				WDAPIFenetre.ferme();
			} // Fin se
		}
		wD_oraaggiornamento.setValeur(WDAPIDate.dateSys());
		// Exact match on keycorsadata built from line code, run code and system date; the found
		// record stays current and provides the vehicle field used by fWD_aggiornaposizione.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_testa"),WDAPIHF.getRubriqueSansCasseNiAccent("keycorsadata"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_testa"),WDAPIHF.getRubriqueSansCasseNiAccent("keycorsadata"),new String[]{vWD_codlinea.getString(), vWD_codcorsa.getString(), wD_oraaggiornamento.getString()}),WDAPIHF.HIDENTIQUE);
		{
			// si
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_testa")).getBoolean())
			{ 
				WDAPIFenetre.titreSuivant("");
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur("Mezzo non localizzabile");
				WDAPIFenetre.ferme();
			} // Fin si
		}
		// Called last because it depends on the run record located above.
		fWD_aggiornaposizione();
	}
	/**
	 *	Active toutes les règles d'écoute associees à la fenetre.
	 */
	@Override
	public void activerEcoute() {
	}
	/**
	 *	Cette méthode crée les contrôles.
	 */
	@Override
	protected void creerChamps() {
		// Only constructs the controls; their properties are set in initialiserObjet.
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image2 = new GWDImage2();
		mWD_Mappacom = new GWDMappacom();
		mWD_Image3 = new GWDImage3();
		mWD_Desconodo = new GWDDesconodo();
		mWD_Desconodo1 = new GWDDesconodo1();
	}
	/**
	 *	Initialise tous les elements associés à la fenetre.
	 */
	@Override
	public void initialiserObjet() {
		// Window properties are set first, then listeners are activated, then each control is
		// initialized before being added under its name, and terminerInitialisation ends the
		// sequence.
		super.setQuid(2741857149852935844L);
		super.setChecksum("674333178");
		super.setNom("Mappa_Info_Rete");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(2807039);
		super.setPositionInitiale(0, 0);
		// Design size is 320 by 460; the map control starts at y 122 with height 337, so it ends
		// at 459, inside that area.
		super.setTailleInitiale(320, 460);
		super.setTitre("Posizione Bus");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(196608);
		super.setImageFond("", 4, 0, 1);
		activerEcoute();
		mWD_IMG_NavBar.initialiserObjet();
		super.ajouter("IMG_NavBar", mWD_IMG_NavBar);
		mWD_RADTITRE.initialiserObjet();
		super.ajouter("RADTITRE", mWD_RADTITRE);
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);
		mWD_Mappacom.initialiserObjet();
		super.ajouter("Mappacom", mWD_Mappacom);
		mWD_Image3.initialiserObjet();
		super.ajouter("Image3", mWD_Image3);
		mWD_Desconodo.initialiserObjet();
		super.ajouter("Desconodo", mWD_Desconodo);
		mWD_Desconodo1.initialiserObjet();
		super.ajouter("Desconodo1", mWD_Desconodo1);
		super.terminerInitialisation();
	}

	/**
	 *	Activité associée à la fenêtre.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		/**
		 * Gives the activity the window instance held by the project object instead of a new one.
		 */
		@Override
		protected WDFenetre getFenetre() {
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_Info_Rete;
		}
	}

	/**
	 *	Le champ IMG_NavBar
	 */
	class GWDIMG_NavBar extends WDChampImage {

		/**
		 * Image bar across the top, 320 by 44, with no click handling; its activerEcoute registers
		 * nothing.
		 */
		public GWDIMG_NavBar() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2741857149853001380L);
			super.setChecksum("669482353");
			super.setNom("IMG_NavBar");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(2097155, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, 13876319, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}
	/**
	 *	Le champ RADTITRE
	 */
	class GWDRADTITRE extends WDLibelle {

		/**
		 * Title label at x 87 with width 146, so it ends at 233, between the back image ending at
		 * 75 and the refresh image starting at 245.
		 */
		public GWDRADTITRE() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2741857149853066916L);
			super.setChecksum("669545609");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Posizione Bus");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(87, 8);
			super.setTailleInitiale(146, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -9, 0), 3);
			super.setCadreExterieur(1, -1, 5000268, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}
	/**
	 *	Le champ Image2
	 */
	class GWDImage2 extends WDChampImage {

		/**
		 * Back image at the top left; its activerEcoute enables the click listener so clicks reach
		 * clicSurBoutonGauche.
		 */
		public GWDImage2() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2741857149853197988L);
			super.setChecksum("669678961");
			super.setNom("Image2");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(73, 42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaIndietro.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			// Plays a sound through the global procedure, then asks the window to close.
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			WDAPIFenetre.ferme();
		}
	}
	/**
	 *	Le champ Mappacom
	 */
	class GWDMappacom extends WDChampCarteV2 {

		/**
		 * Map control that fWD_aggiornaposizione clears, fills with markers, zooms and centres.
		 */
		public GWDMappacom() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2741857149853263524L);
			super.setChecksum("669782801");
			super.setNom("Mappacom");
			super.setType(30001);
			super.setLibelle("MapView");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 122);
			super.setTailleInitiale(320, 337);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setImageMarqueur("");
			super.setParamZoom(true, true);
			super.setModeCarte(1);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}
	/**
	 *	Le champ Image3
	 */
	class GWDImage3 extends WDChampImage {

		/**
		 * Refresh image at the top right, the one the Desconodo1 text asks the user to press.
		 */
		public GWDImage3() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2741857149853329060L);
			super.setChecksum("669810033");
			super.setNom("Image3");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(245, 2);
			super.setTailleInitiale(73, 42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaaggiorna.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			this.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			// Re-runs only the map update, without init's connection setup or run lookup, so it
			// uses the run record that is already current.
			GWDFMappa_Info_Rete.this.fWD_aggiornaposizione();
		}
	}
	/**
	 *	Le champ Desconodo
	 */
	class GWDDesconodo extends WDLibelle {

		/**
		 * Label whose value init replaces with the third window parameter; the "*" caption shows
		 * only until then.
		 */
		public GWDDesconodo() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2743415136384794507L);
			super.setChecksum("699913835");
			super.setNom("Desconodo");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("*");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 47);
			super.setTailleInitiale(316, 28);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7, 0), 3);
			super.setCadreExterieur(2, 2807039, 13876319, 5454848, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}
	/**
	 *	Le champ Desconodo1
	 */
	class GWDDesconodo1 extends WDLibelle {

		/**
		 * Fixed instructions label; at y 77 with height 43 it ends at 120, just above the map
		 * starting at y 122.
		 */
		public GWDDesconodo1() { }
						@Override
						public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_Info_Rete.this.getWDFenetreThis());
			super.setQuid(2743415638898706112L);
			super.setChecksum("702651925");
			super.setNom("Desconodo1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Premi aggiorna per vedere la nuova posizione\r\nViene aggiornata ogni circa 30 secondi");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 77);
			super.setTailleInitiale(316, 43);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7, 0), 3);
			super.setCadreExterieur(2, 2807039, 13876319, 5454848, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}
	/**
	 * Window settings read by the framework: maximized, no title bar, no automatic scrollbars, and
	 * use of the V2 map control that GWDMappacom extends.
	 */
	@Override
	public int getModeActionBar() {
		return 0;
	}
	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}
	@Override
	public boolean isThemeDark() {
		return false;
	}
	@Override
	public boolean isAvecChampCarteV2() {
		return true;
	}
	@Override
	public String getNomGabarit() {
		// Name of the style template applied to this window.
		return "170 ActivPhone 5";
	}
}
