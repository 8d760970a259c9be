/*
 * Builds the full-screen "Info_Rete" window: a top bar with a back image and a title, three column
 * headings, and a repeating zone that lists the records of the in-memory file calcolo00f1. Each
 * row shows a place description, a distance and a run count, and carries hidden code and
 * coordinate fields. The controls are created in creerChamps, then configured and registered in
 * initialiserObjet. That method reads every control field, so creerChamps must have run first.
 * Picking a row plays a sound and opens the Corse_Rete_Vicino child window with that row's code
 * and description. The back image closes the window. The nested WDActiviteFenetre hands the
 * project's shared instance of this window to the activity layer.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDFInfo_Rete extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/////////////////////////
	// Liste des procédures
	public void fWD_clicmarcatore(fr.pcsoft.wdjava.core.WDObjet pMarcatore) {
		// Opens the local-procedure context that the finally block closes with finExecProcLocale,
		// so the pair stays balanced even when a conversion below throws.
		initExecProcLocale("Clicmarcatore");
		try
		{
			// The three locals live only for this call. Nothing here stores them in a field or
			// returns them, so the decoded codes end when the procedure returns.
			WDObjet lettera = new WDChaineU();
			WDObjet invalOrigine = new WDEntier();
			WDObjet invalDestinazione = new WDEntier();
			// Converts the raw first argument into a WDMarqueur-typed object. The 1 is the
			// parameter's position; the later property reads all go through this converted value,
			// not the raw argument.
			WDObjet Marcatore = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreClasse(pMarcatore, 1, false, fr.pcsoft.wdjava.geo.map.WDMarqueur.class, 111);

			// Takes one character from the left of the marker's name, so lettera holds the first
			// character. An empty name yields an empty string, which fails the "A" test below, and
			// both codes then keep their initial values.
			lettera.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(Marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM), 1));
			// Marker names starting with "A" carry two 4-digit codes after the prefix
			if (lettera.opEgal("A"))
			{
				// Reads the four characters starting at position 2 of the name, just after the
				// prefix, and converts them with val. For a name "A00120034" this picks "0012" and
				// stores 12.
				invalOrigine.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(Marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM), 2, 4)));
				// Reads the next four characters, positions 6 to 9. For "A00120034" that is
				// "0034", stored as 34. A name shorter than nine characters gives fewer digits
				// here.
				invalDestinazione.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(Marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM), 6, 4)));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/////////////////////////
	// Liste des variables globales
	public fr.pcsoft.wdjava.core.WDObjet vWD_tipocarta = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Also a placeholder until declarerGlobale wraps a new geographic position in an instance
	 * holder and stores it here.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_partenzacomodo = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

	/**
	 * Lets the superclass process the parameter table first, then allocates both window globals
	 * and registers each under the name that other code uses to find it by name. Re-running this
	 * replaces the objects, which drops any values set earlier.
	 */
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] param_table) {
		super.declarerGlobale(param_table); 
		vWD_tipocarta = new WDEntier();
		super.ajouterVariableGlobale("tipocarta", vWD_tipocarta);
		// Wraps a fresh, empty WDGeoPosition in a WDInstance, so the global holds an object
		// reference rather than a plain value.
		vWD_partenzacomodo = new WDInstance(new fr.pcsoft.wdjava.geo.WDGeoPosition());
		super.ajouterVariableGlobale("partenzacomodo", vWD_partenzacomodo);
	}


	@Override
	public void init()
	{
		// Runs the superclass initialisation before the window's own start-up, so tipocarta is set
		// and the toast appears only after the base window is ready.
		super.init();
		// Sets tipocarta to 1 every time the window initialises, overwriting the 0 that
		// declarerGlobale's new WDEntier started with.
		vWD_tipocarta.setValeur(1);
		// Shows a short toast telling the user they pressed the network info button. The three
		// numeric arguments are passed through unchanged to the toast API.
		fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Hai premuto il pulsante info rete", 0, 2, 1);
	}


	/**
	 * Left empty on purpose: the window itself listens for no events. Clicks and row selection are
	 * enabled by the controls that override activerEcoute with a listener call.
	 */
	@Override
	public void activerEcoute()
	{
		}


	///////////////////////
	// Liste des contrôles
	public GWDIMG_NavBar mWD_IMG_NavBar;
	public GWDRADTITRE mWD_RADTITRE;
	public GWDImage2 mWD_Image2;
	public GWDLibelle1 mWD_Libelle1;
	public GWDLibelle2 mWD_Libelle2;
	public GWDLibelle3 mWD_Libelle3;
	public GWDZoneRepetee_Calcolo00f1 mWD_ZoneRepetee_Calcolo00f1;
	public GWDLibelle4 mWD_Libelle4;

	/**
	 * Instantiates each control. The control classes are inner classes, so each one is bound to
	 * this window instance, which they reach through GWDFInfo_Rete.this when they call setFenetre.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image2 = new GWDImage2();
		mWD_Libelle1 = new GWDLibelle1();
		mWD_Libelle2 = new GWDLibelle2();
		mWD_Libelle3 = new GWDLibelle3();
		mWD_ZoneRepetee_Calcolo00f1 = new GWDZoneRepetee_Calcolo00f1();
		mWD_Libelle4 = new GWDLibelle4();
	}



	/**
	 * Sets the window's own properties, then for each control calls initialiserObjet before
	 * ajouter, so a control is fully configured when it is registered. terminerInitialisation
	 * comes last, after every child is registered.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2741855311605194697L);
		super.setChecksum("672594291");
		// The name the window is registered under. It differs from the Java class name, so lookups
		// by name must use "Info_Rete".
		super.setNom("Info_Rete");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The 320 by 460 size is what the child layout fits into. The navigation bar spans the
		// full 320 width, and the repeating zone starts at y 96 with height 362, ending at 458,
		// just inside the 460 height.
		super.setTailleInitiale(320, 460);
		super.setTitre("Info Rete");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(196608);
		super.setImageFond("", 4, 0, 1);
		// Called before any child is added. For this class it does nothing, but a listener added
		// to the window's activerEcoute would be registered at this point.
		activerEcoute();

		mWD_IMG_NavBar.initialiserObjet();
		// The registration names, not the Java field names, are the ones name-based lookups see.
		// Several of them carry accented letters, such as "Libellé1".
		super.ajouter("IMG_NavBar", mWD_IMG_NavBar);

		mWD_RADTITRE.initialiserObjet();
		super.ajouter("RADTITRE", mWD_RADTITRE);

		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);

		mWD_Libelle1.initialiserObjet();
		super.ajouter("Libellé1", mWD_Libelle1);

		mWD_Libelle2.initialiserObjet();
		super.ajouter("Libellé2", mWD_Libelle2);

		mWD_Libelle3.initialiserObjet();
		super.ajouter("Libellé3", mWD_Libelle3);

		mWD_ZoneRepetee_Calcolo00f1.initialiserObjet();
		// The repeating zone is registered like the other controls. Its own initialiserObjet has
		// already built its row fields and attributes by this point.
		super.ajouter("ZoneRépétée_Calcolo00f1", mWD_ZoneRepetee_Calcolo00f1);

		mWD_Libelle4.initialiserObjet();
		super.ajouter("Libellé4", mWD_Libelle4);

		super.terminerInitialisation();
	}


	/**
	 * These constant overrides answer the framework's layout queries. The window is maximised, has
	 * no title bar and no automatic scroll bar, and uses a light theme, so only the controls below
	 * draw the header.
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
	public String getNomGabarit()
	{
		// Names the layout template applied to this window. The framework looks the template up by
		// this exact string.
		return "170 ActivPhone 5";
	}



	/**
	 * Full-width strip across the top of the window, 320 by 44 at the origin. It listens for no
	 * events, and the back image and the title are placed over it.
	 */
	class GWDIMG_NavBar extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2741855311605260233L);
			super.setChecksum("667743466");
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
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// The first anchoring value differs between controls (8, 4, 0, 10 in this window),
			// which sets how each one follows resizing. The repeated 1000 values are passed
			// through as given.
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


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Title label for the top bar. At x 87 with width 146 it is centred in the 320-wide window,
	 * since 87 + 146 + 87 = 320.
	 */
	class GWDRADTITRE extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2741855311605325769L);
			super.setChecksum("667806722");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Info Rete");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(87, 8);
			super.setTailleInitiale(146, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			// Its third anchoring value is 500, where the other controls pass 1000. It is the only
			// control in this window that differs there.
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -9.0, 0), 3);
			super.setCadreExterieur(1, -1, 5000268, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Back button drawn as an image, 73 by 42 at (2,2), so it sits inside the 44-high navigation
	 * bar. Its higher altitude value keeps it separate from the bar's altitude 1.
	 */
	class GWDImage2 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2741855311605653449L);
			super.setChecksum("668136682");
			super.setNom("Image2");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(73, 42);
			// The initial image is given as a path string. The control loads whatever file the
			// framework resolves from it.
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaIndietro.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			// Runs the base click handling before the window's own steps, so the default behaviour
			// is not skipped when the window closes.
			super.clicSurBoutonGauche();
			// Back button: play the click sound and close the window
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}


		@Override
		public void activerEcoute()
		{
			// Without this listener registration, clicSurBoutonGauche would never be called, and
			// the back image would not close the window.
			super.activerEcouteurClic();
		}


	}


	/**
	 * First column heading, 187 wide from x 2, so it covers x 2 to 189. That sits over the row
	 * description field, which spans x 2 to 186.
	 */
	class GWDLibelle1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2742031134668310835L);
			super.setChecksum("654636373");
			super.setNom("Libellé1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Nome Località");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 77);
			super.setTailleInitiale(187, 17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7.0, 0), 3);
			super.setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Middle column heading from x 188, 52 wide, so it ends at 240. It lines up with the row
	 * distance field at x 188 (width 48). The leading spaces in its text shift the word to the
	 * right within the label.
	 */
	class GWDLibelle2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2742031134668441907L);
			super.setChecksum("654767445");
			super.setNom("Libellé2");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("   Metri");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(188, 77);
			super.setTailleInitiale(52, 17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7.0, 0), 3);
			super.setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Right column heading from x 240, 78 wide, reaching x 318. It sits over the run-count field
	 * at x 238 and the bullet image at x 281.
	 */
	class GWDLibelle3 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2742031134668572979L);
			super.setChecksum("654898517");
			super.setNom("Libellé3");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Corse");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(240, 77);
			super.setTailleInitiale(78, 17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7.0, 0), 3);
			super.setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Instruction line between the top bar (which ends at y 44) and the column headings (at y 77).
	 * It spans 316 by 29 from (2,46).
	 */
	class GWDLibelle4 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			super.setQuid(2742033647230989077L);
			super.setChecksum("661447040");
			super.setNom("Libellé4");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Scegli la località di cui vuoi monitorare la corsa");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 46);
			super.setTailleInitiale(316, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 2807039, creerPolice("Comic Sans MS", -7.0, 0), 3);
			super.setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Lists calcolo00f1 records, one 36-pixel-high row each, with two attributes that expose each
	 * row's code and description for use when a row is selected. The row controls are created when
	 * this object is constructed, before initialiserSousObjets configures them.
	 */
	class GWDZoneRepetee_Calcolo00f1 extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire
	{
		/**
		 * These initialisers run when the zone object is constructed, so the fields are non-null
		 * by the time the attributes below refer to mWD_NOLLC and mWD_Des_nodo.
		 */
		public GWDATT_Nollc mWD_ATT_Nollc = new GWDATT_Nollc();
		public GWDATT_Descnodo mWD_ATT_Descnodo = new GWDATT_Descnodo();
		public GWDNOLLC mWD_NOLLC = new GWDNOLLC();
		public GWDCORXC mWD_CORXC = new GWDCORXC();
		public GWDCORYC mWD_CORYC = new GWDCORYC();
		public GWDNumerocorse mWD_Numerocorse = new GWDNumerocorse();
		public GWDDes_nodo mWD_Des_nodo = new GWDDes_nodo();
		public GWDDistanza mWD_Distanza = new GWDDistanza();
		public GWDIMG_Puce mWD_IMG_Puce = new GWDIMG_Puce();

		/**
		 * Adds both attributes first, then the seven row controls under their registration names,
		 * and finishes with creerAttributAuto. Each attribute is told its linked control before
		 * that control is itself initialised and registered.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Nollc.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Nollc);

			mWD_ATT_Descnodo.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Descnodo);

			mWD_NOLLC.initialiserObjet();
			super.ajouterChamp("NOLLC", mWD_NOLLC);

			mWD_CORXC.initialiserObjet();
			super.ajouterChamp("CORXC", mWD_CORXC);

			mWD_CORYC.initialiserObjet();
			super.ajouterChamp("CORYC", mWD_CORYC);

			mWD_Numerocorse.initialiserObjet();
			super.ajouterChamp("Numerocorse", mWD_Numerocorse);

			mWD_Des_nodo.initialiserObjet();
			super.ajouterChamp("Des_nodo", mWD_Des_nodo);

			mWD_Distanza.initialiserObjet();
			super.ajouterChamp("Distanza", mWD_Distanza);

			mWD_IMG_Puce.initialiserObjet();
			super.ajouterChamp("IMG_Puce", mWD_IMG_Puce);

			creerAttributAuto();
		}


		/**
		 * Configures the zone and calls initialiserSousObjets only after activerEcoute, so the
		 * selection listener is active before the rows are built. terminerInitialisation runs
		 * last.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
			// The row rectangle is 315 by 36 and setParamAffichage uses 311 by 36. With a
			// 362-pixel zone, that makes 362 / 36 ≈ 10 rows visible at once.
			super.setRectCompPrincipal(1, 1, 315, 36);
			super.setQuid(2742031138964457795L);
			super.setChecksum("655828350");
			super.setNom("ZoneRépétée_Calcolo00f1");
			super.setType(30);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 96);
			super.setTailleInitiale(316, 362);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Binds the zone to the in-memory file calcolo00f1 and passes distanza as the item
			// argument. The row controls below are each bound to an item of that same file.
			super.setSourceRemplissage("calcolo00f1", "distanza", "", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			// Unlike the window, the zone is not persistent, so its state is not kept when the
			// window is shown again.
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 311, 36);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Comic Sans MS", -7.0, 0), -1);
			super.setCadreExterieur(2, -1, 14737632, 6316128, 4, 4);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(1, 13876319);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection9Images("C:\\AppOrariArfeaAndroid\\ActivPhone 5_Select.png?E5_3NP_4_4_4_4", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 1, 5);
			super.setCouleurCellule(2807039, 2807039, 16777215, 13876319);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}


		/**
		 * Runs the base selection handling first, then plays the click sound. It then opens
		 * Corse_Rete_Vicino as a child window, passing the selected row's code attribute and
		 * description attribute as the two parameters.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			// Open the runs window for the selected locality code and description
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Corse_Rete_Vicino, new WDObjet[] {get(this).get("att_NOLLC"), get(this).get("ATT_Descnodo")});
		}


		@Override
		public void activerEcoute()
		{
			// Registers the selection listener. Without it, selectionLigne would not run when a
			// row is picked.
			super.activerEcouteurSelection();
		}


		/**
		 * Row attribute bound to the nollc item. It mirrors the value of the hidden NOLLC label,
		 * which is how selectionLigne gets the row's code without showing it.
		 */
		class GWDATT_Nollc extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Nollc");
				super.setLiaisonFichier("calcolo00f1", "nollc");
				super.setChampAssocie(mWD_NOLLC);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				// Calls the enclosing zone's activerEcoute, not the attribute's own, so the zone's
				// selection listener is registered again at this point.
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}


		}


		/**
		 * Row attribute bound to des_nodo. It mirrors the value of the visible description label,
		 * and its value is passed as the second parameter to the child window.
		 */
		class GWDATT_Descnodo extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Descnodo");
				super.setLiaisonFichier("calcolo00f1", "des_nodo");
				super.setChampAssocie(mWD_Des_nodo);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}


		}


		/**
		 * Hidden row field that carries the nollc item. It is kept invisible and 2 by 2 in size,
		 * and it exists so ATT_Nollc can read its value.
		 */
		class GWDNOLLC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964654403L);
				super.setChecksum("656012646");
				super.setNom("NOLLC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// The design-time text is replaced by the bound nollc value when the rows are
				// filled from the file.
				super.setLibelle("0090550003");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(2, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "nollc");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8868920, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * Hidden row field bound to the corxc item. Nothing shown in this window reads it, and its
		 * design-time text is replaced by file data.
		 */
		class GWDCORXC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964719939L);
				super.setChecksum("656078182");
				super.setNom("CORXC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("8.46506497251");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(5, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "corxc");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8868920, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * Hidden row field bound to the coryc item. Like CORXC, it is invisible and filled from
		 * the file.
		 */
		class GWDCORYC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964785475L);
				super.setChecksum("656143718");
				super.setNom("CORYC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("44.53162590630");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(2, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "coryc");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8868920, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * Visible run count for the row, bound to numerocorse. It uses numeric input type 1 with a
		 * three-digit mask and sits at x 238, under the right column heading.
		 */
		class GWDNumerocorse extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964851011L);
				super.setChecksum("656209254");
				super.setNom("Numerocorse");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999"));
				super.setLibelle("8");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(238, 6);
				super.setTailleInitiale(33, 24);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "numerocorse");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * Visible place description, bound to des_nodo. It takes the widest slot in the row (184
		 * pixels from x 2), under the first heading.
		 */
		class GWDDes_nodo extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964916547L);
				super.setChecksum("656274790");
				super.setNom("Des_nodo");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("MOLINO PARETO");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 6);
				super.setTailleInitiale(184, 24);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "des_nodo");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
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


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * Visible distance for the row, bound to distanza. It uses numeric input type 1 and the
		 * mask "999 999", which groups the digits for display.
		 */
		class GWDDistanza extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138964982083L);
				super.setChecksum("656340326");
				super.setNom("Distanza");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("5003551");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(188, 6);
				super.setTailleInitiale(48, 24);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "distanza");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}


		}


		/**
		 * The 32 by 32 bullet at the right end of each row. Its click handler only plays the
		 * sound; opening the next window is left to the zone's row selection.
		 */
		class GWDIMG_Puce extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFInfo_Rete.this.getWDFenetreThis());
				super.setQuid(2742031138965047619L);
				super.setChecksum("656408142");
				super.setNom("IMG_Puce");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(281, 2);
				super.setTailleInitiale(32, 32);
				super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\IOS_Disclosure_Puce_64_1.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(2097162, 0, true, 100);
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


			@Override
			public void clicSurBoutonGauche()
			{
				// Calls the base click handling before playing the sound, in the same order as the
				// back image's handler.
				super.clicSurBoutonGauche();
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			}


			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}


		}


	}


	/**
	 * Static so the activity layer can create it without an enclosing window instance. It returns
	 * the project's shared Info_Rete window, so every activity of this class shows that one
	 * object, not a new window.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{

		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Info_Rete;
		}


	}


}
