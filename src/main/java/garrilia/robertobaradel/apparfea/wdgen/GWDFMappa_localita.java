/*
 * Builds a phone window for one chosen stop, given as a code and a description, where the user can
 * see the stop on a native map, get a driving or walking route to it, read text directions, or
 * view a Street View panorama. The window's two parameters land in globals in declarerGlobale, and
 * init shows the description, sets the travel type to 1 and runs code attached to IMG_Mappa. The
 * IMG_Mappa click looks the stop code up in the nodlc00f1 data file and stores its coordinates in
 * partenzacomodo. The other four bottom buttons read that value as their destination, so they have
 * a real target only after that lookup has succeeded. The map buttons show Mappacom and push HTML1
 * off-screen, while the directions and street buttons do the reverse and load an HTML page built
 * with the Google Maps JavaScript API. Each of the five bottom buttons first checks for an
 * internet connection, then refreshes the GPS position shared on the project object, falling back
 * to the last known fix.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class GWDFMappa_localita extends WDFenetre
{
	// ~ Instances de fenêtres
	// ---------------------------------------------------------------------------------
	public GWDIMG_NavBar				mWD_IMG_NavBar										;
	/**
	 * Field instances for each on-screen control. Each one is created in creerChamps and must
	 * exist before the window's initialiserObjet calls into it.
	 */
	public GWDRADTITRE					mWD_RADTITRE										;
	public GWDImage1					mWD_Image1											;
	public GWDZoneMultiligne1			mWD_ZoneMultiligne1									;
	public GWDNodo						mWD_Nodo											;
	public GWDImage2					mWD_Image2											;
	public GWDMappacom					mWD_Mappacom										;
	public GWDIMG_ZRTabBarre			mWD_IMG_ZRTabBarre									;
	public GWDIMG_Mappa					mWD_IMG_Mappa										;
	public GWDIMG_Auto					mWD_IMG_Auto										;
	public GWDIMG_Piedi					mWD_IMG_Piedi										;
	public GWDIMG_Indicazioni			mWD_IMG_Indicazioni									;
	public GWDIMG_Street				mWD_IMG_Street										;
	public GWDHTML1						mWD_HTML1											;
	public GWDImage3					mWD_Image3											;
	// ~ Variables globales
	// ---------------------------------------------------------------------------------
	public WDObjet						vWD_codicenodo										= WDVarNonAllouee.ref;
	/**
	 * desconodo holds the second window parameter, the stop description that init shows in the
	 * Nodo label. codicenodo, just above, holds the first, the key used for the nodlc00f1 lookup.
	 * Image3 passes both on unchanged.
	 */
	public WDObjet						vWD_desconodo										= WDVarNonAllouee.ref;
	/**
	 * Travel type read by the directions page: 1 gives a DRIVING request and 2 a WALKING one. init
	 * and the car button set 1, and the walking button sets 2. The map, street and directions
	 * buttons leave it alone, so directions follow the last mode chosen.
	 */
	public WDObjet						vWD_tipocarta										= WDVarNonAllouee.ref;
	/**
	 * Stop position, filled only by the IMG_Mappa click from the record's coryc (latitude) and
	 * corxc (longitude) fields. Until that succeeds it is the fresh geo position made in
	 * declarerGlobale. The routes, the directions page and Street View all use it as their
	 * destination.
	 */
	public WDObjet						vWD_partenzacomodo									= WDVarNonAllouee.ref;
	
	/**
	 * Marker click procedure, attached by its qualified name "Mappa_localita.Clicmarcatore" to the
	 * stop marker built in the IMG_Mappa click. It reads the marker's name and parses an hour and
	 * a minute value from fixed positions, but only when the name starts with "A". Any other name
	 * leaves both locals at their initial values.
	 */
	public void fWD_clicmarcatore(WDObjet marcatore)
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context
		// opened here is closed even when the body throws.
		initExecProcLocale("Clicmarcatore");
		try {
			// Var locale
			WDObjet						vWD_lettera											= new WDChaineU();
			WDObjet						vWD_ora												= new WDEntier();
			WDObjet						vWD_minuti											= new WDEntier();
			
			// Paramètre(s)
			marcatore = WDParametre.traiterParametreClasse(marcatore, 1, false, WDMarqueur.class, 111);
			
			// Takes the first character of the marker name. Stop markers are named "A" followed by
			// the stop code, so they pass the test below; a name such as "MiaPosizione" does not.
			vWD_lettera.setValeur(WDAPIChaine.gauche(marcatore.getProp(EWDPropriete.PROP_NOM), 1));
			if(vWD_lettera.opEgal("A")) {
				// milieu takes characters by 1-based start position and length. For the name
				// "A12345678", positions 2 to 5 give "1234", which val turns into ora 1234.
				// Positions 6 to 9 give "5678", so minuti becomes 5678.
				vWD_ora.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(marcatore.getProp(EWDPropriete.PROP_NOM), 2, 4)));
				vWD_minuti.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(marcatore.getProp(EWDPropriete.PROP_NOM), 6, 4)));
			}
			
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	// ~ Procédures / fonctions des variables globales
	// ---------------------------------------------------------------------------------
	public void declarerGlobale(WDObjet[] tabParam)
	{
		// The base registration runs first. Then each expected parameter is taken by position. A
		// missing one is stored as null and reported through erreurPassageParametreFenetre, with
		// the count received and the 1-based index expected.
		super.declarerGlobale(tabParam);
		WDObjet				param[]						= tabParam;
		// A null parameter array counts as zero parameters, so both checks below fail and both
		// errors are raised. For example, opening the window with one argument gives nb 1:
		// codicenodo gets that argument, and desconodo becomes null with an error for index 2.
		int					nb							= (param != null ? param.length : 0);
		if(nb > 0)
			vWD_codicenodo = param[0];
		else {
			vWD_codicenodo = null;
			erreurPassageParametreFenetre(nb, 1);
		}
		// Each global is registered by name right after it is assigned, so the name maps to the
		// value just chosen, including null for a missing parameter.
		super.ajouterVariableGlobale("codicenodo", vWD_codicenodo);
		if(1 < nb)
			vWD_desconodo = param[1];
		else {
			vWD_desconodo = null;
			erreurPassageParametreFenetre(nb, 2);
		}
		super.ajouterVariableGlobale("desconodo", vWD_desconodo);
		// The two globals below take no parameter and are recreated on every declaration. The
		// first is an integer, which init then sets to 1. The second is a geo position wrapped as
		// an object instance, so the stop lookup can set its latitude and longitude properties.
		vWD_tipocarta = new WDEntier();
		super.ajouterVariableGlobale("tipocarta", vWD_tipocarta);
		vWD_partenzacomodo = new WDInstance(new WDGeoPosition());
		super.ajouterVariableGlobale("partenzacomodo", vWD_partenzacomodo);
	}
	
	// ~ Classes de fenêtre
	// ---------------------------------------------------------------------------------
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Android activity hook. It returns the window instance held on the project object instead
		 * of building a new one, so the activity works on the same fields and globals as the rest
		 * of the program.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_localita;
		}
	}
	
	// ~ Evènement à l'initialisation de la fenêtre
	// ---------------------------------------------------------------------------------
	public void init()
	{
		// The base init runs first so the fields hold their initial values. Then the Nodo label
		// shows the description and the travel type defaults to 1 (driving). Last, code attached
		// to IMG_Mappa is run through the VM.
		super.init();

		mWD_Nodo.setValeur(vWD_desconodo);
		vWD_tipocarta.setValeur(1);
		
		// Ajout du code l'initialisation de la fenêtre
		WDAPIVM.executeTraitement(mWD_IMG_Mappa, 18);

	}
	
	// ~ Description des champs
	// ---------------------------------------------------------------------------------
	public void activerEcoute()
	{
	}
	
	/**
	 * Only constructs the field objects; none of them is configured here. initialiserObjet must
	 * run after this, because it calls initialiserObjet on every one of these fields.
	 */
	protected void creerChamps()
	{
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image1 = new GWDImage1();
		mWD_ZoneMultiligne1 = new GWDZoneMultiligne1();
		mWD_Nodo = new GWDNodo();
		mWD_Image2 = new GWDImage2();
		mWD_Mappacom = new GWDMappacom();
		mWD_IMG_ZRTabBarre = new GWDIMG_ZRTabBarre();
		mWD_IMG_Mappa = new GWDIMG_Mappa();
		mWD_IMG_Auto = new GWDIMG_Auto();
		mWD_IMG_Piedi = new GWDIMG_Piedi();
		mWD_IMG_Indicazioni = new GWDIMG_Indicazioni();
		mWD_IMG_Street = new GWDIMG_Street();
		mWD_HTML1 = new GWDHTML1();
		mWD_Image3 = new GWDImage3();
	}
	
	/**
	 * Sets the window's own properties, then initializes and registers each field by name in the
	 * same order as creerChamps. It ends with terminerInitialisation, which therefore sees all
	 * fields already added. The 320 × 460 design size is the coordinate space for every field
	 * position below.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2736090387460048881L);
		super.setChecksum("674129520");
		super.setNom("Mappa_localita");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Fermata scelta");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(196608);
		super.setImageFond("", 4, 0, 1);
		activerEcoute();
		// Each field is initialized before it is added, so the name registered with the window
		// refers to a field that is already configured.
		mWD_IMG_NavBar.initialiserObjet();
		super.ajouter("IMG_NavBar", mWD_IMG_NavBar);
		mWD_RADTITRE.initialiserObjet();
		super.ajouter("RADTITRE", mWD_RADTITRE);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_ZoneMultiligne1.initialiserObjet();
		super.ajouter("ZoneMultiligne1", mWD_ZoneMultiligne1);
		mWD_Nodo.initialiserObjet();
		super.ajouter("Nodo", mWD_Nodo);
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);
		mWD_Mappacom.initialiserObjet();
		super.ajouter("Mappacom", mWD_Mappacom);
		mWD_IMG_ZRTabBarre.initialiserObjet();
		super.ajouter("IMG_ZRTabBarre", mWD_IMG_ZRTabBarre);
		mWD_IMG_Mappa.initialiserObjet();
		super.ajouter("IMG_Mappa", mWD_IMG_Mappa);
		mWD_IMG_Auto.initialiserObjet();
		super.ajouter("IMG_Auto", mWD_IMG_Auto);
		mWD_IMG_Piedi.initialiserObjet();
		super.ajouter("IMG_Piedi", mWD_IMG_Piedi);
		mWD_IMG_Indicazioni.initialiserObjet();
		super.ajouter("IMG_Indicazioni", mWD_IMG_Indicazioni);
		mWD_IMG_Street.initialiserObjet();
		super.ajouter("IMG_Street", mWD_IMG_Street);
		mWD_HTML1.initialiserObjet();
		super.ajouter("HTML1", mWD_HTML1);
		mWD_Image3.initialiserObjet();
		super.ajouter("Image3", mWD_Image3);
		super.terminerInitialisation();
	}
	
	public int getModeActionBar()
	{
		return 0;
	}
	
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	public boolean isThemeDark()
	{
		return false;
	}
	
	/**
	 * Reports that the window uses the newer map field, which matches Mappacom being declared as a
	 * WDChampCarteV2.
	 */
	public boolean isAvecChampCarteV2()
	{
		return true;
	}
	
	public String getNomGabarit()
	{
		return "170 ActivPhone 5";
	}
	
	// ~ Sous classe(s) de la classe
	// ---------------------------------------------------------------------------------
	class GWDHTML1 extends WDChampHTML
	{
		/**
		 * Web field that hosts the generated pages for the directions and Street View buttons. It
		 * starts invisible, and the other buttons empty it each time they show the native map
		 * instead.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736107034753953289L);
			super.setChecksum("669888987");
			super.setNom("HTML1");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Column -353 parks the field off-screen: with its width of 316, its right edge sits
			// at -353 + 316 = -37, fully left of the window. It stays there until a web button
			// moves it to column 0.
			super.setPositionInitiale(-353, 85);
			super.setTailleInitiale(316, 321);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setSecuriteHTML(false);
			super.setParamZoom(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Street View button: shows HTML1 in place of the map and loads a page that asks for a
	 * panorama at partenzacomodo.
	 */
	class GWDIMG_Street extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736104754114974115L);
			super.setChecksum("658536618");
			super.setNom("IMG_Street");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The five bottom buttons share the 50-pixel bar at y 410. Each is 60 wide with a
			// 5-pixel gap, so x runs 0, 65, 130, 195 and 260 across IMG_Mappa, IMG_Auto,
			// IMG_Piedi, IMG_Indicazioni and this field, which ends at 320, the window width.
			super.setPositionInitiale(260, 410);
			super.setTailleInitiale(60, 50);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloStreet1.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		
		public void activerEcoute()
		{
			// Registers for clicks, which lets clicSurBoutonGauche below respond. Fields whose
			// activerEcoute is empty get no click handling.
			super.activerEcouteurClic();
		}
		
		
		/**
		 * Swaps the view to the web field and plays the confirmation sound. When a connection
		 * exists, it refreshes the shared GPS position and writes a self-contained HTML document
		 * into HTML1. With no connection, only the error dialog appears and HTML1 stays visible
		 * but empty.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			//Var locale
			WDObjet vWD_icona=new WDChaineU();
			WDObjet vWD_html=new WDChaineU();
			WDObjet vWD_posizioneOk=new WDEntier();

			// The map is hidden and parked at -353, the same off-screen column HTML1 uses, while
			// HTML1 moves to column 0. The IMG_Mappa, IMG_Auto and IMG_Piedi handlers do the
			// mirror-image swap.
			mWD_Mappacom.setVisible(false);
			mWD_Mappacom.setColonne(-353);

			// HTML1 is emptied before it is shown, so a page left by an earlier button is not on
			// screen while the new one is built.
			mWD_HTML1.setValeur("");
			mWD_HTML1.setVisible(true);
			mWD_HTML1.setColonne(0);

			mWD_Mappacom.setEtat(1);
			mWD_HTML1.setValeur("");
			mWD_HTML1.setEtat(0);

			vWD_icona.setValeur("");

			//Ajout du code du clic (ou double-clic) sur le champ
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			// Everything below needs the network; the offline branch ends the handler after the
			// message.
			if(WDAPINet.internetConnecte().opEgal(false)) {
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			}
			else {
				vWD_posizioneOk.setValeur(0);
				// Tries a fresh fix into the project-wide vWD_pos. ErreurDetectee reports whether
				// that call failed, and on failure the last known position is read instead.
				// posizioneOk becomes 1 when either call succeeds and stays 0 when both fail. This
				// page itself is built only from partenzacomodo.
				GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
				if(WDObjet.ErreurDetectee.opEgal(true)) {
					//non riesco a capire la tua posizione attuale
					WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
					if(WDObjet.ErreurDetectee.opEgal(false)) {
						vWD_posizioneOk.setValeur(1);
					}
				}
				else {
					vWD_posizioneOk.setValeur(1);
				}

				// Shows a wait title and the hourglass, then calls multitache before the page is
				// assembled. The hourglass and title are both reset right after HTML1 receives the
				// page.
				WDAPIFenetre.titreSuivant("Attendere prego");
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-300);

				// The page is built by appending one piece at a time, each preceded by CRLF, to a
				// single string. The script defines initialize(), and the body's onload runs it.
				vWD_html.setValeur("<html>");

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<head>") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<meta name='viewport' content='initial-scale=1, user-scalable=no'/>") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<meta http-equiv='content-type' content='text/html; charset=UTF-8'/>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<title>Punti di interesse</title>"));
				// Loads the Google Maps JavaScript API and opens the inline script block that is
				// closed near the end of the page.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<script type='text/javascript' src='http://maps.google.com/maps/api/js?sensor=false'></script><script type='text/javascript'>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("function initialize(){"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var panorama;"));
				// Injects the stop coordinates as JavaScript numbers. For example, if latitude and
				// longitude convert to 45.07 and 7.68, this adds "var Struttura001 = new
				// google.maps.LatLng(45.07, 7.68);".
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var Struttura001").opPlus(" = new google.maps.LatLng(").opPlus(WDAPINum.numeriqueVersChaine(vWD_partenzacomodo.getProp(EWDPropriete.PROP_LATITUDE))).opPlus(", ").opPlus(WDAPINum.numeriqueVersChaine(vWD_partenzacomodo.getProp(EWDPropriete.PROP_LONGITUDE))).opPlus(");"));

				// Panorama options: start at the stop, facing heading 45 with pitch 10, at zoom 1.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var panoramaOptions = {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("position: Struttura001").opPlus(","));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("pov: {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("heading: 45,"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("pitch: 10},"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("zoom: 1"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("};"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var service = new google.maps.StreetViewService();"));
				// Searches for a panorama within a radius of 50 around the stop. Only when the
				// status is OK is the panorama created in map_canvas; otherwise the div's text
				// becomes "Non esiste immagine".
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("service.getPanoramaByLocation(Struttura001").opPlus(", 50, function(result, status) {"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("if (status == google.maps.StreetViewStatus.OK) {"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("panorama = new google.maps.StreetViewPanorama(document.getElementById('map_canvas'),panoramaOptions);"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("panorama.setVisible(true);"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus(" } else {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("immagine = document.createElement('IMG');") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("document.getElementById('map_canvas').innerText = 'Non esiste immagine';") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("});") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus(""));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</script>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</head>"));
				// Body margin and padding are zeroed and map_canvas takes 100% of the width and
				// height, so the panorama or the message fills the web field.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<body style='margin:0px; padding:0px;' onload='initialize()'>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<div id='map_canvas' style='width:100%; height:100%'></div>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<noscript>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<p>Attenzione : </p>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<p>Non supportato</p>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</noscript>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</body>"));
				// The final CRLF ends the document. The whole string then replaces HTML1's value
				// in a single assignment.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</html>").opPlus("\r\n"));
				//carico la pagina html
				mWD_HTML1.setValeur(vWD_html);
				//termino
				WDAPIDivers.sablier(false);
				// Clears the wait title set before the page build; the hourglass has already been
				// turned off on the line before.
				WDAPIFenetre.titreSuivant("");
			} //fine internet c'è

		}
	}
	
	/**
	 * Text directions button. It does the same view swap and GPS refresh as the street button,
	 * then loads a page that requests a route from the current position to the stop and shows only
	 * its step list.
	 */
	class GWDIMG_Indicazioni extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736104646740111754L);
			super.setChecksum("657856632");
			super.setNom("IMG_Indicazioni");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(195, 410);
			super.setTailleInitiale(60, 50);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloIndicazioni.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(5, 1000, 1000, 500, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Builds the directions page. Unlike the street page, it reads two positions: the origin
		 * from vWD_pos and the destination from partenzacomodo. It also reads tipocarta for the
		 * travel mode.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_posizioneOk=new WDEntier();
			WDObjet vWD_html=new WDChaineU();

			mWD_Mappacom.setVisible(false);
			mWD_Mappacom.setColonne(-353);

			mWD_HTML1.setValeur("");
			mWD_HTML1.setVisible(true);
			mWD_HTML1.setColonne(0);

			mWD_Mappacom.setEtat(1);
			mWD_HTML1.setValeur("");
			mWD_HTML1.setEtat(0);

			//Ajout du code du clic (ou double-clic) sur le champ
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			if(WDAPINet.internetConnecte().opEgal(false)) {
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			}
			else {
				vWD_posizioneOk.setValeur(0);
				GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
				if(WDObjet.ErreurDetectee.opEgal(true)) {
					WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
					if(WDObjet.ErreurDetectee.opEgal(false)) {
						vWD_posizioneOk.setValeur(1);
					}
				}
				else {
					vWD_posizioneOk.setValeur(1);
				}

				WDAPIFenetre.titreSuivant("Attendere prego");
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-300);

				vWD_html.setValeur("<html>");

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<head>") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<meta name='viewport' content='initial-scale=1, user-scalable=no'/>") );
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<meta http-equiv='content-type' content='text/html; charset=UTF-8'/>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<title>Punti di interesse</title>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<script type='text/javascript' src='http://maps.google.com/maps/api/js?sensor=false'></script><script type='text/javascript'>"));
				// Declares the directions service at page scope, so calcRoute can reach it outside
				// initialize().
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var directionDisplay;"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var directionsService = new google.maps.DirectionsService();"));
				//stile mappa
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("function initialize(){"));
				// Style rules that hide business points of interest. Below, they become a styled
				// map type registered as 'nuovoStileID' and set as the map's type.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var regoleNuovoStile = [{"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("featureType: 'poi.business',"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("stylers: [{"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("visibility: 'off'"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}]"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}];"));

				// The renderer is created before the map and attached to it once the map exists.
				// calcRoute later feeds it the route and the directions_panel div.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("directionsDisplay = new google.maps.DirectionsRenderer();"));

				// The map centre is the current position from vWD_pos, at zoom 15, with the map
				// type selector control turned off.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var centromappa = new google.maps.LatLng(").opPlus(WDAPINum.numeriqueVersChaine(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LATITUDE))).opPlus(", ").opPlus(WDAPINum.numeriqueVersChaine(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LONGITUDE))).opPlus(");"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var opzionimappa = {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("zoom: 15,"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("center: centromappa,"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mapTypeId: 'nuovoStileID',"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mapTypeControl: false,"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mapTypeControlOptions: {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mapTypeIds: [google.maps.MapTypeId.ROADMAP, 'nuovoStileID']"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));
				// The map must exist before the styled type can be registered on its mapTypes and
				// selected.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var mappa = new google.maps.Map(document.getElementById('map_canvas'), opzionimappa);"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var opzioniNuovoStile = {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("name: ''"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("};"));

				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var nuovoStileMapType = new google.maps.StyledMapType("));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("regoleNuovoStile, opzioniNuovoStile);"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mappa.mapTypes.set('nuovoStileID', nuovoStileMapType);"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("mappa.setMapTypeId('nuovoStileID');"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("directionsDisplay.setMap(mappa);"));
				// calcRoute runs inside initialize, after the renderer is attached. Then
				// map_canvas is hidden, so the page shows the text steps in directions_panel
				// rather than a map.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("calcRoute();"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("document.getElementById('map_canvas').style.display='none';"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus(""));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("function calcRoute() {"));
				// Origin from the shared GPS position and destination from the stop. For example,
				// a fix at 45.07, 7.68 and a stop at 45.10, 7.70 give start (45.07,7.68) and end
				// (45.10, 7.70); there is no space after the comma in start.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var start = new google.maps.LatLng(").opPlus(WDAPINum.numeriqueVersChaine(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LATITUDE))).opPlus(",").opPlus(WDAPINum.numeriqueVersChaine(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LONGITUDE))).opPlus(");"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var end = new google.maps.LatLng(").opPlus(WDAPINum.numeriqueVersChaine(vWD_partenzacomodo.getProp(EWDPropriete.PROP_LATITUDE))).opPlus(", ").opPlus(WDAPINum.numeriqueVersChaine(vWD_partenzacomodo.getProp(EWDPropriete.PROP_LONGITUDE))).opPlus(");"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("var request = {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("origin:start,"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("destination:end,"));
				// The travel mode follows tipocarta: 1 adds DRIVING and 2 adds WALKING. Any other
				// value adds no travelMode line, so the request carries only origin and
				// destination.
				if(vWD_tipocarta.opEgal(1)){
					vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("travelMode: google.maps.DirectionsTravelMode.DRIVING"));
				}
				if(vWD_tipocarta.opEgal(2)){
					vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("travelMode: google.maps.DirectionsTravelMode.WALKING"));
				}
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("};"));
				// The route is requested asynchronously. Only when the status is OK are the
				// directions drawn and written into directions_panel; otherwise the page stays
				// blank.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("directionsService.route(request, function(response, status) {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("if (status == google.maps.DirectionsStatus.OK) {"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("directionsDisplay.setDirections(response);"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("directionsDisplay.setPanel(document.getElementById('directions_panel'));"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("});"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("}"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus(""));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</script>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</head>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<body style='margin:0px; padding:0px;' onload='initialize()'>"));
				// directions_panel gets a fixed height of 1000 pixels and sits before map_canvas,
				// which initialize hides.
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<div id='directions_panel' style=' width:100%; height:1000px'></div>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<div id='map_canvas' style=' width:100%; height:100%'></div>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<noscript>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<p>Attenzione : </p>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("<p>Non supportato</p>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</noscript>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</body>"));
				vWD_html.setValeur(vWD_html.opPlus("\r\n").opPlus("</html>").opPlus("\r\n"));
				//carico la pagina html
				mWD_HTML1.setValeur(vWD_html);
				//termino
				WDAPIDivers.sablier(false);
				WDAPIFenetre.titreSuivant("");
			}
		}
	}
	
	/**
	 * Walking route button. It brings the native map back, sets tipocarta to 2, and draws a route
	 * from the current position to the stop with start and arrival markers.
	 */
	class GWDIMG_Piedi extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736104543660217234L);
			super.setChecksum("657177192");
			super.setNom("IMG_Piedi");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(130, 410);
			super.setTailleInitiale(60, 50);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloPiedi.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(5, 1000, 1000, 500, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		/**
		 * Same flow as IMG_Auto's handler. The only differences are tipocarta 2 and itinerary mode
		 * 2; the car button passes 4.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			//Var locale
			WDObjet vWD_icona=new WDChaineU();
			WDObjet vWD_latitudine=new WDChaineU();
			WDObjet vWD_longitudine=new WDChaineU();
			WDObjet vWD_posizioneOk=new WDEntier();
			WDObjet vWD_marcatore=new WDInstance(new WDMarqueur());
			WDObjet vWD_posizionemia=new WDInstance(new WDGeoPosition());
			WDObjet vWD_posizioneArrivo=new WDInstance(new WDGeoPosition());

			// Mirror image of the street and directions swap: Mappacom is visible again at column
			// 0, while HTML1 is emptied, hidden and parked at -353.
			mWD_Mappacom.setEtat(0);
			mWD_Mappacom.setVisible(true);
			mWD_Mappacom.setColonne(0);

			mWD_HTML1.setValeur("");
			mWD_HTML1.setVisible(false);
			mWD_HTML1.setColonne(-353);
			mWD_HTML1.setEtat(1);

			// Set before the connection check, so the walking choice holds even when no route can
			// be drawn now. A later directions request will ask for WALKING.
			vWD_tipocarta.setValeur(2);

			//Ajout du code du clic (ou double-clic) sur le champ
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			if(WDAPINet.internetConnecte().opEgal(false)) {
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			}
			else {
				vWD_posizioneOk.setValeur(0);
				GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
				if(WDObjet.ErreurDetectee.opEgal(true)) {
					WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
					if(WDObjet.ErreurDetectee.opEgal(false)) {
						vWD_posizioneOk.setValeur(1);
					}
				}
				else {
					vWD_posizioneOk.setValeur(1);
				}

				// The fresh or last-known fix is assigned to a local position. It serves as both
				// the route start and the start marker's position.
				vWD_posizionemia.setValeur(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos);
				// Latitude and longitude are also formatted as text with six decimals, using the
				// "2.6f" format.
				vWD_latitudine.setValeur(WDAPINum.numeriqueVersChaine(vWD_posizionemia.getProp(EWDPropriete.PROP_LATITUDE),"2.6f"));
				vWD_longitudine.setValeur(WDAPINum.numeriqueVersChaine(vWD_posizionemia.getProp(EWDPropriete.PROP_LONGITUDE),"2.6f"));

				vWD_icona.setValeur("");
				mWD_HTML1.setValeur("");

				WDAPIFenetre.titreSuivant("Attendere prego");
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-200);

		
				// Removes every marker and route already on the map, so repeated presses do not
				// stack overlays.
				WDAPICarte.carteSupprimeTout(mWD_Mappacom);
		
				/*Calcolo il percorso, ne ho bisogno delle mie coordinate e quelle di arrivo*/
				vWD_posizioneArrivo.setProp(EWDPropriete.PROP_LATITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LATITUDE));
				// The arrival point takes partenzacomodo's latitude and longitude. The two
				// positions, start first, then form the series passed to carteAjouteItineraire.
				vWD_posizioneArrivo.setProp(EWDPropriete.PROP_LONGITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LONGITUDE));
				WDAPICarte.carteAjouteItineraire(mWD_Mappacom, new WDSerie(new WDObjet[]{vWD_posizionemia,vWD_posizioneArrivo}), 2);

				// One marker object is used twice. It is first set to the start position, named
				// "Partenza" with car.png, and added. The same object is then changed to the
				// arrival position, "Arrivo" and bus1.png, and added again.
				vWD_marcatore.setProp(EWDPropriete.PROP_POSITION,vWD_posizionemia);
				vWD_marcatore.setProp(EWDPropriete.PROP_NOM,"Partenza");
				vWD_marcatore.setProp(EWDPropriete.PROP_DESCRIPTION,"Punto di partenza");
				vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,"car.png");
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);

				vWD_marcatore.setProp(EWDPropriete.PROP_POSITION,vWD_posizioneArrivo);
				vWD_marcatore.setProp(EWDPropriete.PROP_NOM,"Arrivo");
				vWD_marcatore.setProp(EWDPropriete.PROP_DESCRIPTION,"Punto di arrivo");
				vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,"bus1.png");
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);

				// Zoom 13, with the arrival position as the map's value, places the view on the
				// stop rather than on the user.
				mWD_Mappacom.setZoom(13);
				mWD_Mappacom.setValeur(vWD_posizioneArrivo);
				WDAPIDivers.sablier(false);
				WDAPIFenetre.titreSuivant("");
			}//fine internet

		}
	}
	
	/**
	 * Driving route button. It matches IMG_Piedi except that it sets tipocarta to 1 and passes
	 * itinerary mode 4.
	 */
	class GWDIMG_Auto extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736104440580388064L);
			super.setChecksum("656563102");
			super.setNom("IMG_Auto");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(65, 410);
			super.setTailleInitiale(60, 50);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloAuto.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(5, 1000, 1000, 500, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			//Var locale
			WDObjet vWD_icona=new WDChaineU();
			WDObjet vWD_latitudine=new WDChaineU();
			WDObjet vWD_longitudine=new WDChaineU();
			WDObjet vWD_posizioneOk=new WDEntier();
			WDObjet vWD_marcatore=new WDInstance(new WDMarqueur());
			WDObjet vWD_posizionemia=new WDInstance(new WDGeoPosition());
			WDObjet vWD_posizioneArrivo=new WDInstance(new WDGeoPosition());

			mWD_Mappacom.setEtat(0);
			mWD_Mappacom.setVisible(true);
			mWD_Mappacom.setColonne(0);

			mWD_HTML1.setValeur("");
			mWD_HTML1.setVisible(false);
			mWD_HTML1.setColonne(-353);
			mWD_HTML1.setEtat(1);

			// Resets the travel type to 1 before the connection check, undoing an earlier walking
			// choice for later directions requests.
			vWD_tipocarta.setValeur(1);

			//Ajout du code du clic (ou double-clic) sur le champ
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			if(WDAPINet.internetConnecte().opEgal(false)) {
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			}
			else {
				vWD_posizioneOk.setValeur(0);
				GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
				if(WDObjet.ErreurDetectee.opEgal(true)) {
					WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
					if(WDObjet.ErreurDetectee.opEgal(false)) {
						vWD_posizioneOk.setValeur(1);
					}
				}
				else {
					vWD_posizioneOk.setValeur(1);
				}

				/*ottengo la chiamata al GPS via generale GPS*/
				vWD_posizionemia.setValeur(GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos);
				// Latitude and longitude are also formatted as text with six decimals, as in the
				// walking handler.
				vWD_latitudine.setValeur(WDAPINum.numeriqueVersChaine(vWD_posizionemia.getProp(EWDPropriete.PROP_LATITUDE),"2.6f"));
				vWD_longitudine.setValeur(WDAPINum.numeriqueVersChaine(vWD_posizionemia.getProp(EWDPropriete.PROP_LONGITUDE),"2.6f"));

				/*ripulisco le stringhe*/
				vWD_icona.setValeur("");
				mWD_HTML1.setValeur("");

				WDAPIFenetre.titreSuivant("Attendere prego");
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-200);

				/*pulisco la mappa da possibili marcatori rimasti attivi*/
				WDAPICarte.carteSupprimeTout(mWD_Mappacom);

				/*Calcolo il percorso, ne ho bisogno delle mie coordinate e quelle di arrivo*/
				vWD_posizioneArrivo.setProp(EWDPropriete.PROP_LATITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LATITUDE));
				vWD_posizioneArrivo.setProp(EWDPropriete.PROP_LONGITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LONGITUDE));
				// Passes route mode 4 here, against 2 in the walking handler. The position series
				// is the same in both: current position first, then the stop.
				WDAPICarte.carteAjouteItineraire(mWD_Mappacom, new WDSerie(new WDObjet[]{vWD_posizionemia,vWD_posizioneArrivo}), 4);

				vWD_marcatore.setProp(EWDPropriete.PROP_POSITION,vWD_posizionemia);
				vWD_marcatore.setProp(EWDPropriete.PROP_NOM,"Partenza");
				vWD_marcatore.setProp(EWDPropriete.PROP_DESCRIPTION,"Punto di partenza");
				vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,"car.png");
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);

				vWD_marcatore.setProp(EWDPropriete.PROP_POSITION,vWD_posizioneArrivo);
				vWD_marcatore.setProp(EWDPropriete.PROP_NOM,"Arrivo");
				vWD_marcatore.setProp(EWDPropriete.PROP_DESCRIPTION,"Punto di arrivo");
				vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,"bus1.png");
				WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);

				mWD_Mappacom.setZoom(13);
				mWD_Mappacom.setValeur(vWD_posizioneArrivo);
				WDAPIDivers.sablier(false);
				WDAPIFenetre.titreSuivant("");
			} //fine internet c'è

		}
	}
	
	/**
	 * Stop map button; init also runs code attached to this field through the VM.
	 */
	class GWDIMG_Mappa extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736104157111104283L);
			super.setChecksum("655120791");
			super.setNom("IMG_Mappa");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 410);
			super.setTailleInitiale(60, 50);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloMappa.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		/**
		 * The only handler that reads the data file. It looks the stop up by code, stores the
		 * coordinates in partenzacomodo for the other buttons, and adds a clickable stop marker.
		 * When a fix was obtained, it also adds a marker for the user. It then shows the map on
		 * the stop at zoom 15.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			//Var locale
			WDObjet vWD_posizioneOk=new WDEntier();
			WDObjet vWD_icona=new WDChaineU();
			WDObjet vWD_marcatore=new WDInstance(new WDMarqueur());

			// Unlike the route buttons, this handler leaves Mappacom's state and tipocarta
			// unchanged.
			mWD_Mappacom.setVisible(true);
			mWD_Mappacom.setColonne(0);

			mWD_HTML1.setValeur("");
			mWD_HTML1.setVisible(false);
			mWD_HTML1.setColonne(-353);
			mWD_HTML1.setEtat(1);

			//Ajout del codice al clic sulla parte grafica che mi attiva re il GPS
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			if(WDAPINet.internetConnecte().opEgal(false)) {
				WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			}
			else {
				// posizioneOk is read only in this handler, at the own-position marker below. It
				// becomes 1 when the fresh fix or the last-known fallback succeeds.
				vWD_posizioneOk.setValeur(0);
				GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
				if(WDObjet.ErreurDetectee.opEgal(true)) {
					WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
					if(WDObjet.ErreurDetectee.opEgal(false)) {
						vWD_posizioneOk.setValeur(1);
					}
				}
				else {
					vWD_posizioneOk.setValeur(1);
				}

				WDAPIFenetre.titreSuivant("Attendere prego");
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-200);

				/*pulisco la mappa da possibili marcatori rimasti attivi*/
				WDAPICarte.carteSupprimeTout(mWD_Mappacom);
				// Exact-match search (HIDENTIQUE) of nodlc00f1 on the key nollc for the stop code;
				// hTrouve then tells whether a record was read. When none is found, partenzacomodo
				// keeps its earlier value and no stop marker is added.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"), WDAPIHF.getRubriqueSansCasseNiAccent("nollc"), vWD_codicenodo, WDAPIHF.HIDENTIQUE);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1")).getBoolean()){
					// Coordinates are stored only when corxc is non-blank after its spaces are
					// removed; only corxc is checked here. For example, a corxc of "  " has length
					// 0 once trimmed, so nothing is stored.
					if(WDAPIChaine.taille(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc"))).opSup(0)) {									
						// coryc gives the latitude and corxc the longitude; val converts both from
						// text.
						vWD_partenzacomodo.setProp(EWDPropriete.PROP_LATITUDE,WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("coryc")));
						vWD_partenzacomodo.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc")));

						// The marker's position property is edited in place, one coordinate at a
						// time, from partenzacomodo.
						vWD_marcatore.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LATITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LATITUDE));
						vWD_marcatore.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LONGITUDE,vWD_partenzacomodo.getProp(EWDPropriete.PROP_LONGITUDE));
						// The name "A" plus the stop code is what Clicmarcatore tests. A code of
						// 1234 gives "A1234", whose first letter selects the parsing branch there.
						vWD_marcatore.setProp(EWDPropriete.PROP_NOM,new WDChaineU("A").opPlus(vWD_codicenodo));
						vWD_icona.setValeur("bus1.png");
						vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,vWD_icona);
						// Registers the window procedure Clicmarcatore, by its qualified name, as
						// the marker's click action.
						vWD_marcatore.setProp(EWDPropriete.PROP_ACTIONCLIC,new WDChaineU("Mappa_localita.Clicmarcatore"));
						WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);

					}//fine taille
				}
				// The own-position marker is added only when a fix was obtained. It reuses the
				// same marker object after the stop marker was added, overwriting position, name,
				// description and image.
				if(vWD_posizioneOk.opEgal(1)){
					vWD_marcatore.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LATITUDE,GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LATITUDE));
					vWD_marcatore.getProp(EWDPropriete.PROP_POSITION).setProp(EWDPropriete.PROP_LONGITUDE,GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.getProp(EWDPropriete.PROP_LONGITUDE));
					vWD_marcatore.setProp(EWDPropriete.PROP_NOM,"MiaPosizione");
					vWD_marcatore.setProp(EWDPropriete.PROP_DESCRIPTION,"Mia posizione attuale");
					vWD_marcatore.setProp(EWDPropriete.PROP_IMAGE,"Walkingman32.png");
					WDAPICarte.carteAjouteMarqueur(mWD_Mappacom, vWD_marcatore);
				}

				// The map is placed on partenzacomodo even when the lookup found nothing; in that
				// case it holds the earlier or initial position.
				mWD_Mappacom.setZoom(15);
				mWD_Mappacom.setValeur(vWD_partenzacomodo);
				WDAPIDivers.sablier(false);
				WDAPIFenetre.titreSuivant("");
			} //fine internet

		}
	}
	
	/**
	 * Native map field, visible at start. The map buttons bring it to column 0, and the web
	 * buttons move it to -353 and hide it.
	 */
	class GWDMappacom extends WDChampCarteV2
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090627980502060L);
			super.setChecksum("671536122");
			super.setNom("Mappacom");
			super.setType(30001);
			super.setLibelle("MapView");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// HTML1 has the same 316 × 321 size and the same y of 85, so the two fields take turns
			// in one area of the window.
			super.setPositionInitiale(2, 85);
			super.setTailleInitiale(316, 321);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setImageMarqueur("");
			super.setParamZoom(true, true);
			super.setModeCarte(1);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Back button at the top left: plays the sound and closes this window.
	 */
	class GWDImage2 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090387461031921L);
			super.setChecksum("670196199");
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
			super.setAltitude(6);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			WDAPIFenetre.ferme();
		}
	}
	
	/**
	 * Label for the stop description. Its value is set only in init, from desconodo.
	 */
	class GWDNodo extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090387460573169L);
			super.setChecksum("669735167");
			super.setNom("Nodo");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(12, 50);
			super.setTailleInitiale(296, 23);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	class GWDZoneMultiligne1 extends WDZoneMultiligne
	{
		// ~ Classes internes de la classe
		// ---------------------------------------------------------------------------------
		class GWDZoneMultiligne1_Ligne1 extends WDZoneMultiligne.LigneZMLStatique
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setHauteurInitiale(30);
				super.setVisibleInitial(true);
				super.setModeSelection(-1);
				super.terminerInitialisation();
			}
		}
		
		// ~ Instances
		// ---------------------------------------------------------------------------------
		public GWDZoneMultiligne1_Ligne1					mWD_ZoneMultiligne1_Ligne1								= new GWDZoneMultiligne1_Ligne1();
		// ~ Procédures / fonctions de la classe
		// ---------------------------------------------------------------------------------
		public void initialiserSousObjets()
		{
			// The line is initialized before ajouterLigne adds it. This whole step runs from
			// initialiserObjet, after the zone's own properties are set and before
			// terminerInitialisation.
			super.initialiserSousObjets();
			this.mWD_ZoneMultiligne1_Ligne1.initialiserObjet();
			super.ajouterLigne(this.mWD_ZoneMultiligne1_Ligne1);
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setPresenceLibelle(false);
			super.setQuid(2736090387460442097L);
			super.setChecksum("669646959");
			super.setNom("ZoneMultiligne1");
			super.setType(97);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 46);
			super.setTailleInitiale(316, 30);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setNumTab(2);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setIndiceModeleLigneDynamique(0);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -6.0, 0), -1);
			super.setCouleurSeparateur(13290186);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(29, 2807039, 11446177, 3024673, 9, 9);
			super.setStyleSelection(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, WDDegradeFactory.creerDegrade_GEN(new int[]{16092165, 15097345}, 90, null), 4, 4));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Image lying over the band at the same origin (2, 46) at altitude 3, with no click handling.
	 */
	class GWDImage1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090387460245489L);
			super.setChecksum("669409767");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 46);
			super.setTailleInitiale(316, 37);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, 13876319, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Title label with the same text as the window title, centred horizontally and vertically.
	 */
	class GWDRADTITRE extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090387460179953L);
			super.setChecksum("669341951");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Fermata scelta");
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
			super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -9.0, 0), 3);
			super.setCadreExterieur(1, -1, 5000268, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Background image for the bottom bar, 320 × 50 at y 410. It sits under the five buttons:
	 * altitude 8, against 9 to 13 for the buttons.
	 */
	class GWDIMG_ZRTabBarre extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736095751886853918L);
			super.setChecksum("681866741");
			super.setNom("IMG_ZRTabBarre");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 410);
			super.setTailleInitiale(320, 50);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, 13876319, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Top bar background, 320 × 44 at the window origin, with the lowest altitude of all fields.
	 */
	class GWDIMG_NavBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2736090387460114417L);
			super.setChecksum("669278695");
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, 13876319, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Top-right button that opens the Orari_localita_detta window as a child for the same stop.
	 */
	class GWDImage3 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMappa_localita.this.getWDFenetreThis());
			super.setQuid(2741831977054631398L);
			super.setChecksum("674428366");
			super.setNom("Image3");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(245, 2);
			super.setTailleInitiale(73, 42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaorari.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			//Ajout du code du clic (ou double-clic) sur le champ
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));

			// Passes codicenodo and then desconodo, the same order in which declarerGlobale here
			// reads its own two parameters.
			WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_detta, new WDObjet[]{vWD_codicenodo, vWD_desconodo});

		}
	}
	
}
