/*
 * Shows a full-screen window holding one image that serves as a map of tappable zones for the
 * timetable menu. The mWD_Image1 field is created in creerChamps; declarerGlobale and
 * initialiserObjet both use it, so it has to exist before either runs. declarerGlobale binds the
 * "rect4324petalookappmenuuno" area set to the image. A left click resolves the zone name through
 * GWDCPCOL_MAPAREA and plays an ok or error sound. It then opens the line, locality or
 * nearby-timetable window, or closes this one, and the nearby branch first computes distances from
 * a GPS position.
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

public class GWDFappArfeaMenuuno extends WDFenetre {

	@Override
	public void declarerGlobale(WDObjet[] p_aoParams) {
		// Associates the area set with the image through its full name; zone detection on that
		// field depends on this binding.
		GWDCPCOL_MAPAREA.fWD_mapAreaAssocieChamp(
				new WDChaineU("rect4324petalookappmenuuno"),mWD_Image1.getNomComplet());
	}

	@Override
	public void init() {
		super.init();
		WDAPIToast.toastAffiche("Hai premuto il pulsante orari", 0, 2, 1);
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
		// All window settings are applied first, then the image is initialised and added, and
		// terminerInitialisation is called last.
		super.setQuid(2735737843668789834L);
		super.setChecksum("683345958");
		super.setNom("appArfeaMenuuno");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(13876319);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("appArfeaMenuuno");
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
			// The activity looks up its window in the project singleton, so it always works on
			// that shared instance.
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaMenuuno;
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
			// Ties the image to the enclosing window before its other properties are set.
			super.setFenetre(GWDFappArfeaMenuuno.this.getWDFenetreThis());
			super.setQuid(2735737843668855370L);
			super.setChecksum("678495133");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			// With position 2,2 and size 316x456, the image leaves a 2-pixel margin in the 320x460
			// window: 2+316+2=320 and 2+456+2=460.
			super.setTailleInitiale(316, 456);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petalookappmenuuno.png");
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
			// Enables the click listener that clicSurBoutonGauche depends on.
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
			// An empty zone name, meaning a tap outside every zone, only plays err.wav.
			if (lWD_nomZona.opEgal("")) {
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("err.wav"));
			} else {
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
				// The zones are matched by exact name. Any other non-empty name gets the ok sound
				// and no action.
				if (lWD_nomZona.opEgal("ZonaLinee")) {
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_linea_nuova);
				} else if (lWD_nomZona.opEgal("ZonaVicino")) {
					// Stores the fix in the shared vWD_pos. ErreurDetectee is tested after each
					// GPS call, which makes a failed current position fall back to the last known
					// one.
					GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
					if (WDObjet.ErreurDetectee.opEgal(true)) {
						WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
						GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
						if (WDObjet.ErreurDetectee.opEgal(true)) {
							WDAPIDialogue.info(" Non sono a conoscenza di nessuna posizione, non posso eseguire la funzione");
							// When no position at all is known, an info message is shown and the
							// window is closed.
							WDAPIFenetre.ferme();
						}
					}
					try {
						// Creates the calcolo00f1 file. If that fails, the hErreur message is
						// displayed and the handler returns without computing. The finally block
						// resets the exception state in every case.
						WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
					} catch (WDException e) {
						WDAPIDialogue.erreur(new WDChaineU("Errore creazione File  (Calcolo): ")
								.opPlus(WDAPIHF.hErreur()).getString());
						return;
					} finally {
						WDException.reset();
					}
					// The waiting title and the hourglass bracket fWD_creadistanze, so
					// Orari_Intorno opens only once the distances are ready.
					WDAPIFenetre.titreSuivant("Attendere prego");
					WDAPIDivers.sablier(true);
					WDAPIVM.multitache(-300);
					GWDCPProcedureGlobali.fWD_creadistanze();
					WDAPIDivers.sablier(false);
					WDAPIFenetre.titreSuivant("");
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_Intorno);
				} else if (lWD_nomZona.opEgal("ZonaLocalita")) {
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_dett);
				} else if (lWD_nomZona.opEgal("ZonaIndietroOrari")) {
				    
				    // The back zone closes this menu.
				    WDAPIFenetre.ferme();
				}
			}
		}
	}

	// Declaration des champs
	public GWDImage1 mWD_Image1;

}
