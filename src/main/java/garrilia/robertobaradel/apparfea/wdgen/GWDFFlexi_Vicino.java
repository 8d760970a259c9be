/*
 * Builds a full-screen phone window that lists stops from the in-memory calcolo00f1 data in a
 * looper and can switch to a map of the same stops. creerChamps creates every field, then
 * initialiserObjet sets each one up and registers it under its name; the looper does the same for
 * its row attributes and child fields in initialiserSousObjets. Image2 and Image3 toggle between
 * list and map by swapping the visibility, state and column of the looper, the map and each other.
 * Image2's click also reads the device position, looks up each listed stop in nodlc00f1 and places
 * markers. A marker click reaches fWD_clicmarcatore, a row selection opens another window with
 * that row's code and description, and Image1 closes the window.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;

/**
 * Each field is an inner class whose initialiserObjet sets its layout and bindings. The outer mWD_
 * fields let the click handlers reach one another, for example Image2 moving the map and the
 * looper.
 */
public class GWDFFlexi_Vicino extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{

	/**
	 * The map field starts hidden and off to the left. At x -368 and 316 wide, its right edge is
	 * at -52, outside the 320-wide window, until Image2's click moves it to column 0.
	 */
	class GWDCarte1 extends fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880613102774L);
			super.setChecksum("659060031");
			super.setNom("Carte1");
			super.setType(30001);
			super.setLibelle("MapView");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-368, 48);
			super.setTailleInitiale(316, 410);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setImageMarqueur("");
			super.setParamZoom(true, true);
			super.setModeCarte(1);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			// activerEcoute is empty here, so the map registers no listener of its own. Marker
			// clicks are handled through the click action set on each marker in Image2's handler.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


	}


	/**
	 * Header over the stop names. It is 228 wide from x 2, so it ends at 230, just before the
	 * distance header that starts at 232.
	 */
	class GWDLibelle1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880612840630L);
			super.setChecksum("658757303");
			super.setNom("Libellé1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("Nome Località");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 48);
			super.setTailleInitiale(228, 17);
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
	 * Header for the distance column. It is 86 wide from x 232, so it ends at 318, the same right
	 * edge as the looper (2 + 316).
	 */
	class GWDLibelle2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880612906166L);
			super.setChecksum("658822839");
			super.setNom("Libellé2");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("   Metri");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(232, 48);
			super.setTailleInitiale(86, 17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
	 * Image in the top-left corner of the window whose click closes the window.
	 */
	class GWDImage1 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880612119734L);
			super.setChecksum("658038687");
			super.setNom("Image1");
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
			super.setStyleLibelle(0, creerPolice("Arial", -8.0, 0), -1);
			super.setCadreExterieur(1, -1, 14737632, 6316128, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs first, then the shared sound helper. WDAPIFenetre.ferme is the
			// last call, so nothing else in this handler runs after the window is asked to close.
			super.clicSurBoutonGauche();
			GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			// Only fields that call activerEcouteurClic react to taps here: Image1, Image2, Image3
			// and the looper's IMG_Puce. The looper itself uses activerEcouteurSelection instead.
			super.activerEcouteurClic();
		}
	}


	/**
	 * Title text at x 77, between Image1 (which ends at 2 + 73 = 75) and Image2 (which starts at
	 * 245). Its 166 width ends at 243, so it fits between the two buttons.
	 */
	class GWDRADTITRE extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880612054198L);
			super.setChecksum("657970871");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("Flexibus vicino a me");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(77, 7);
			super.setTailleInitiale(166, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
	 * Full-width strip, 320 by 44 at the origin, spanning the row that holds Image1, the title and
	 * Image2. Its initial value is empty, so it shows no image of its own.
	 */
	class GWDIMG_NavBar extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880611988662L);
			super.setChecksum("657907615");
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
			super.setCadreExterieur(1, 13876319, 13876319, 5454848, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	/**
	 * Button that switches from the list to the map. It starts at x 245 and trades places with
	 * Image3 each time the view changes.
	 */
	class GWDImage2 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880613037238L);
			super.setChecksum("658956191");
			super.setNom("Image2");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(245, 2);
			super.setTailleInitiale(73, 42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliamappa1.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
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

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Locals for this click. vWD_permesso records whether a position was read, vWD_ciclo
			// counts looper rows, vWD_ICO names the stop marker image, vWD_Marq is the one marker
			// instance filled for every addition, and vWD_posi holds the stop coordinates read
			// last.
			WDObjet vWD_permesso = new fr.pcsoft.wdjava.core.types.WDEntier();
			WDObjet vWD_ciclo = new fr.pcsoft.wdjava.core.types.WDEntier();
			WDObjet vWD_ICO = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet vWD_Marq = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.geo.map.WDMarqueur());
			WDObjet vWD_posi = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.geo.WDGeoPosition());
			// These switches run before the connection check. With no internet the map is already
			// shown and the list hidden and disabled, and Image3 leads back to the list.
			GWDFFlexi_Vicino.this.mWD_Carte1.setVisible(true);
			GWDFFlexi_Vicino.this.mWD_Carte1.setColonne(0);
			GWDFFlexi_Vicino.this.mWD_Carte1.setEtat(0);
			// The looper moves to x -353. At 316 wide its right edge is at -37, so while it is
			// hidden it also sits outside the 320-wide window.
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setVisible(false);
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setColonne(-353);
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setEtat(1);
			// setVisible, setEtat and setColonne without a qualifier act on Image2 itself, the
			// field this click belongs to.
			setVisible(false);
			setEtat(1);
			// Image3 takes Image2's current column before Image2 moves. With Image2 at 245, Image3
			// goes to 245 and Image2 to -127, where its right edge is -54. If the two calls were
			// swapped, Image3 would receive -127 instead.
			GWDFFlexi_Vicino.this.mWD_Image3.setColonne(getColonne().getInt());
			setColonne(-127);
			GWDFFlexi_Vicino.this.mWD_Image3.setVisible(true);
			GWDFFlexi_Vicino.this.mWD_Image3.setEtat(0);
			GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
			// Only a false result from internetConnecte shows the error. That path skips the GPS
			// read, the clearing and the marker building, so the map keeps whatever markers it
			// already had.
			if (fr.pcsoft.wdjava.api.WDAPINet.internetConnecte().opEgal(false))
			{
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Attenzione la connessione internet non è attiva");
			} else
            {
                // permesso is reset to 0 here, so it becomes 1 only when one of the two GPS reads
                // below succeeds.
                vWD_permesso.setValeur(0);
                // The position is stored in the project's shared vWD_pos rather than in a local.
                // The own-position marker below reads it from there.
                GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(fr.pcsoft.wdjava.api.WDAPIGPS.gpsRecuperePosition());
                // falls back to the last known position when the current one cannot be read
                if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.opEgal(true))
                {
                    fr.pcsoft.wdjava.api.WDAPIDialogue.info("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta");
                    GWDPAppOrariArfeaAndroid.vWD_pos.setValeur(fr.pcsoft.wdjava.api.WDAPIGPS.gpsDernierePosition());
                    // ErreurDetectee is tested directly after each GPS call, with nothing run in
                    // between. For example, if the current read fails and the last known read
                    // succeeds, permesso becomes 1; if both fail, it stays 0 and no own-position
                    // marker is added.
                    if (fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.opEgal(false))
                    {
                        vWD_permesso.setValeur(1);
                    }
                } else
                {
                    // The current position was read without error, so the fallback is skipped and
                    // the own-position marker will be added.
                    vWD_permesso.setValeur(1);
                }
                // The title, the hourglass and multitache are set before the work. The title and
                // hourglass are reset only at the end of this branch, after the map gets its zoom
                // and value.
                fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("Attendere prego");
                fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
                fr.pcsoft.wdjava.api.WDAPIVM.multitache(-200);
                // Everything the map holds is removed first, so a second tap on Image2 rebuilds
                // the markers rather than adding them again on top of the old ones.
                fr.pcsoft.wdjava.api.WDAPICarte.carteSupprimeTout(GWDFFlexi_Vicino.this.mWD_Carte1);
                // one marker for each of the first 20 rows whose stop has coordinates
                vWD_ciclo.setValeur(1);
                // The counter starts at 1 because looper rows are addressed from 1. The limit is
                // 20, or the number of rows the looper holds when it is smaller.
                while (vWD_ciclo.opInfEgal(20) && vWD_ciclo.opInfEgal(GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE)))
                {
                    // Searches nodlc00f1 for a record whose nollc equals this row's ATT_Nollc
                    // value, asking for an identical match. hTrouve below then tells whether such
                    // a record was read.
                    fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(
                            fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"),
                            fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("nollc"),
                            GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.get(vWD_ciclo).get("ATT_Nollc"),
                            fr.pcsoft.wdjava.api.WDAPIHF.HIDENTIQUE);
                    // Rows with no matching nodlc00f1 record get no marker, but the counter still
                    // advances.
                    if (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1")).getBoolean())
                    {
                        // Only the corxc item of the nodlc00f1 record is tested, and it must be
                        // non-blank. The coordinates used below still come from the looper row. A
                        // corxc made only of spaces has length 0 after sansEspace, so the row is
                        // skipped.
                        if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(
                                fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1").getRubriqueSansCasseNiAccent("corxc"))
                        ).opSup(0))
                        {
                            // Latitude comes from the latitud attribute, which is bound to coryc,
                            // and longitude from longitud, which is bound to corxc. val turns each
                            // text value into a number before it is stored.
                            vWD_posi.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, fr.pcsoft.wdjava.api.WDAPIChaine.val(
                                    GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.get(vWD_ciclo).get("latitud")));
                            vWD_posi.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, fr.pcsoft.wdjava.api.WDAPIChaine.val(
                                    GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.get(vWD_ciclo).get("longitud")));
                            // The marker position copies vWD_posi. After the loop, vWD_posi holds
                            // the coordinates of the last stop that got a marker, and the map is
                            // given that value at the end.
                            vWD_Marq.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, vWD_posi.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE));
                            vWD_Marq.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, vWD_posi.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE));
                            // The marker name is the stop code from ATT_Nollc. fWD_clicmarcatore
                            // later passes it on as the first parameter of the window it opens.
                            vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM,
                                    GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.get(vWD_ciclo).get("ATT_Nollc"));
                            // vWD_ICO receives the same name on every pass; it is the only value
                            // it gets in this method.
                            vWD_ICO.setValeur("bus1.png");
                            // The description is the row's Des_nodo text with spaces stripped by
                            // sansEspace. fWD_clicmarcatore passes it as the second parameter.
                            vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_DESCRIPTION,
                                    fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(
                                            GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.get(vWD_ciclo).get("ATT_Descnodo")));
                            vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE, vWD_ICO);
                            // The click action names the window-qualified procedure Clicmarcatore,
                            // which is fWD_clicmarcatore in this class. The clicked marker is
                            // handed to it as its parameter.
                            vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACTIONCLIC, new fr.pcsoft.wdjava.core.types.WDChaineU("Flexi_Vicino.Clicmarcatore"));
                            fr.pcsoft.wdjava.api.WDAPICarte.carteAjouteMarqueur(GWDFFlexi_Vicino.this.mWD_Carte1, vWD_Marq);
                        }
                    }
                    // The increment sits outside both checks, so rows with no match or no
                    // coordinates still advance the counter and the loop ends after row 20 or the last row.
                    vWD_ciclo.opInc();
                }
                // vWD_Marq is the same instance filled for every stop. The own-position marker
                // reuses it and overwrites position, name, description, image and click action,
                // so it opens no stop.
                if (vWD_permesso.opEgal(1))
                {
                    // The own-position coordinates come from the shared vWD_pos filled by
                    // whichever GWD read succeeded, not from vWD_posi.
                    vWD_Marq.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(
                             fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE));
                    vWD_Marq.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POSITION).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, GWDPAppOrariArfeaAndroid.vWD_pos.getProp(
                             fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE));
                    vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM, "MiaPosizione");
                    vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_DESCRIPTION, "Mia posizione attuale");
                    // The image is passed as a plain string here, while the stop markers use the
                    // vWD_ICO variable.
                    vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE, "Walkingman32.png");
                    vWD_Marq.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACTIONCLIC, new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                    fr.pcsoft.wdjava.api.WDAPICarte.carteAjouteMarqueur(GWDFFlexi_Vicino.this.mWD_Carte1, vWD_Marq);
                }
                // Zoom 15 is applied before the map's value is set, whether or not any marker was
                // added.
                GWDFFlexi_Vicino.this.mWD_Carte1.setZoom(15);
                // The map's value becomes vWD_posi, the last stop placed. If no row passed both
                // checks, it keeps the value a fresh WDGeoPosition instance has.
                GWDFFlexi_Vicino.this.mWD_Carte1.setValeur(vWD_posi);
                // The hourglass and title are reset only on this branch, matching the point where
                // they were set above.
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
	 * List button. It starts at x -127, with its right edge at -54 outside the window, and comes
	 * into view only when Image2's click hands it Image2's column.
	 */
	class GWDImage3 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setQuid(2742283880613168310L);
			super.setChecksum("659087263");
			super.setNom("Image3");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-127, 0);
			super.setTailleInitiale(73, 42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaelenco.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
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

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
			// Reverses Image2's switch. Image3 hides itself and gives its column to Image2 before
			// moving back to -127. The map returns to -368, hidden, with state 1, and the looper
			// returns to column 0, where before it started at 2.
			setVisible(false);
			setEtat(1);
			GWDFFlexi_Vicino.this.mWD_Image2.setColonne(getColonne().getInt());
			setColonne(-127);
			GWDFFlexi_Vicino.this.mWD_Image2.setVisible(true);
			GWDFFlexi_Vicino.this.mWD_Image2.setEtat(0);
			GWDFFlexi_Vicino.this.mWD_Carte1.setVisible(false);
			GWDFFlexi_Vicino.this.mWD_Carte1.setColonne(-368);
			GWDFFlexi_Vicino.this.mWD_Carte1.setEtat(1);
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setVisible(true);
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setColonne(0);
			GWDFFlexi_Vicino.this.mWD_ZoneRepetee_Calcolo00f1.setEtat(0);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}


	/**
	 * Looper filled from the in-memory calcolo00f1 data. Its attributes expose each row's nollc,
	 * des_nodo, corxc and coryc under the names that Image2's loop and selectionLigne read through
	 * get(...).get(name).
	 */
	class GWDZoneRepetee_Calcolo00f1 extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire
	{
		/**
		 * Binds calcolo00f1.nollc to the value of the child field NOLLC. Image2 uses it as the key
		 * for the nodlc00f1 search and as the marker name.
		 */
		class GWDATT_Nollc extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Nollc");
				super.setLiaisonFichier("calcolo00f1", "nollc");
				// mWD_NOLLC is declared after this attribute in the looper. This method runs from
				// initialiserSousObjets, after every field initialiser of the looper has run, so
				// the reference is already set.
				super.setChampAssocie(GWDZoneRepetee_Calcolo00f1.this.mWD_NOLLC);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				// Each of the four attributes calls the looper's activerEcoute. So
				// activerEcouteurSelection runs five times in all: once per attribute and once
				// from the looper's own initialiserObjet.
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}
		}


		class GWDATT_Descnodo extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Descnodo");
				super.setLiaisonFichier("calcolo00f1", "des_nodo");
				super.setChampAssocie(GWDZoneRepetee_Calcolo00f1.this.mWD_Des_nodo);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}
		}


		/**
		 * Naming pairs here: the attribute called longitud is bound to corxc, and latitud to
		 * coryc. corxc therefore supplies the longitude on the map and coryc the latitude.
		 */
		class GWDlongitud extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("longitud");
				super.setLiaisonFichier("calcolo00f1", "corxc");
				super.setChampAssocie(GWDZoneRepetee_Calcolo00f1.this.mWD_CORXC);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}
		}


		class GWDlatitud extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("latitud");
				super.setLiaisonFichier("calcolo00f1", "coryc");
				super.setChampAssocie(GWDZoneRepetee_Calcolo00f1.this.mWD_CORYC);
				super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Calcolo00f1.this.activerEcoute();
				super.terminerInitialisation();
			}
		}


		/**
		 * Hidden 2-by-2 field (not visible, initial state 1) that holds the coryc value for the
		 * latitud attribute. CORXC and NOLLC follow the same pattern for their items.
		 */
		class GWDCORYC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612512950L);
				super.setChecksum("658429623");
				super.setNom("CORYC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("<CORYC>");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(2, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "coryc");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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


		class GWDCORXC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612447414L);
				super.setChecksum("658364087");
				super.setNom("CORXC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("<CORXC>");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(5, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "corxc");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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


		class GWDNOLLC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612381878L);
				super.setChecksum("658298551");
				super.setNom("NOLLC");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("<NOLLC>");
				super.setNote("");
				super.setEtatInitial(1);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(2, 2);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "nollc");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
		 * All children are built as field initialisers when the looper object is constructed.
		 * initialiserSousObjets later initialises them in its own order, attributes first.
		 */
		public GWDATT_Nollc mWD_ATT_Nollc = new GWDATT_Nollc();
		public GWDATT_Descnodo mWD_ATT_Descnodo = new GWDATT_Descnodo();
		public GWDlongitud mWD_longitud = new GWDlongitud();
		public GWDlatitud mWD_latitud = new GWDlatitud();
		public GWDNOLLC mWD_NOLLC = new GWDNOLLC();
		public GWDCORXC mWD_CORXC = new GWDCORXC();
		public GWDCORYC mWD_CORYC = new GWDCORYC();
		public GWDDes_nodo mWD_Des_nodo = new GWDDes_nodo();
		public GWDDistanza mWD_Distanza = new GWDDistanza();
		public GWDIMG_Puce mWD_IMG_Puce = new GWDIMG_Puce();

		/**
		 * Row icon at x 281 in each row. Its click handler only plays the sound.
		 */
		class GWDIMG_Puce extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612775094L);
				super.setChecksum("658694047");
				super.setNom("IMG_Puce");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(281, -1);
				super.setTailleInitiale(32, 32);
				super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\IOS_Disclosure_Puce_64_1.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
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
		 * Per-row distance, bound to calcolo00f1.distanza. That same item is the second argument
		 * of the looper's fill source.
		 */
		class GWDDistanza extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612709558L);
				super.setChecksum("658626231");
				super.setNom("Distanza");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("999 999"));
				super.setLibelle("999999999999");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(229, 2);
				super.setTailleInitiale(48, 26);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "distanza");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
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
		 * Visible stop description, bound to des_nodo. ATT_Descnodo reads its value for the marker
		 * description and for the child window opened on selection.
		 */
		class GWDDes_nodo extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
				super.setQuid(2742283880612644022L);
				super.setChecksum("658560695");
				super.setNom("Des_nodo");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("<Des_nodo>");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(225, 27);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("calcolo00f1", "des_nodo");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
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


		@Override
		public void initialiserSousObjets()
		{
			// The base sub-object setup runs first. Then each attribute is initialised before
			// being added, followed by each child field under the name that its setNom uses.
			super.initialiserSousObjets();
			mWD_ATT_Nollc.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_Nollc);
			mWD_ATT_Descnodo.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_Descnodo);
			mWD_longitud.initialiserObjet();
			super.ajouterAttributZR(this.mWD_longitud);
			mWD_latitud.initialiserObjet();
			super.ajouterAttributZR(this.mWD_latitud);
			mWD_NOLLC.initialiserObjet();
			super.ajouterChamp("NOLLC", mWD_NOLLC);
			mWD_CORXC.initialiserObjet();
			super.ajouterChamp("CORXC", mWD_CORXC);
			mWD_CORYC.initialiserObjet();
			super.ajouterChamp("CORYC", mWD_CORYC);
			mWD_Des_nodo.initialiserObjet();
			super.ajouterChamp("Des_nodo", mWD_Des_nodo);
			mWD_Distanza.initialiserObjet();
			super.ajouterChamp("Distanza", mWD_Distanza);
			mWD_IMG_Puce.initialiserObjet();
			super.ajouterChamp("IMG_Puce", mWD_IMG_Puce);
			// creerAttributAuto runs only after all the explicit attributes and child fields are
			// registered.
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFlexi_Vicino.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 315, 33);
			super.setQuid(2742283880612185270L);
			super.setChecksum("658114255");
			super.setNom("ZoneRépétée_Calcolo00f1");
			super.setType(30);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 67);
			super.setTailleInitiale(316, 391);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Names calcolo00f1 as the data the rows come from, with distanza as the second
			// argument.
			super.setSourceRemplissage("calcolo00f1", "distanza", "", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 311, 33);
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
			super.setCadreCelluleSelection9Images("C:\\AppOrariArfeaAndroid\\ActivPhone 5_Select.png?E5_3NP_4_4_4_4",
					new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setCouleurCellule(2807039, 2807039, 16777215, 13876319);
			activerEcoute();
			// initialiserSousObjets runs after the looper's own settings and listener, and before
			// terminerInitialisation, so the rows' attributes and fields exist when initialisation
			// completes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void selectionLigne()
		{
			// The base selection handling runs first, then the sound, then the child window.
			super.selectionLigne();
			GWDCPProcedureGlobali.fWD_joueSon(new fr.pcsoft.wdjava.core.types.WDChaineU("ok.wav"));
			// Opens Corse_Flexibus_Vicino with this row's stop code and description, in the same
			// order that fWD_clicmarcatore uses for marker clicks.
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Corse_Flexibus_Vicino,
					new WDObjet[] { get(this).get("att_NOLLC"), get(this).get("ATT_Descnodo") });
		}

		@Override
		public void activerEcoute()
		{
			// Registers the selection listener that makes selectionLigne fire when a row is
			// chosen.
			super.activerEcouteurSelection();
		}
	}


	/**
	 * Procedure reached from each stop marker's click action. It takes the clicked marker and
	 * opens Mappa_localita with the marker's name and description.
	 */
	public void fWD_clicmarcatore(WDObjet vWD_Marcatore)
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the pair
		// closes even if converting the parameter or opening the window throws.
		initExecProcLocale("Clicmarcatore");
		try
		{
			// Converts parameter 1 to a WDMarqueur before its properties are read. The name and
			// description read from it are the ones set in Image2's loop.
			WDObjet vWD_Marq = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreClasse(vWD_Marcatore, 1, false,
					fr.pcsoft.wdjava.geo.map.WDMarqueur.class, 111);
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_localita,
			                                             new WDObjet[] { vWD_Marq.getProp(
					fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM), vWD_Marq.getProp(
                                                 fr.pcsoft.wdjava.core.EWDPropriete.PROP_DESCRIPTION) });
		} finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Runs the base initialisation, then shows a toast every time the window initialises.
	 */
	@Override
	public void init()
	{
		super.init();
		fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Hai premuto il pulsante flexibus località", 0, 2, 1);
	}


	/**
	 * These fields are assigned in creerChamps and initialised in initialiserObjet. The click
	 * handlers reach one another through them, for example Image3 moving Image2 and the map.
	 */
	public GWDIMG_NavBar mWD_IMG_NavBar;
	public GWDRADTITRE mWD_RADTITRE;
	public GWDImage1 mWD_Image1;
	public GWDZoneRepetee_Calcolo00f1 mWD_ZoneRepetee_Calcolo00f1;
	public GWDLibelle1 mWD_Libelle1;
	public GWDLibelle2 mWD_Libelle2;
	public GWDImage2 mWD_Image2;
	public GWDCarte1 mWD_Carte1;
	public GWDImage3 mWD_Image3;

	@Override
	public void activerEcoute()
	{
	}


	/**
	 * Creates every field object. initialiserObjet calls methods on each of them, so it needs
	 * these assignments to have been made first.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image1 = new GWDImage1();
		mWD_ZoneRepetee_Calcolo00f1 = new GWDZoneRepetee_Calcolo00f1();
		mWD_Libelle1 = new GWDLibelle1();
		mWD_Libelle2 = new GWDLibelle2();
		mWD_Image2 = new GWDImage2();
		mWD_Carte1 = new GWDCarte1();
		mWD_Image3 = new GWDImage3();
	}


	/**
	 * Each field is initialised and then added under the name the window uses for it. An mWD_
	 * field still null from a missing creerChamps assignment would throw NullPointerException at
	 * its initialiserObjet call.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2742283880611923126L);
		super.setChecksum("662758440");
		super.setNom("Flexi_Vicino");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// 320 by 460 is the frame the children are laid out in. The map (48 + 410) and the looper
		// (67 + 391) both end at y 458.
		super.setTailleInitiale(320, 460);
		super.setTitre("Flexibus vicino a me");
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
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_ZoneRepetee_Calcolo00f1.initialiserObjet();
		super.ajouter("ZoneRépétée_Calcolo00f1", mWD_ZoneRepetee_Calcolo00f1);
		mWD_Libelle1.initialiserObjet();
		super.ajouter("Libellé1", mWD_Libelle1);
		mWD_Libelle2.initialiserObjet();
		super.ajouter("Libellé2", mWD_Libelle2);
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);
		mWD_Carte1.initialiserObjet();
		super.ajouter("Carte1", mWD_Carte1);
		mWD_Image3.initialiserObjet();
		super.ajouter("Image3", mWD_Image3);
		super.terminerInitialisation();
	}


	@Override
	public int getModeActionBar()
	{
		return 0;
	}


	/**
	 * The window opens maximised, and isAvecBarreDeTitre returns false, so the nav bar row with
	 * Image1, the title and Image2 takes the title's place.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}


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
	 * Returns true to match the map field GWDCarte1, which extends WDChampCarteV2.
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
	 * Android activity for this window. getFenetre gives the framework the project's
	 * mWD_Flexi_Vicino instance rather than building a new window.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Flexi_Vicino;
		}
	}

}
