/*
 * Builds a full-screen information page with four controls: a navigation-bar image strip, a
 * centred title label, a back image that closes the window when tapped, and an HTML control
 * holding fixed Italian text about the on-demand bus service. creerChamps only constructs the
 * controls. initialiserObjet then sets the window properties, initialises each control and
 * registers it by name with ajouter, so creerChamps must have run first. The inner control classes
 * reach the window through GWDFInfo_Flexibus.this. fWD_clicmarcatore separately parses a map
 * marker's name into two numbers.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

@SuppressWarnings("all")
public class GWDFInfo_Flexibus extends WDFenetre
{
	/**
	 * Hosting activity for this window; getFenetre hands back the object stored in the project's
	 * mWD_Info_Flexibus field, so the activity and the project share that window instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
 

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Info_Flexibus;
		}
	}

	/**
	 * Strip across the top of the window at 0,0, sized 320x44 to span the full 320-pixel width;
	 * its empty activerEcoute registers no click listener, so taps on it do nothing.
	 */
	class GWDIMG_NavBar extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance; the other inner classes do the
			// same before any other setter runs.
			super.setFenetre(GWDFInfo_Flexibus.this.getWDFenetreThis());
			super.setQuid(2743338411055884389l);
			super.setChecksum("666763877");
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
			// 2147483647 is Integer.MAX_VALUE, so the control has no effective upper size limit.
			super.setTailleMax(2147483647, 2147483647);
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

			// activerEcoute runs before terminerInitialisation, so any listener it registers is in
			// place when setup completes; here it registers none.
			activerEcoute();
			super.terminerInitialisation();
		}
 
 

	}

	/**
	 * Title label; x 87 plus width 146 ends at 233, leaving 87 pixels on each side of the 320-wide
	 * window, so it sits horizontally centred inside the 44-pixel nav strip.
	 */
	class GWDRADTITRE extends WDLibelle
	{

		 

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Flexibus.this.getWDFenetreThis());
			super.setQuid(2743338411055949925l);
			super.setChecksum("666827133");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Info Flexibus");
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
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Comic Sans MS", -9, 0), 3);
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
	 * Back image at 2,2, sized 73x42, which fits inside the 44-pixel-high nav strip; it is the
	 * only control in this window that reacts to taps.
	 */
	class GWDImage2 extends WDChampImage
	{
		

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Flexibus.this.getWDFenetreThis());
			super.setQuid(2743338411056015461l);
			super.setChecksum("666894949");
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
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);

			activerEcoute();
			super.terminerInitialisation();
		}
	 

		/**
		 * Calls the base handler first, then plays ok.wav through the global procedure, then
		 * closes this window.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			 // Registers the click listener; without it clicSurBoutonGauche would never be
			 // invoked.
			 super.activerEcouteurClic();
		}

 
 

	}

	/**
	 * Body text control placed under the nav strip; y 46 plus height 412 gives 458, which stays
	 * within the 460-pixel window height.
	 */
	class GWDHTML1 extends WDChampHTML
	{

		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFInfo_Flexibus.this.getWDFenetreThis());
			super.setQuid(2743344771906552903l);
			super.setChecksum("670875336");
			super.setNom("HTML1");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 46);
			super.setTailleInitiale(320, 412);
			// Static content whose paragraphs are separated by \r\n; nothing in this class changes
			// it after initialisation.
			super.setValeurInitiale("E' un servizio a richiesta: i suoi orari ed i suoi itinerari sono organizzati in raggruppamenti di domanda individuale di trasporto, sulla base di aree di mobilità di ridotta ampiezza (aventi un raggio di circa 20 km) per evitare di monopolizzare i veicoli utilizzati con corse troppo lunghe.\r\nPer effettuare una prenotazione, occorre obbligatoriamente:\r\ntelefonare al numero 300.0000001 dalle ore 9,00 alle ore 12,00 e dalle 14,00 alle 17,00 (dal Lunedì al Venerdì) per i servizi sulla provincia di Alessandria\r\ntelefonare al numero 300.0000002 dalle ore 9,00 alle ore 12,00 e dalle 14,00 alle 16,00 (dal Lunedì al Venerdì) per i servizi sulla provincia di Pavia\r\nnon più tardi del giorno prima dello spostamento richiesto (al fine di poter al meglio organizzare i servizi di trasporto, e dare la più ampia possibilità di scelta al passeggero per eventuali soluzioni alternative); per spostamenti richiesti nella giornata di Sabato, obbligatoriamente, la prenotazione deve essere effettuata il giorno prima.\r\nIn base al numero delle prenotazioni pervenute ed alla loro dislocazione territoriale, l’operatore del call-center di Arfea, compone l’itinerario di Flexibus e indica ora e punto di passaggio più prossimo al domicilio del cliente; chiede se il cliente desideri o meno effettuare il viaggio di ritorno al fine di assicurare un servizio ottimale in funzione delle differenti domande.\r\n");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setSecuriteHTML(true);
			super.setParamZoom(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Comic Sans MS", -11, 0), -1);
			super.setCadreExterieur(1, 2807039, -251658240, -218103808, 4, 4);

			activerEcoute();
			super.terminerInitialisation();
		}

 

	}

	/**
	 * Public control fields; they are null until creerChamps runs, and initialiserObjet
	 * dereferences them.
	 */
	public GWDRADTITRE mWD_RADTITRE;
	public GWDIMG_NavBar mWD_IMG_NavBar;
	public GWDImage2 mWD_Image2;
	public GWDHTML1 mWD_HTML1;

 
 

	/**
	 * Only instantiates the controls; their configuration is deferred to initialiserObjet, which
	 * relies on these fields already being set.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image2 = new GWDImage2();
		mWD_HTML1 = new GWDHTML1();
	}

	/**
	 * Passes the parameters unchanged to the base; the window declares no globals of its own.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pParametre)
	{
		super.declarerGlobale(pParametre);
	}

	/**
	 * Takes a map marker (checked as WDMarqueur) and inspects its name; only when the first
	 * character is "A" are characters 2-5 and 6-9 converted to integers. For a name "A12345678",
	 * lettera is "A", lat gets 1234 and long gets 5678.
	 */
	public void fWD_clicmarcatore(WDObjet pParametre)
	{
		// Opens the local-procedure context; the matching finExecProcLocale sits in finally, so
		// the context is closed even when parameter checking or parsing throws.
		initExecProcLocale("Clicmarcatore");
		try
		{
			WDObjet vWD_lettera = new WDChaineU();
			// WDEntier holders, so val results are stored as integers.
			WDObjet vWD_lat = new WDEntier();
			WDObjet vWD_long = new WDEntier();
			WDObjet vWD_mk = WDParametre.traiterParametreClasse(pParametre, 1, false, WDMarqueur.class, 111);
			// ---------------------------- Code WLangage :

			vWD_lettera.setValeur(WDAPIChaine.gauche(vWD_mk.getProp(EWDPropriete.PROP_NOM), 1));
			if (vWD_lettera.opEgal("A")) {
				vWD_lat.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_mk.getProp(EWDPropriete.PROP_NOM), 2, 4)));
				vWD_long.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_mk.getProp(EWDPropriete.PROP_NOM), 6, 4)));
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Together with the getters below, these fix the window's presentation: action bar mode 0, the
	 * named template, no title bar, a maximised window and system bar mode 1.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public String getNomGabarit()
	{
		return "170 ActivPhone 5";
	}

	/**
	 * Automatic scrollbar is enabled here, unlike the home window, so the page can scroll when its
	 * content exceeds the screen.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isThemeDark()
	{

		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	public void activerEcoute()
	{

	}

	/**
	 * Sets the window's own properties first, then initialises each control before adding it;
	 * controls are added in altitude order 1 to 4 (nav strip, title, back image, HTML).
	 */
	public void initialiserObjet()
	{
		super.setQuid(2743338411055818853l);
		super.setChecksum("671614702");
		super.setNom("Info_Flexibus");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");

		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// 320x460 matches the coordinate space used by the controls' positions and sizes above.
		super.setTailleInitiale(320, 460);
		super.setTitre("Info Flexibus");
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
		mWD_HTML1.initialiserObjet();
		super.ajouter("HTML1", mWD_HTML1);
		// Called last, after every control has been added to the window.
		super.terminerInitialisation();
	}

}
