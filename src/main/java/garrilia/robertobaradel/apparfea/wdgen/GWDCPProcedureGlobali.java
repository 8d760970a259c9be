/*
 * Global procedures for sound playback, GPS tracking, and building a distance table from stored
 * node coordinates. Each procedure is wrapped in initExecProcGlobale and finExecProcGlobale, with
 * the closing call in finally so it runs on early return or exception. The GPS state handler
 * records the current state in an app-level global and starts tracking with _RecuperePosition as
 * callback, which copies each fix into the global vWD_myposizione. The two distance builders read
 * node records, measure each one against the global vWD_pos and append one row per node to
 * calcolo00f1. converticoordinate relies on damminumerodecimale as a helper.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

class GWDCPProcedureGlobali extends WDCollProcAndroid {
	/**
	 * Defaults the wait flag to false, so the sound plays without waiting.
	 */
	public static void fWD_joueSon(final WDObjet p_wdSon) {
		fWD_joueSon(p_wdSon, new WDBooleen(false));
	}
	
	/**
	 * Both parameters are converted first, to a string and a boolean, and all later steps use
	 * these converted copies.
	 */
	public static void fWD_joueSon(final WDObjet p_wdSon, final WDObjet p_wdAttendreFinLecture) {
		initExecProcGlobale("JoueSon");
		try{
			WDObjet v_wdSon= WDParametre.traiterParametre(p_wdSon, 1, true, TypeNames.CHAINE);			
			WDObjet v_wdAttendreFinLecture= WDParametre.traiterParametre(p_wdAttendreFinLecture, 2, true, TypeNames.BOOLEEN);			
			//Debut PROC
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				// Only in the simulator is the name turned into a path under the executable
				// directory, e.g. "bip.wav" becomes fRepExe() followed by \sons\bip.wav. On a
				// device the name is passed unchanged.
				v_wdSon.setValeur(WDAPIFichier.fRepExe().opPlus(new WDChaineOptionnelle("\\")).opPlus("sons\\").opPlus(v_wdSon));
			}
			WDAPIMedia.son(v_wdSon.getString(),1);
			if (v_wdAttendreFinLecture.getBoolean()) {
				// This call is made only when the caller asked to wait.
				WDAPIVM.multitache(55);
			}
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * A state equal to the stored one is ignored by an early return; the finally block still
	 * closes the procedure context.
	 */
	public static void fWD__ChangementEtatGPS(final WDObjet p_wdEtat) {
		initExecProcGlobale("_ChangementEtatGPS");
		try{
			//Debut PROC
			if (GWDPAppOrariArfeaAndroid.vWD_gnGPSEtatActuel.opEgal(p_wdEtat)) {
                 //L'état actuel est déjà celui-ci
                 return;
            }

            // The state is saved before any tracking call. If one of those calls throws, the
            // stored state already holds the new value, and a repeat with the same state returns
            // early.
            GWDPAppOrariArfeaAndroid.vWD_gnGPSEtatActuel.setValeur(p_wdEtat);

            // Which branch runs depends on the state just received. States 1 and 5 start tracking
            // with _RecuperePosition as callback. States 2, 3 and 4 call without arguments. Any
            // other value changes nothing.
            if (p_wdEtat.opEgal(1)) {
                 // The callback is located by this name string, so it has to stay in step with the
                 // name the _RecuperePosition procedure registers below.
                 WDAPIGPS.gpsSuitDeplacement(new WDChaineU("ProcedureGlobali._RecuperePosition"),0xc8);

            }
            else{
                if (p_wdEtat.opEgal(2)) {
                    WDAPIGPS.gpsSuitDeplacement();

                }
                else{
                    if (p_wdEtat.opEgal(3)) {
                        WDAPIGPS.gpsSuitDeplacement();

                    }
                    else{
                        if (p_wdEtat.opEgal(4)) {
                            WDAPIGPS.gpsSuitDeplacement();

                        }
                        else{
                            if (p_wdEtat.opEgal(5)) {
                                WDAPIGPS.gpsSuitDeplacement(new WDChaineU("ProcedureGlobali._RecuperePosition"),0xc8);

                            }
                        }
                    }
                }
            }
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * The argument is converted as a WDGeoPosition. Only its latitude and longitude are copied
	 * into the shared vWD_myposizione; no other property of the fix is kept.
	 */
	public static void fWD__RecuperePosition(final WDObjet p_wdPos) {
		initExecProcGlobale("_RecuperePosition");
		try{
			WDObjet v_wdPos= WDParametre.traiterParametreClasse(p_wdPos, 1, false, WDGeoPosition.class, 111);			
			//Debut PROC
			GWDPAppOrariArfeaAndroid.vWD_myposizione.setProp(EWDPropriete.PROP_LATITUDE, v_wdPos.getProp(EWDPropriete.PROP_LATITUDE));
			GWDPAppOrariArfeaAndroid.vWD_myposizione.setProp(EWDPropriete.PROP_LONGITUDE, v_wdPos.getProp(EWDPropriete.PROP_LONGITUDE));
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * Scans nodlc00f1 in nollc order, from the first record until hEnDehors reports it is outside
	 * the file, adding one calcolo00f1 row per node.
	 */
	public static void fWD_creadistanze() {
		initExecProcGlobale("Creadistanze");
		try{
			WDObjet v_wdDistanza= new WDReel();			
			WDObjet v_wdPuntoi= new WDInstance(new WDGeoPosition());			
			//Debut PROC
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"),WDAPIHF.getRubriqueSansCasseNiAccent("nollc"));
			while (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1")).getBoolean()==false) {
				
				// corxc is read as longitude and coryc as latitude, both converted from text with
				// val.
				v_wdPuntoi.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc")));
				v_wdPuntoi.setProp(EWDPropriete.PROP_LATITUDE, WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("coryc")));
				// Every distance is measured from whatever the shared vWD_pos holds when this
				// procedure runs.
				v_wdDistanza.setValeur(WDAPIGeo.geoDistance(GWDPAppOrariArfeaAndroid.vWD_pos,v_wdPuntoi));
				//Crea la tabella
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
				// The hRaz just above clears the calcolo00f1 buffer, so no field from the previous
				// node carries over into this row.
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("corxc").setValeur(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc"));
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("coryc").setValeur(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("coryc"));
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("des_nodo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("des_nodo"));
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("distanza").setValeur(v_wdDistanza);
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("nollc").setValeur(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("nollc"));
				WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("numerocorse").setValeur(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("numerocorse"));
				// hAjoute writes the filled buffer as a new row; nothing in this procedure empties
				// calcolo00f1 beforehand.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
				// Reading the next record in the same key order is what ends the loop; without it
				// the same record would be processed forever.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"),WDAPIHF.getRubriqueSansCasseNiAccent("nollc"));
			}
			// Both files are closed only after the scan completes.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"));
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * Variant that reads kintnodi_chiamata, iterated with pourTout on cod_nodo. The inner finally
	 * ends the iteration even if a row fails.
	 */
	public static void fWD_creadistanzeFlexi() {
		initExecProcGlobale("CreadistanzeFlexi");
		try{
			WDObjet v_wdDistanza= new WDReel();			
			WDObjet v_wdLongitudine= new WDChaineU();			
			WDObjet v_wdLatitudine= new WDChaineU();			
			WDObjet v_wdPuntoi= new WDInstance(new WDGeoPosition());			
			//Debut PROC
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata"));
			
			IWDParcours v_wdParcours = null;
			try{
				v_wdParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata"),WDAPIHF.getRubriqueSansCasseNiAccent("cod_nodo"),true);
				while (v_wdParcours.testParcours()) {
					
					// Commas are replaced by dots before val, e.g. "7,6869" becomes "7.6869". The
					// dotted text is also what gets stored in corxc and coryc.
					v_wdLongitudine.setValeur(WDAPIChaine.remplace(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata").getRubriqueSansCasseNiAccent("corxc"),new WDChaineU(","),new WDChaineU(".")));
					v_wdPuntoi.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIChaine.val(v_wdLongitudine));
					v_wdLatitudine.setValeur(WDAPIChaine.remplace(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata").getRubriqueSansCasseNiAccent("coryc"),new WDChaineU(","),new WDChaineU(".")));
					v_wdPuntoi.setProp(EWDPropriete.PROP_LATITUDE, WDAPIChaine.val(v_wdLatitudine));
					v_wdDistanza.setValeur(WDAPIGeo.geoDistance(GWDPAppOrariArfeaAndroid.vWD_pos,v_wdPuntoi));
					//Crea la tabella
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("corxc").setValeur(v_wdLongitudine);
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("coryc").setValeur(v_wdLatitudine);
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("des_nodo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata").getRubriqueSansCasseNiAccent("des_nodo"));
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("distanza").setValeur(v_wdDistanza);
					// cod_nodo fills nollc, and numerocorse is set to 1 for every row rather than
					// being copied from the source.
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("nollc").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata").getRubriqueSansCasseNiAccent("cod_nodo"));
					WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1").getRubriqueSansCasseNiAccent("numerocorse").setValeur(1);
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
				}
			}
			finally{
				if(v_wdParcours!=null){ v_wdParcours.finParcours(); }
			}

			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata"));
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * Converts a degrees-and-minutes number to decimal degrees in place. Example: "4507.5" gives
	 * numero 4507.5, Longi 4507 and Dec 0.5; then gradi 45.07, degree 45 and cordmappa about 0.07.
	 * Next, (0.07*100 + 0.5)/60 = 0.125, so about 45.125 is written back into p_wdCoord as text.
	 */
	public static void fWD_converticoordinate(final WDObjet p_wdCoord) {
		initExecProcGlobale("Converticoordinate");
		try{
			WDObjet v_wdLongiString= new WDChaineU();			
			WDObjet v_wdLongi= new WDEntier();			
			WDObjet v_wdDec= new WDReel();			
			WDObjet v_wdnumero= new WDReel();			
			WDObjet v_wddegree= new WDEntier();			
			WDObjet v_wdcordmappa= new WDReel();			
			WDObjet v_wdgradi= new WDReel();			
			WDObjet v_wdconvoffset= new WDEntier();			
			//Debut PROC
			v_wdnumero.setValeur(WDAPIChaine.val(p_wdCoord));
			//Longitudine
			v_wdLongi.setValeur(WDAPIMath.partieEntiere(v_wdnumero));
			v_wdDec.setValeur(v_wdnumero.opMoins(v_wdLongi));
			//Vediamo quante cifre ha la parte intera
			v_wdconvoffset.setValeur(v_wdLongi);
			fWD_damminumerodecimale(v_wdconvoffset);
			// When fewer than 2 divisions are counted, degree and cordmappa keep the values they
			// were created with, so the result comes only from Dec/60.
			if (v_wdconvoffset.opSupEgal(2)) {
				v_wdgradi.setValeur(v_wdLongi.opDiv(100));
				//estraggo la parte intera
				v_wddegree.setValeur(WDAPIMath.partieEntiere(v_wdgradi));
				//estraggo la parte decimale
				v_wdcordmappa.setValeur(v_wdgradi.opMoins(v_wddegree));
			}
			//minuti: riporto la parte decimale alle unità e aggiungo i decimali
			v_wdcordmappa.setValeur(v_wdcordmappa.opMult(100));
			v_wdcordmappa.setValeur(v_wdcordmappa.opPlus(v_wdDec));
			v_wdcordmappa.setValeur(v_wdcordmappa.opDiv(60));
			//ora devo metterli assieme
			v_wdnumero.setValeur(v_wddegree.opPlus(v_wdcordmappa));
			//torno al valore della stringa
			v_wdLongiString.setValeur(WDAPINum.numeriqueVersChaine(v_wdnumero));
			p_wdCoord.setValeur(v_wdLongiString);
		}
		finally{
			finExecProcGlobale();
		}
	}
	/**
	 * Replaces its argument by the number of times the value was divided by 10 while still above
	 * 0; an input of 0 or less gives 0. The caller's object is overwritten.
	 */
	public static void fWD_damminumerodecimale(final WDObjet p_wdinput) {
		initExecProcGlobale("Damminumerodecimale");
		try{
			WDObjet v_wdCount= new WDEntier();			
			//Debut PROC
			//conto le cifre della parte intera
			while (p_wdinput.opSup(0)) {
				p_wdinput.setValeur(p_wdinput.opDiv(10));
				v_wdCount.opInc();
			}
			p_wdinput.setValeur(v_wdCount);
		}
		finally{
			finExecProcGlobale();
		}
	}

}
