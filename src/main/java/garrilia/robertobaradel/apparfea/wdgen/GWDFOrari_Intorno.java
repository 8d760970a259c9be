/*
 * Shows the stops near the device as a list, filled from the in-memory file calcolo00f1 in
 * distanza order, and lets the user swap that list for a map. Image2 and Image3 form a toggle pair
 * that trade x positions. Image2 hides the list, shows the map and plots up to the first 20 listed
 * stops, each looked up in nodlc00f1 by its nollc code, plus the device position kept in the
 * project-wide vWD_pos; Image3 puts the list back. Picking a row and tapping a stop marker both
 * open Mappa_localita with the stop code and its description. The controls exist only after
 * creerChamps has run; initialiserObjet then sets up and registers each one.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window class. The control fields below are assigned only in creerChamps, and initialiserObjet
 * dereferences every one of them, so creerChamps has to run before initialiserObjet.
 */
public class GWDFOrari_Intorno extends WDFenetre
{
  class GWDCarte1 extends fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2741827746506403977L);
     setChecksum("669024824");
     setNom("Carte1");
     setType(30001);
     setLibelle("MapView");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     // Starts at x -368. With its width of 316 it ends at x -52, fully left of the window. Image2
     // moves it to x 0 and Image3 moves it back to -368, so the map and the list take turns in the
     // same area.
     setPositionInitiale(-368, 48);
     setTailleInitiale(316, 410);
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(false);
     setAltitude(9);
     setAncrageInitial(10, 1000, 1000, 1000, 1000);
     setPersistant(false);
     setImageMarqueur("");
     setParamZoom(true, true);
    setModeCarte(1);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   /**
    * No listener is registered on the map itself. Marker taps reach fWD_clicmarcatore through each
    * marker's PROP_ACTIONCLIC string instead.
    */
   @Override
   public void activerEcoute()
   {
   }

 }
  class GWDImage2 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2741826462309965244L);
     setChecksum("667768992");
     setNom("Image2");
     setType(30001);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     // Sits at x 245 with width 73, so it ends at x 318 inside the 320-wide nav bar. Image3 starts
     // hidden at x -127 and swaps places with this image on each click.
     setPositionInitiale(245, 2);
     setTailleInitiale(73, 42);
     setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliamappa1.png");
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(8);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setTransparence(1);
    setParamImage(6, 0, true, 100);
    setSymetrie(0);
    setZoneClicage(true);
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     setOrientationExif(false);
    setParamAnimation(false, 300, true, false);
    setAnimationInitiale(false);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   /**
    * Switches from the list to the map and fills it with the nearest stops plus the device
    * position. The view switch and the swap of Image2 for Image3 run before the connection check,
    * so Image3 leads back to the list even when the no-connection error appears.
    */
   @Override
   public void clicSurBoutonGauche()
   {
     super.clicSurBoutonGauche();
       // A 0/1 flag. It is set to 1 only when the live GPS read, or the fallback to the last known
       // position, ends without an error. It decides whether the MiaPosizione marker is added
       // after the loop.
       WDObjet posizioneTrovata = new fr.pcsoft.wdjava.core.types.WDEntier(); // Locale alla routine
       WDObjet indice = new fr.pcsoft.wdjava.core.types.WDEntier(); // Locale alla routine
       WDObjet icona = new fr.pcsoft.wdjava.core.types.WDChaineU(); // Locale alla routine
       GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
       // One marker instance is refilled and added for every plotted stop and then for the device
       // position. Each add is preceded by writing all of its position, name, description, image
       // and click action, so no stop inherits another stop's values.
       WDObjet marcatore = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.geo.map.WDMarqueur());// Locale alla routine
       // Receives the coordinates of each plotted stop, so after the loop it holds the last one
       // and centres the map. If no stop qualifies, it is never assigned and the map gets the
       // object as built on this line.
       WDObjet posizione = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.geo.WDGeoPosition());// Locale alla routine
       // The map takes x 0 and the repeated zone moves to x -353. With its width of 316 the zone
       // then ends at x -37, off the left edge. Image3 reverses both moves, but returns the zone
       // to x 0 rather than its initial x 2.
       mWD_Carte1.setVisible(true);
       mWD_Carte1.setColonne(0);
       mWD_Carte1.setEtat(0);
       mWD_ZoneRepetee_Calcolo00f1.setVisible(false);
       mWD_ZoneRepetee_Calcolo00f1.setColonne(-353);
       mWD_ZoneRepetee_Calcolo00f1.setEtat(1);
       // The calls without a receiver act on Image2 itself. It hides, and Image3
       // takes its x position. Image2 is then parked at x -127, where Image3 started.
       setVisible(false);
       setEtat(1);
       mWD_Image3.setColonne(getColonne().getInt());
       setColonne(-127);
       mWD_Image3.setVisible(true);
       mWD_Image3.setEtat(0);
       GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
       // When offline, none of the GPS, clearing or marker code runs. The map is already visible,
       // so it keeps whatever markers an earlier click added.
       if (fr.pcsoft.wdjava.api.WDAPINet.internetConnecte().opEgal(false))
       {
         fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
       }
       else
       {
         posizioneTrovata.setValeur(0);
         // vWD_pos is a project-level global. It is written here and read again when the device
         // marker is built, so the last position read survives after this handler returns.
         GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(fr.pcsoft.wdjava.api.WDAPIGPS.gpsRecuperePosition());
         // Se la posizione attuale non si può recuperare,
 // si usa l'ultima posizione conosciuta
         if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.opEgal(true))
         {
           fr.pcsoft.wdjava.api.WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
           GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(fr.pcsoft.wdjava.api.WDAPIGPS.gpsDernierePosition());
           // If the last known position also fails, the flag stays 0. Stops are still plotted, but
           // no MiaPosizione marker is added.
           if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.opEgal(false))
           {
             posizioneTrovata.setValeur(1);
           }
         }
         else
         {
           posizioneTrovata.setValeur(1);
         }
       // The title set here is cleared again at the end of this branch, together with the
       // hourglass being switched off.
       fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("Attendere prego");
       // Inibisco le interazioni COn l'utente e visualizzo una clessidra
       // (se previsto dal sistema)
       fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
       fr.pcsoft.wdjava.api.WDAPIVM.multitache(-200);
       // Removes the markers of any earlier click before refilling, so repeated clicks on Image2
       // do not stack duplicate markers.
       fr.pcsoft.wdjava.api.WDAPICarte.carteSupprimeTout(mWD_Carte1);
       // Row indices of the repeated zone start at 1. At most 20 rows, and no more than the zone
       // holds, are scanned in the order the zone shows them, which is its fill order on distanza.
       indice.setValeur(1);
       // Per le prime 20 righe cerco nel file nodlc00f1 la chiave
 // nollc della riga
       while (indice.opInfEgal(20) && indice.opInfEgal(mWD_ZoneRepetee_Calcolo00f1.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE)))
       {
         // An exact-match search (HIDENTIQUE) on nodlc00f1 by nollc, using the value of the row's
         // ATT_Nollc attribute. That attribute is bound to calcolo00f1.nollc, so both files must
         // use the same stop codes.
         fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"),
         fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("nollc"),
         mWD_ZoneRepetee_Calcolo00f1.get(indice).get("ATT_Nollc"),
         fr.pcsoft.wdjava.api.WDAPIHF.HIDENTIQUE);
         // A stop is plotted only if the search found a record and its corxc text still has length
         // above 0 after sansEspace. Rows that fail the test are skipped silently, and indice
         // still advances.
         if ((fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1")).getBoolean() && fr.pcsoft.wdjava.api.WDAPIChaine.taille(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc"))).opSup(0)))
         {
           // coryc supplies the latitude and corxc the longitude. Both are stored as text and
           // converted with val before they go into posizione.
           posizione.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("coryc")));
           posizione.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc")));
           marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, posizione.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE));
           marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, posizione.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE));
           // The marker name carries the stop's nollc code. fWD_clicmarcatore reads PROP_NOM back
           // as the first parameter for Mappa_localita, so this must stay the code and not a
           // display text.
           marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM, mWD_ZoneRepetee_Calcolo00f1.get(indice).get("ATT_Nollc"));
           icona.setValeur("bus1.png");
           // The trimmed des_nodo text becomes the description. fWD_clicmarcatore passes it on as
           // the second parameter.
           marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_DESCRIPTION, fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_ZoneRepetee_Calcolo00f1.get(indice).get("ATT_Descnodo")));
           marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE, icona);
           // The action string is the window name set in initialiserObjet (Orari_Intorno) plus the
           // name given to initExecProcLocale in fWD_clicmarcatore (Clicmarcatore). Renaming
           // either one stops marker taps from reaching that procedure.
           marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACTIONCLIC, new fr.pcsoft.wdjava.core.types.WDChaineU("Orari_Intorno.Clicmarcatore"));
           // Aggiungi un marcatore alla mappa
           fr.pcsoft.wdjava.api.WDAPICarte.carteAjouteMarqueur(mWD_Carte1, marcatore);
         }
         // Stepping past 20 or past the last row ends the loop, whether or not any marker was added.
         indice.opInc();
       }
       // Inserisco tra i marcatori in mappa la mia posizione attuale
       // (nella legenda la chiamo MiaPosizione)
       if (posizioneTrovata.opEgal(1))
       {
         // Imposto i parametri del marcatore con la posizione attuale
         marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE));
         marcatore.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE));
         // Name, description, image and click action replace the stop values: this marker opens no stop.
         marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM, "MiaPosizione");
         marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_DESCRIPTION, "Mia posizione attuale");
         marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE, "Walkingman32.png");
         // An empty click action, so tapping the device marker does not call fWD_clicmarcatore and
         // opens no stop window.
         marcatore.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACTIONCLIC, new fr.pcsoft.wdjava.core.types.WDChaineU(""));
         // Aggiungi il marcatore alla mappa
       fr.pcsoft.wdjava.api.WDAPICarte.carteAjouteMarqueur(mWD_Carte1, marcatore);
       }
       // Centro la mappa sull'ultima fermata trovata
       mWD_Carte1.setZoom(15);
       mWD_Carte1.setValeur(posizione);
       // The hourglass and the title are both reset here, at the end of the online branch where
       // they were set.
       fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
       fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("");
       }
   }

   @Override
   public void activerEcoute()
   {
     super.activerEcouteurClic();
   }

 }
  /**
   * The "back to list" button. It starts at x -127, left of the window, and only becomes reachable
   * after Image2 has moved it into its own place.
   */
  class GWDImage3 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2741853975866252894L);
     setChecksum("663564872");
     setNom("Image3");
     setType(30001);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     setPositionInitiale(-127, 0);
     setTailleInitiale(73, 42);
     setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaelenco.png");
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(10);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setTransparence(1);
    setParamImage(6, 0, true, 100);
    setSymetrie(0);
    setZoneClicage(true);
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     setOrientationExif(false);
    setParamAnimation(false, 300, true, false);
    setAnimationInitiale(false);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   /**
    * Mirrors Image2's handler: it hides itself, gives Image2 its x, parks itself at x -127, hides
    * the map and shows the list at x 0. It does no network or marker work, so the markers stay on
    * the hidden map until the next Image2 click clears them.
    */
   @Override
   public void clicSurBoutonGauche()
   {
     super.clicSurBoutonGauche();
       GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
       setVisible(false);
       setEtat(1);
       // Image2 takes Image3's current x, which is 245 after a click on Image2. Reading getColonne
       // before setColonne(-127) is what lets the pair swap places; swapping the two lines would
       // send Image2 to -127.
       mWD_Image2.setColonne(getColonne().getInt());
       setColonne(-127);
       mWD_Image2.setVisible(true);
       mWD_Image2.setEtat(0);
       mWD_Carte1.setVisible(false);
       mWD_Carte1.setColonne(-368);
       mWD_Carte1.setEtat(1);
       mWD_ZoneRepetee_Calcolo00f1.setVisible(true);
       mWD_ZoneRepetee_Calcolo00f1.setColonne(0);
       mWD_ZoneRepetee_Calcolo00f1.setEtat(0);
   }

   @Override
   public void activerEcoute()
   {
     super.activerEcouteurClic();
   }

 }
  class GWDIMG_NavBar extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2735998784388749056L);
     setChecksum("660381094");
     setNom("IMG_NavBar");
     setType(30001);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     // Spans the full 320 width at the top and is 44 high. Image1 (x 2), RADTITRE (x 93) and
     // Image2 (x 245) sit on top of it.
     setPositionInitiale(0, 0);
     setTailleInitiale(320, 44);
     setValeurInitiale("");
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(1);
     setAncrageInitial(8, 1000, 1000, 1000, 1000);
     setTransparence(1);
    setParamImage(2097155, 0, true, 100);
    setSymetrie(0);
    setZoneClicage(true);
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     setOrientationExif(false);
    setParamAnimation(false, 300, true, false);
    setAnimationInitiale(false);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, 13876319, 13876319, 5454848, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }
  class GWDImage1 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2735998784389273344L);
     setChecksum("660905382");
     setNom("Image1");
     setType(30001);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     // Occupies x 2 to 75 at the left of the nav bar, opposite Image2 at x 245.
     setPositionInitiale(2, 2);
     setTailleInitiale(73, 42);
     setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaIndietro.png");
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(3);
     setAncrageInitial(0, 1000, 1000, 1000, 1000);
     setTransparence(1);
    setParamImage(6, 0, true, 100);
    setSymetrie(0);
    setZoneClicage(true);
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     setOrientationExif(false);
    setParamAnimation(false, 300, true, false);
    setAnimationInitiale(false);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   /**
    * Plays the sound, then closes this window with ferme called without arguments.
    */
   @Override
   public void clicSurBoutonGauche()
   {
     super.clicSurBoutonGauche();
       GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
       fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
   }

   @Override
   public void activerEcoute()
   {
     super.activerEcouteurClic();
   }

 }
  class GWDRADTITRE extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2735998784388814592L);
     setChecksum("660444350");
     setNom("RADTITRE");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("Vicino a me");
     setNote("");
     setEtatInitial(0);
     // Runs from x 93 to 227, in the gap between Image1 (ending at x 75) and Image2 (starting at x
     // 245).
     setPositionInitiale(93, 7);
     setTailleInitiale(134, 30);
     setPlan(0);
    setCadrageHorizontal(1);
    setCadrageVertical(1);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(2);
     setAncrageInitial(8, 1000, 1000, 1000, 1000);
     setEllipse(32768);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Comic Sans MS", -9, 0),3);
    setCadreExterieur(1, -1, 5000268, 0, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }
  class GWDLibelle1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736016861942092442L);
     setChecksum("696377545");
     setNom("Libellé1");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("Nome Località");
     setNote("");
     setEtatInitial(0);
     // The column header for the stop name. It spans x 2 to 189 at y 48, above the list at y 67,
     // covering Des_nodo (x 2, width 184) in each row.
     setPositionInitiale(2, 48);
     setTailleInitiale(187, 17);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(5);
     setAncrageInitial(8, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,2807039,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }
  class GWDLibelle2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736017484714067823L);
     setChecksum("698095151");
     setNom("Libellé2");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("   Metri");
     setNote("");
     setEtatInitial(0);
     // Spans x 188 to 240, above Distanza (x 188, width 48) in each row.
     setPositionInitiale(188, 48);
     setTailleInitiale(52, 17);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(6);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,2807039,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }
  class GWDLibelle3 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736017652218486899L);
     setChecksum("698789722");
     setNom("Libellé3");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("Corse");
     setNote("");
     setEtatInitial(0);
     // Spans x 240 to 318, above Numerocorse (x 238) and IMG_Puce (x 281) in each row.
     setPositionInitiale(240, 48);
     setTailleInitiale(78, 17);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(7);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,2807039,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, 2807039, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }
  /**
   * A repeated zone over the in-memory file calcolo00f1. Each row holds hidden copies of nollc,
   * corxc and coryc, the visible description, distance and run count, and an arrow image.
   */
  class GWDZoneRepetee_Calcolo00f1 extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire
 {
   /**
    * Row attribute bound to calcolo00f1.nollc. Image2's loop and selectionLigne read it by its
    * string name, so renaming it means changing those lookups as well.
    */
   class GWDATT_Nollc extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setNom("ATT_Nollc");
     setLiaisonFichier("calcolo00f1","nollc");
     setChampAssocie(mWD_NOLLC);
     setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
     activerEcoute();
     terminerInitialisation();
   }

 }

   /**
    * Row attribute bound to des_nodo. It supplies the marker description in Image2's loop and the
    * second parameter in selectionLigne.
    */
   class GWDATT_Descnodo extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setNom("ATT_Descnodo");
     setLiaisonFichier("calcolo00f1","des_nodo");
     setChampAssocie(mWD_Des_nodo);
     setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
     activerEcoute();
     terminerInitialisation();
   }

 }

   class GWDNOLLC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736014598486853632L);
     setChecksum("688903200");
     setNom("NOLLC");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("<NOLLC>");
     setNote("");
     setEtatInitial(1);
     setPositionInitiale(2, 2);
     setTailleInitiale(2, 2);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","nollc");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     // Hidden and only 2 by 2, so nollc is carried in each row without being shown.
     setVisibleInitial(false);
     setAltitude(1);
     setAncrageInitial(8, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(8868920,-1,creerPolice("Arial", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   /**
    * A hidden per-row copy of corxc. The map code does not use it; it reads coordinates from
    * nodlc00f1 instead.
    */
   class GWDCORXC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736015448893262432L);
     setChecksum("691787590");
     setNom("CORXC");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("<CORXC>");
     setNote("");
     setEtatInitial(1);
     setPositionInitiale(2, 2);
     setTailleInitiale(5, 2);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","corxc");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(false);
     setAltitude(2);
     setAncrageInitial(0, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(8868920,-1,creerPolice("Arial", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   /**
    * A hidden per-row copy of coryc. Like CORXC, it is not read by the map code.
    */
   class GWDCORYC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736015594922905463L);
     setChecksum("692542591");
     setNom("CORYC");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("<CORYC>");
     setNote("");
     setEtatInitial(1);
     setPositionInitiale(2, 2);
     setTailleInitiale(2, 2);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","coryc");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(false);
     setAltitude(3);
     setAncrageInitial(0, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(8868920,-1,creerPolice("Arial", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   class GWDNumerocorse extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736016368019755155L);
     setChecksum("695279183");
     setNom("Numerocorse");
     setType(3);
     setTypeSaisie(1);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("999"));
     setLibelle("+999999999");
     setNote("");
     setEtatInitial(0);
     setPositionInitiale(238, 13);
     setTailleInitiale(33, 26);
     setPlan(0);
    setCadrageHorizontal(2);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","numerocorse");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(4);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   class GWDDes_nodo extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736015856917217370L);
     setChecksum("693849503");
     setNom("Des_nodo");
     setType(3);
     setTypeSaisie(0);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
     setLibelle("<Des_nodo>");
     setNote("");
     setEtatInitial(0);
     setPositionInitiale(2, 6);
     setTailleInitiale(184, 41);
     setPlan(0);
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","des_nodo");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(5);
     setAncrageInitial(8, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   /**
    * Bound to calcolo00f1.distanza, the same item the zone is filled on. It is shown under the
    * "Metri" header.
    */
   class GWDDistanza extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736016037306475731L);
     setChecksum("694481474");
     setNom("Distanza");
     setType(3);
     setTypeSaisie(1);
     setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("999 999"));
     setLibelle("999999999999");
     setNote("");
     setEtatInitial(0);
     setPositionInitiale(188, 13);
     setTailleInitiale(48, 26);
     setPlan(0);
    setCadrageHorizontal(2);
    setCadrageVertical(1);
    setLiaisonFichier("calcolo00f1","distanza");
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(6);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Comic Sans MS", -7, 0),3);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
   }

 }

   class GWDIMG_Puce extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
 {
   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setQuid(2736018270699426770L);
     setChecksum("704441393");
     setNom("IMG_Puce");
     setType(30001);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     setPositionInitiale(281, 10);
     setTailleInitiale(32, 32);
     setValeurInitiale("C:\\AppOrariArfeaAndroid\\IOS_Disclosure_Puce_64_1.png");
     setPlan(0);
     setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(7);
     setAncrageInitial(4, 1000, 1000, 1000, 1000);
     setTransparence(1);
    setParamImage(2097162, 0, true, 100);
    setSymetrie(0);
    setZoneClicage(true);
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     setOrientationExif(false);
    setParamAnimation(false, 300, true, false);
    setAnimationInitiale(false);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Arial", -8, 0),-1);
    setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
     activerEcoute();
     terminerInitialisation();
   }

   /**
    * The only action here is the sound. Opening a stop happens through the zone's selectionLigne.
    */
   @Override
   public void clicSurBoutonGauche()
   {
     super.clicSurBoutonGauche();
     GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
   }

   @Override
   public void activerEcoute()
   {
     super.activerEcouteurClic();
   }

 }

   /**
    * These row objects are built together with the zone object. Only initialiserSousObjets sets
    * them up and registers them with the zone.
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

   @Override
   public void initialiserSousObjets()
   {
     super.initialiserSousObjets();
     // The two attributes are set up before the labels they point at through setChampAssocie. This
     // works because those label objects already exist as fields; only their own setup comes
     // later.
     mWD_ATT_Nollc.initialiserObjet();
     ajouterAttributZR(mWD_ATT_Nollc);
     mWD_ATT_Descnodo.initialiserObjet();
     ajouterAttributZR(mWD_ATT_Descnodo);
     mWD_NOLLC.initialiserObjet();
     ajouterChamp("NOLLC",mWD_NOLLC);
     mWD_CORXC.initialiserObjet();
     ajouterChamp("CORXC",mWD_CORXC);
     mWD_CORYC.initialiserObjet();
     ajouterChamp("CORYC",mWD_CORYC);
     mWD_Numerocorse.initialiserObjet();
     ajouterChamp("Numerocorse",mWD_Numerocorse);
     mWD_Des_nodo.initialiserObjet();
     ajouterChamp("Des_nodo",mWD_Des_nodo);
     mWD_Distanza.initialiserObjet();
     ajouterChamp("Distanza",mWD_Distanza);
     mWD_IMG_Puce.initialiserObjet();
     ajouterChamp("IMG_Puce",mWD_IMG_Puce);
     creerAttributAuto();
   }

   @Override
   public void initialiserObjet()
   {
     super.initialiserObjet();
     setFenetre(getWDFenetreThis());
     setRectCompPrincipal(1,1,315,50);
     setQuid(2736013851158175243L);
     setChecksum("684546453");
     setNom("ZoneRépétée_Calcolo00f1");
     setType(30);
     setLibelle("");
     setMenuContextuelSysteme();
     setNote("");
     setNavigable(false);
     setEtatInitial(0);
     setPositionInitiale(2, 67);
     setTailleInitiale(316, 391);
     setValeurInitiale("");
     setPlan(0);
     // Rows come from calcolo00f1 in distanza order. Image2's loop plots the first 20 rows in that
     // order, so this key choice decides which stops reach the map.
     setSourceRemplissage("calcolo00f1","distanza","",true,"",false);
    setTailleMin(0, 0);
     setTailleMax(2147483647, 2147483647);
     setVisibleInitial(true);
     setAltitude(4);
     setAncrageInitial(10, 1000, 1000, 1000, 1000);
     setNumTab(-1);
     setModeAscenseur(1, 1);
     setModeSelection(99);
     setSaisieEnCascade(false);
     setLettreAppel(65535);
     setEnregistrementSortieLigne(true);
     setPersistant(false);
    // Rows are 50 high, so the 391-high zone shows 7 whole rows at once (391 / 50 = 7.8).
    setParamAffichage(0, 1, 311, 50);
    setBtnEnrouleDeroule(true);
     setScrollRapide(false, null);
    setDeplacementParDnd(0);
    setSwipe(0);
    setPresenceLibelle(false);
    setStyleLibelle(0,creerPolice("Comic Sans MS", -7, 0),-1);
    setCadreExterieur(2, -1, 14737632, 6316128, 4, 4);
    setStyleSeparateurVerticaux(true,14737632);
    setStyleSeparateurHorizontaux(1,13876319);
    setDessinerLigneVide(false);
     setCadreCelluleSelection9Images("C:\\AppOrariArfeaAndroid\\ActivPhone 5_Select.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
    setCouleurCellule(2807039,2807039,16777215,13876319);
     activerEcoute();
     // Sub-objects are built after the zone's own properties and listener are set, and before
     // terminerInitialisation completes the zone.
     initialiserSousObjets();
     terminerInitialisation();
   }

   @Override
   public void activerEcoute()
   {
     // Registering the selection listener is what makes the framework call selectionLigne below.
     super.activerEcouteurSelection();
   }

   @Override
   public void selectionLigne()
   {
     super.selectionLigne();
     // get(this) reads the selected row. Its nollc and description become the two parameters of
     // Mappa_localita, the same pair that fWD_clicmarcatore takes from a marker's name and
     // description.
     WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_localita,new WDObjet[]{get(this).get("att_NOLLC"),get(this).get("ATT_Descnodo")});
   }

 }

  /**
   * These fields stay null until creerChamps assigns them.
   */
  public GWDIMG_NavBar mWD_IMG_NavBar;
  public GWDRADTITRE mWD_RADTITRE;
  public GWDImage1 mWD_Image1;
  public GWDZoneRepetee_Calcolo00f1 mWD_ZoneRepetee_Calcolo00f1;
  public GWDLibelle1 mWD_Libelle1;
  public GWDLibelle2 mWD_Libelle2;
  public GWDLibelle3 mWD_Libelle3;
  public GWDImage2 mWD_Image2;
  public GWDCarte1 mWD_Carte1;
  public GWDImage3 mWD_Image3;
 public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
 {

   @Override
   protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
   {
     // Links the Android activity to the single window instance held on the project object
     // ms_Project.
     return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_Intorno;
   }

 }

  /**
   * The window registers no listener of its own; all events arrive through its controls.
   */
  @Override
  public void activerEcoute()
  {
  }

  @Override
  protected void creerChamps()
  {
    mWD_IMG_NavBar = new GWDIMG_NavBar();
    mWD_RADTITRE = new GWDRADTITRE();
    mWD_Image1 = new GWDImage1();
    mWD_ZoneRepetee_Calcolo00f1 = new GWDZoneRepetee_Calcolo00f1();
    mWD_Libelle1 = new GWDLibelle1();
    mWD_Libelle2 = new GWDLibelle2();
    mWD_Libelle3 = new GWDLibelle3();
    mWD_Image2 = new GWDImage2();
    mWD_Carte1 = new GWDCarte1();
    mWD_Image3 = new GWDImage3();
  }

  @Override
  public void initialiserObjet()
  {
    // Each control below is set up and then added under the same name its own initialiserObjet
    // passes to setNom. The Image2 and Image3 handlers reach each other and the map through these
    // fields.
    super.setQuid(2735998784388683520L);
    super.setChecksum("665231919");
    super.setNom("Orari_Intorno");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(320, 460);
    super.setTitre("Vicino a me");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(196608);
    super.setImageFond("", 4, 0, 1);
    activerEcoute();
    mWD_IMG_NavBar.initialiserObjet();
    super.ajouter("IMG_NavBar",mWD_IMG_NavBar);
    mWD_RADTITRE.initialiserObjet();
    super.ajouter("RADTITRE",mWD_RADTITRE);
    mWD_Image1.initialiserObjet();
    super.ajouter("Image1",mWD_Image1);
    mWD_ZoneRepetee_Calcolo00f1.initialiserObjet();
    super.ajouter("ZoneRépétée_Calcolo00f1",mWD_ZoneRepetee_Calcolo00f1);
    mWD_Libelle1.initialiserObjet();
    super.ajouter("Libellé1",mWD_Libelle1);
    mWD_Libelle2.initialiserObjet();
    super.ajouter("Libellé2",mWD_Libelle2);
    mWD_Libelle3.initialiserObjet();
    super.ajouter("Libellé3",mWD_Libelle3);
    mWD_Image2.initialiserObjet();
    super.ajouter("Image2",mWD_Image2);
    mWD_Carte1.initialiserObjet();
    super.ajouter("Carte1",mWD_Carte1);
    mWD_Image3.initialiserObjet();
    super.ajouter("Image3",mWD_Image3);
    super.terminerInitialisation();
  }

  /**
  * methode de gestion declare pendant la creation du masque.<br>
  */
  public void fWD_clicmarcatore(final fr.pcsoft.wdjava.core.WDObjet pMarcatore)
  {
    initExecProcLocale("Clicmarcatore");
    try
    {
      // Converts the incoming value as parameter 1 of type WDMarqueur before its properties are
      // read.
      final WDObjet Marcatore = WDParametre.traiterParametreClasse(pMarcatore,1,false,WDMarqueur.class,111) ;

      // Name and description were set from the row's ATT_Nollc and the trimmed ATT_Descnodo in
      // Image2's loop. This procedure opens the same window with the same two values as a list
      // selection.
      WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_localita,new WDObjet[]{ Marcatore.getProp(EWDPropriete.PROP_NOM) ,Marcatore.getProp(EWDPropriete.PROP_DESCRIPTION) } );
    }
    finally
    {
      finExecProcLocale();
    }
  }

  @Override
  public int getModeActionBar()
  {
    return 0;
  }

  @Override
  public boolean isMaximisee()
  {
    return true;
  }

  /**
   * With no title bar, the window draws its own header from IMG_NavBar and RADTITRE.
   */
  @Override
  public boolean isAvecBarreDeTitre()
  {
    return false;
  }

  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }

  @Override
  public boolean isAvecAscenseurAuto()
  {
    return false;
  }

  @Override
  public boolean isThemeDark()
  {
    return false;
  }

  /**
   * Returns true, matching Carte1, which extends WDChampCarteV2.
   */
  @Override
  public boolean isAvecChampCarteV2()
  {
    return true;
  }

  @Override
  public String getNomGabarit()
  {
    return "170 ActivPhone 5";
  }
/**
* methode de gestion declare pendant l'initialisation de la fenetre.<br>
*/
@Override public void init()
 {
  // The base init runs first; the toast is then shown each time this init runs.
  super.init();
   WDAPIToast.toastAffiche("Hai premuto il pulsante vicino",0,2,1);
 }

}
