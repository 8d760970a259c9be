/*
 * Home window whose single image, covering almost the whole screen, acts as an image map.
 * declarerGlobale associates the map area "rect4324petalo" with that image; a tap asks
 * GWDCPCOL_MAPAREA for the zone name under the touch. The tap then plays an error or OK sound and
 * opens the child window for that zone. init sets up GPS on start and reports when it is not
 * active. The "ZonaRete" branch stores a position in the project's shared vWD_pos, creates a data
 * file and runs a distance computation before opening the network page.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

@SuppressWarnings("all")
public class GWDFappArfeaC extends WDFenetre
{
	/**
	 * Hosting activity; getFenetre returns the window held in the project's mWD_appArfeaC field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
 

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaC;
		}
	}

	/**
	 * Image at 2,2, sized 316x456 in a 320x460 window, so nearly the whole screen is a tappable
	 * map.
	 */
	class GWDImage1 extends WDChampImage
	{
	 
		public void activerEcoute()
		{
			 super.activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFappArfeaC.this.getWDFenetreThis());
			super.setQuid(2731092072042297173l);
			super.setChecksum("685657946");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(316, 456);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324petalo.png");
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
			super.setStyleLibelle(0, creerPolice("Arial", -8, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);

			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Turns a tap into a zone name and dispatches on it; each zone-specific action follows a
		 * sound.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_nomZona = new WDChaineU(); 
			// Looks up the map zone for this control's full name; an empty result means the tap
			// hit no zone, which plays err.wav and does nothing else.
			vWD_nomZona.setValeur(GWDCPCOL_MAPAREA.fWD_mapAreaDetecte(getNomComplet(), new WDBooleen(false)));
			if(vWD_nomZona.opEgal(""))
			{
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("err.wav"));	
			}
			else
			{
				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));	
				if(vWD_nomZona.opEgal("ZonaOrari"))
				{
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaMenuuno);					
				}
				else if(vWD_nomZona.opEgal("ZonaViaggio"))
				{
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_tratt);					
				}
				else if(vWD_nomZona.opEgal("ZonaRete"))
				{

					// Tries a fresh fix first and checks ErreurDetectee after the call; on failure
					// it falls back to the last known position, and if that also fails it returns
					// before any file is created.
					GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsRecuperePosition());
					if (WDObjet.ErreurDetectee.opEgal(true)) {
						WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
						GWDPAppOrariArfeaAndroid.ms_Project.vWD_pos.setValeur(WDAPIGPS.gpsDernierePosition());
						if (WDObjet.ErreurDetectee.opEgal(true)) {
							WDAPIDialogue.info(" Non sono a conoscenza di nessuna posizione, non posso eseguire la funzione");
							return;
						}
					}
					try{
						// A WDException here shows the hErreur text and returns; the finally block
						// resets the exception state on both the success and failure paths.
						WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
					}
					catch(WDException excep)

					{
						WDAPIDialogue.erreur(new WDChaineU("Errore creazione File  (Calcolo): ").opPlus(WDAPIHF.hErreur()).getString());
						return;
					} finally {
						WDException.reset();
					}
					// The waiting title and hourglass wrap the distance computation and are
					// cleared before the network info window opens.
					WDAPIFenetre.titreSuivant("Attendere prego");
					WDAPIDivers.sablier(true);
					WDAPIVM.multitache(-300);
					GWDCPProcedureGlobali.fWD_creadistanze();
					WDAPIDivers.sablier(false);
					WDAPIFenetre.titreSuivant("");
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Info_Rete);					
				}
				else if(vWD_nomZona.opEgal("ZonaFlexibus"))
				{
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaMenuFlexi);					
				}
				else if(vWD_nomZona.opEgal("ZonaBiglietto"))
				{
				}
				else if(vWD_nomZona.opEgal("ZonaNews"))
				{
					WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_avvisi);					
				}
				else if(vWD_nomZona.opEgal("ZonaAltro"))
				{
				}
			}

		}

 

	}

	public GWDImage1 mWD_Image1;

 
 

	@Override
	protected void creerChamps()
	{
		mWD_Image1 = new GWDImage1();
	}

	/**
	 * Calls the base init first, then configures GPS; a state other than 1 shows an error message,
	 * otherwise the state is passed to the global GPS-state handler.
	 */
	public  void init()
	{
		super.init();
		WDAPIGPS.gpsInitParametre(1, 158);
		if (WDAPIGPS.gpsEtat().opDiff(1))
		{
			WDAPIDialogue.erreur("Il GPS non è attivo.", new String[]{"Dovete attivare la geolocalizzazione."});
		}
		else
		{
			GWDCPProcedureGlobali.fWD__ChangementEtatGPS(WDAPIGPS.gpsEtat());
		}
	}

	/**
	 * Links the map area to the image's full name; this needs mWD_Image1 to exist, so creerChamps
	 * must have run. The base declarerGlobale is not called here.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pParametre)
	{
		GWDCPCOL_MAPAREA.fWD_mapAreaAssocieChamp( new  WDChaineU("rect4324petalo") , mWD_Image1.getNomComplet());
	}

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

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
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
	 * Sets the window properties, then initialises the single image and registers it under
	 * "Image1" before completing setup.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2731092072042231637l);
		super.setChecksum("690508771");
		super.setNom("appArfeaC");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");

		super.setCouleur(0);
		super.setCouleurFond(13876319);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("appArfeaC");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(65536);
		super.setImageFond("", 4, 0, 1);
		activerEcoute();
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		super.terminerInitialisation();
	}

}
