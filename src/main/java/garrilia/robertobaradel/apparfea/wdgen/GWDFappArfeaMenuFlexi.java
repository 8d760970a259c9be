/*
 * Shows a full-screen window holding one image that works as a clickable map, and acts on the zone
 * the user taps. The mWD_Image1 field is built in creerChamps and must exist before
 * declarerGlobale and initialiserObjet, because both dereference it. declarerGlobale ties the
 * "rect4324petaloFlexi" area set to that image. Each left click asks GWDCPCOL_MAPAREA for the zone
 * name and plays a sound. Depending on the zone, it then opens Flexi_Corse, computes distances
 * from a GPS position before opening Flexi_Vicino, or closes the window.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFappArfeaMenuFlexi extends WDFenetre {

	@Override
	public void declarerGlobale(WDObjet[] p_aoParams) {
		// Links the named area set to the image by its full name, so that fWD_mapAreaDetecte can
		// later resolve zones on the same field.
		GWDCPCOL_MAPAREA.fWD_mapAreaAssocieChamp(
				new WDChaineU("rect4324petaloFlexi"),mWD_Image1.getNomComplet());
	}

	@Override
	public void init() {
		super.init();
		WDAPIToast.toastAffiche("Hai premuto il pulsante Flexibus", 0, 2, 1);
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		mWD_Image1 = new GWDImage1();
	}

	@Override
	public void initialiserObjet() {
		// The window is configured first, then the image is initialised and added, and
		// terminerInitialisation comes last.
		super.setQuid(2742283051677733048L);
		super.setChecksum("657256297");
		super.setNom("appArfeaMenuFlexi");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(13876319);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("appArfeaMenuFlexi");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0x30000);
		super.setImageFond("", 4, 0, 1);
		activerEcoute();
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1",mWD_Image1);
		super.terminerInitialisation();
	}

	
	public static class WDActiviteFenetre extends WDActivite {

		@Override
		protected WDFenetre getFenetre()
		{
			// The activity gets its window from the project-wide singleton field, so every lookup
			// returns that one shared instance.
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaMenuFlexi;
		}
	}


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
	public String getNomGabarit() {
		return "170 ActivPhone 5";
	}

	class GWDImage1 extends WDChampImage {

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Attaches the image to the enclosing window before the rest of its settings.
			super.setFenetre(GWDFappArfeaMenuFlexi.this.getWDFenetreThis());
			super.setQuid(2742283051677798584L);
			super.setChecksum("652405472");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			// Position 2,2 with size 316x456 leaves a 2-pixel border inside the 320x460 window:
			// 2+316+2=320 and 2+456+2=460.
			super.setTailleInitiale(316, 456);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petaloFlexi.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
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
			super.setStyleLibelle(0,creerPolice("Arial",-8.0,0), -1);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			// Registers the click listener that clicSurBoutonGauche relies on, just before
			// initialisation ends.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Name of the clicked zone of the image map ("" when outside every zone)
			WDObjet lWD_nomZona = new WDChaineU();
			lWD_nomZona.setValeur(GWDCPCOL_MAPAREA.fWD_mapAreaDetecte(getNomComplet(),new WDBooleen(false)));
			// A click outside every zone only plays the error sound.
			if (lWD_nomZona.opEgal("")) {
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("err.wav"));
			} else {
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
				// Zone names are compared exactly, so a non-empty name matching none of the three
				// branches plays the ok sound and does nothing else.
				if (lWD_nomZona.opEgal("ZonaCorseFlexi")) {
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Flexi_Corse);
				} else if (lWD_nomZona.opEgal("ZonaLocFlexi")) {
					// The position goes into the shared vWD_pos. ErreurDetectee is checked after
					// each GPS call, so a failed current fix falls back to the last known
					// position.
					GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
					if (WDObjet.ErreurDetectee.opEgal(true)) {
						WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
						GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
						if (WDObjet.ErreurDetectee.opEgal(true)) {
							WDAPIDialogue.info(" Non sono a conoscenza di nessuna posizione, non posso eseguire la funzione");
							// When neither a current nor a last known position is available, the
							// user is told and the window is closed.
							WDAPIFenetre.ferme();
						}
					}
					try {
						// Creates the calcolo00f1 data file. If that fails, the hErreur text is
						// shown and the handler returns before any computation. The finally block
						// resets the exception state on both paths.
						WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
					} catch (WDException e) {
						WDAPIDialogue.erreur(new WDChaineU("Errore creazione File  (Calcolo): ")
								.opPlus(WDAPIHF.hErreur()).getString());
						return;
					} finally {
						WDException.reset();
					}
					// The wait title and the hourglass are set before fWD_creadistanzeFlexi and
					// cleared after it, and Flexi_Vicino opens only after that computation.
					WDAPIFenetre.titreSuivant("Attendere prego");
					WDAPIDivers.sablier(true);
					WDAPIVM.multitache(-300);
					GWDCPProcedureGlobali.fWD_creadistanzeFlexi();
					WDAPIDivers.sablier(false);
					WDAPIFenetre.titreSuivant("");
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Flexi_Vicino);
				} else if (lWD_nomZona.opEgal("ZonaIndietroFlexi")) {
				    
				    // The back zone closes this menu window.
				    WDAPIFenetre.ferme();
				}
			}
		}
	}

	// Declaration des champs
	public GWDImage1 mWD_Image1;

}
