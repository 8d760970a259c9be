/*
 * Shows the journeys stored in corse00f_app that match a node code passed to the window, with that
 * node's description above the list, and opens a detail window for the chosen row. creerChamps
 * builds the control objects, then initialiserObjet configures the window and initializes and
 * registers each control by name. declarerGlobale stores the two window parameters codnodo and
 * nodoy. The repeat zone's init filters corse00f_app on corse06l by codnodo, and the window's init
 * writes nodoy into Desconodo. Selecting a row plays a sound and opens Mappa_Info_Rete with the
 * row's line, its journey and nodoy, while the back image plays a sound and closes the window.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/**
 * The inner control classes are not static, so each one can reach this window to call setFenetre
 * with getWDFenetreThis() and to read the window parameters.
 */
public class GWDFCorse_Rete_Vicino extends WDFenetre
{
	/**
	 * Window parameters hold WDVarNonAllouee.ref until declarerGlobale replaces them with the
	 * passed values or with null. codnodo drives the row filter, and nodoy is shown in Desconodo
	 * and forwarded to the detail window.
	 */
	public  WDObjet vWD_codnodo = WDVarNonAllouee.ref;
	public  WDObjet vWD_nodoy = WDVarNonAllouee.ref;

	/**
	 * These fields stay null until creerChamps runs. initialiserObjet dereferences every one of
	 * them, so creerChamps has to come first.
	 */
	public GWDIMG_NavBar mWD_IMG_NavBar;
	public GWDRADTITRE mWD_RADTITRE;
	public GWDImage1 mWD_Image1;
	public GWDZoneRepetee_Corse_Info_rete mWD_ZoneRepetee_Corse_Info_rete;
	public GWDLibelle1 mWD_Libelle1;
	public GWDDesconodo mWD_Desconodo;



	// Contrôle
	class GWDIMG_NavBar extends WDChampImage
	{
		/**
		 * Every control here follows the same order: super.initialiserObjet, attach to this
		 * window, set design properties, activerEcoute, and terminerInitialisation last. This bar
		 * spans the full 320-pixel window width and is 44 pixels high, the band that holds the
		 * title and the back image.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

			// CHAMP IMAGE
			super.setQuid(2743374205316224087L);
			super.setChecksum("669667045");
			super.setNom("IMG_NavBar");
			super.setType(30001);
			super.setLibelle(""); 
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,44);
			super.setValeurInitiale("" );
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(2097155, 0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice("Arial",-8.0,0),-1);
			super.setCadreExterieur(1,13876319,13876319,5454848,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Empty, so unlike Image1 this image registers no click listener.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	// Contrôle
	class GWDRADTITRE extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

			// LIBELLE
			super.setQuid(2743374205316289623L);
			super.setChecksum("669730301");
			super.setNom("RADTITRE");
			super.setType(3);
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Corse Rete Vicino"); 
			super.setNote("");
			super.setEtatInitial(0);
			// At x 70 with width 189 and height 30, the title spans x 70 to 259 and y 7 to 37,
			// inside the 44-pixel navigation bar.
			super.setPositionInitiale(70,7);
			super.setTailleInitiale(189,30);
			super.setPlan(0);
			super.setCadrageHorizontal( 1 );
			super.setCadrageVertical( 1 );
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1,creerPolice("Comic Sans MS",-9.0,0),3);
			super.setCadreExterieur(1,-1,5000268,0,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	// Contrôle
	class GWDImage1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

			// CHAMP IMAGE
			super.setQuid(2743374205316355159L);
			super.setChecksum("669798117");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle(""); 
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(73,42);
			super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\rect4324fogliaIndietro.png" );
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6, 0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice("Arial",-8.0,0),-1);
			super.setCadreExterieur(1,-1,14737632,6316128,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * The base click handling runs first, then the sound, and the window is closed last.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Retour : son puis fermeture de la fenêtre
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			WDAPIFenetre.ferme();
		}
		/**
		 * Enables the click listener; the clicSurBoutonGauche override above depends on it.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	// Contrôle
	class GWDZoneRepetee_Corse_Info_rete extends WDZoneRepeteeFichierEnMemoire
	{
		/**
		 * The names passed to ajouterChamp in initialiserSousObjets match the names each of these
		 * controls sets with setNom.
		 */
		public GWDATT_linea mWD_ATT_linea;
		public GWDATT_Corsa mWD_ATT_Corsa;
		public GWDLINEA mWD_LINEA;
		public GWDCDCOR mWD_CDCOR;
		public GWDOrapartenza mWD_Orapartenza;
		public GWDOraarrivo mWD_Oraarrivo;
		public GWDDespartenza mWD_Despartenza;
		public GWDDesarrivo mWD_Desarrivo;
		public GWDIMG_Puce mWD_IMG_Puce;



		/**
		 * Creates every sub-object up front. The attributes' initialiserObjet passes mWD_LINEA and
		 * mWD_CDCOR to setChampAssocie, so those fields must already be non-null when
		 * initialiserSousObjets runs.
		 */
		public GWDZoneRepetee_Corse_Info_rete()
		{
			mWD_ATT_linea = new GWDATT_linea();
			mWD_ATT_Corsa = new GWDATT_Corsa();
			mWD_LINEA = new GWDLINEA();
			mWD_CDCOR = new GWDCDCOR();
			mWD_Orapartenza = new GWDOrapartenza();
			mWD_Oraarrivo = new GWDOraarrivo();
			mWD_Despartenza = new GWDDespartenza();
			mWD_Desarrivo = new GWDDesarrivo();
			mWD_IMG_Puce = new GWDIMG_Puce();
		}
		/**
		 * Initializes each sub-object just before registering it. The two attributes go through
		 * ajouterAttributZR first, then the seven controls through ajouterChamp under their names,
		 * and creerAttributAuto runs last. The zone's initialiserObjet calls this after its own
		 * activerEcoute.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_linea.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_linea);
			mWD_ATT_Corsa.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Corsa);
			mWD_LINEA.initialiserObjet();
			super.ajouterChamp("LINEA", mWD_LINEA);
			mWD_CDCOR.initialiserObjet();
			super.ajouterChamp("CDCOR", mWD_CDCOR);
			mWD_Orapartenza.initialiserObjet();
			super.ajouterChamp("Orapartenza", mWD_Orapartenza);
			mWD_Oraarrivo.initialiserObjet();
			super.ajouterChamp("Oraarrivo", mWD_Oraarrivo);
			mWD_Despartenza.initialiserObjet();
			super.ajouterChamp("Despartenza", mWD_Despartenza);
			mWD_Desarrivo.initialiserObjet();
			super.ajouterChamp("Desarrivo", mWD_Desarrivo);
			mWD_IMG_Puce.initialiserObjet();
			super.ajouterChamp("IMG_Puce", mWD_IMG_Puce);
			creerAttributAuto();
		}
		// Attribut associé au champ LINEA
		class GWDATT_linea extends WDAttributZR
		{
			/**
			 * Binds the attribute to the lines item of corse00f_app and to LINEA's value, giving
			 * selectionLigne a per-row line code to read by name. It also calls the zone's
			 * activerEcoute, which turns on the selection listener.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// ATTRIBUT POUR LA ZONE REPETEE
				super.setNom("ATT_linea");
				super.setLiaisonFichier("corse00f_app", "lines");
				super.setChampAssocie(GWDZoneRepetee_Corse_Info_rete.this.mWD_LINEA);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Corse_Info_rete.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		// Attribut associé au champ CDCOR
		class GWDATT_Corsa extends WDAttributZR
		{
			/**
			 * Works like ATT_linea, but for the cdcos item and CDCOR. This is the journey code
			 * that selectionLigne passes as the second value to the detail window.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// ATTRIBUT POUR LA ZONE REPETEE
				super.setNom("ATT_Corsa");
				super.setLiaisonFichier("corse00f_app", "cdcos");
				super.setChampAssocie(GWDZoneRepetee_Corse_Info_rete.this.mWD_CDCOR);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_Corse_Info_rete.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		// Contrôle
		class GWDLINEA extends WDLibelle
		{
			/**
			 * First row line at x 2 to 33, y 2 to 22. The libellé 40 is design-time text, and the
			 * displayed value comes from the lines binding.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316486231L);
				super.setChecksum("669926909");
				super.setNom("LINEA");
				super.setType(3);
				super.setTypeSaisie( 1 );
				super.setMasqueSaisie(new WDChaineU("+9 999"));
				super.setLibelle("40"); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(2,2);
				super.setTailleInitiale(31,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 2 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "lines");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDCDCOR extends WDLibelle
		{
			/**
			 * Sits under LINEA at y 24 to 44 and shows the cdcos item of the row.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316551767L);
				super.setChecksum("669992445");
				super.setNom("CDCOR");
				super.setType(3);
				super.setTypeSaisie( 1 );
				super.setMasqueSaisie(new WDChaineU("+9 999"));
				super.setLibelle("100"); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(2,24);
				super.setTailleInitiale(31,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 2 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "cdcos");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDOrapartenza extends WDLibelle
		{
			/**
			 * Departure time column at x 35 to 77. With stored format HHMM and mask HH:MM, a
			 * four-digit stored value such as the sample 1640 is shown as 16:40.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316617303L);
				super.setChecksum("670057981");
				super.setNom("Orapartenza");
				super.setType(3);
				super.setTypeSaisie( 3 );
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setLibelle("1640"); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(35,2);
				super.setTailleInitiale(42,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 2 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "orapartenza");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDOraarrivo extends WDLibelle
		{
			/**
			 * Arrival time sits below the departure time at y 24, bound to oraarrivo, with the
			 * same HHMM storage and HH:MM display.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316682839L);
				super.setChecksum("670123517");
				super.setNom("Oraarrivo");
				super.setType(3);
				super.setTypeSaisie( 3 );
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setLibelle("1730"); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(35,24);
				super.setTailleInitiale(42,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 2 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "oraarrivo");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDDespartenza extends WDLibelle
		{
			/**
			 * Departure description at x 79 to 286. The padded libellé is design-time sample text,
			 * and the shown value comes from despartenza.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316748375L);
				super.setChecksum("670189053");
				super.setNom("Despartenza");
				super.setType(3);
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("CASALNOCETO                   "); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(79,2);
				super.setTailleInitiale(207,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 0 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "despartenza");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDDesarrivo extends WDLibelle
		{
			/**
			 * Arrival description on the row's second line, bound to desarrivo, with the same
			 * width and anchoring as Despartenza.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// LIBELLE
				super.setQuid(2743374205316813911L);
				super.setChecksum("670254589");
				super.setNom("Desarrivo");
				super.setType(3);
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("CASTELLAR GUIDOBONO           "); 
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(79,24);
				super.setTailleInitiale(207,20);
				super.setPlan(0);
				super.setCadrageHorizontal( 0 );
				super.setCadrageVertical( 1 );
				super.setLiaisonFichier("corse00f_app", "desarrivo");
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Arial",-7.0,0),3);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		// Contrôle
		class GWDIMG_Puce extends WDChampImage
		{
			/**
			 * Row indicator at x 281 to 313, y 7 to 39. It is centred vertically in the 46-pixel
			 * row, since (46 - 32) / 2 = 7.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

				// CHAMP IMAGE
				super.setQuid(2743374205316879447L);
				super.setChecksum("670322405");
				super.setNom("IMG_Puce");
				super.setType(30001);
				super.setLibelle(""); 
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(281,7);
				super.setTailleInitiale(32,32);
				super.setValeurInitiale("C:\\AppOrariArfeaAndroid\\IOS_Disclosure_Puce_64_1.png" );
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(2097162, 0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,300,true,false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice("Arial",-8.0,0),-1);
				super.setCadreExterieur(1,-1,14737632,6316128,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Clicking the indicator only plays the sound; opening the detail window is done by
			 * the zone's selectionLigne.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Filled from corse00f_app browsed on corse06l, below Libellé1. Rows are 46 pixels high, two
		 * lines of 20 at y 2 and 24.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,315,46);
			super.setNom("ZoneRépétée_Corse_Info_rete");
			super.setType(30);
			// The zone starts at y 100 and is 358 high, so it ends at y 458, inside the 460-pixel
			// window and directly below Libellé1, which ends at y 99.
			super.setPositionInitiale(2,100);
			super.setTailleInitiale(316,358);
			super.setValeurInitiale("");
			super.setSourceRemplissage("corse00f_app","corse06l","",true,"",false);
			super.setVisibleInitial(true);
			// The listener is enabled before the sub-objects are set up. initialiserSousObjets
			// then adds the attributes and columns, and terminerInitialisation closes the setup
			// last.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// Selection listener that routes a row choice to selectionLigne below.
			super.activerEcouteurSelection();
		}
		@Override
		public void init()
		{
			// Runs the base init, then filters corse00f_app on the corse06l key, using a key value
			// built from codnodo alone, so only rows for the received node are listed. It reads
			// the codnodo window parameter, so declarerGlobale must have stored it before this
			// runs.
			super.init();

			// Filtre les corses sur le nœud reçu en paramètre
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent(                  "corse00f_app"),WDAPIHF.getRubriqueSansCasseNiAccent(                  "corse06l"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent(                  "corse00f_app"),WDAPIHF.getRubriqueSansCasseNiAccent(                  "corse06l"),new String[]{GWDFCorse_Rete_Vicino.this.vWD_codnodo.getString()}));
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// The index is held in a WDEntier so that it can be passed to get() to address the
			// selected row.
			WDObjet vWD_indice = new WDEntier();

			// zoneRepeteeSelect gives the index of the selected row. get(vWD_indice) then reads that
			// row's attributes by name.
			vWD_indice.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
			GWDCPProcedureGlobali.fWD_joueSon(new WDChaineU("ok.wav"));
			// Passes the selected row's line attribute, its journey attribute and nodoy, in that
			// order, as the child window's parameters. Reordering them changes what that window
			// receives.
			WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_Info_Rete,new WDObjet[]{get(vWD_indice).get("att_LINEA"),get(vWD_indice).get("ATT_Corsa"),GWDFCorse_Rete_Vicino.this.vWD_nodoy});
		}
	}

	// Contrôle
	class GWDDesconodo extends WDLibelle
	{
		/**
		 * Header under the navigation bar at y 46 to 74. The star is only design-time text,
		 * replaced with nodoy in the window's init.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

			// LIBELLE
			super.setQuid(2743374205317010519L);
			super.setChecksum("670451197");
			super.setNom("Desconodo");
			super.setType(3);
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("*"); 
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2,46);
			super.setTailleInitiale(316,28);
			super.setPlan(0);
			super.setCadrageHorizontal( 0 );
			super.setCadrageVertical( 0 );
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,2807039,creerPolice("Comic Sans MS",-7.0,0),3);
			super.setCadreExterieur(2,2807039,13876319,5454848,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	// Contrôle
	class GWDLibelle1 extends WDLibelle
	{
		/**
		 * Column caption at y 76 to 99, placed between Desconodo and the list, which starts at y
		 * 100.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFCorse_Rete_Vicino.this.getWDFenetreThis());

			// LIBELLE
			super.setQuid(2743374205316944983L);
			super.setChecksum("670385661");
			super.setNom("Libell\u00e91");
			super.setType(3);
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Corsa Partenza/Arrivo"); 
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(2,76);
			super.setTailleInitiale(316,23);
			super.setPlan(0);
			super.setCadrageHorizontal( 0 );
			super.setCadrageVertical( 0 );
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,2807039,creerPolice("Comic Sans MS",-7.0,0),3);
			super.setCadreExterieur(2,2807039,13876319,5454848,4,4);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}


	//-- S E C T I O N    P U B L I Q U E --//

	@Override
	protected void creerChamps()
	{
		// Builds all six controls without configuring them; initialiserObjet configures them
		// afterwards.
		mWD_IMG_NavBar = new GWDIMG_NavBar();
		mWD_RADTITRE = new GWDRADTITRE();
		mWD_Image1 = new GWDImage1();
		mWD_ZoneRepetee_Corse_Info_rete = new GWDZoneRepetee_Corse_Info_rete();
		mWD_Libelle1 = new GWDLibelle1();
		mWD_Desconodo = new GWDDesconodo();
	}

	@Override
	public void initialiserObjet()
	{
		setQuid(2743374205316158551L);
		setChecksum("674517870");
		setNom("Corse_Rete_Vicino");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(2807039);
		setPositionInitiale(0,0);
		setTailleInitiale(320,460);
		setTitre("Corse Rete Vicino");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(196608);
		setImageFond("", 4, 0,1);
		// The controls are then initialized and added in creation order, each under the same name
		// it sets in setNom.
		activerEcoute();

		mWD_IMG_NavBar.initialiserObjet();
		super.ajouter("IMG_NavBar", mWD_IMG_NavBar);
		mWD_RADTITRE.initialiserObjet();
		super.ajouter("RADTITRE", mWD_RADTITRE);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_ZoneRepetee_Corse_Info_rete.initialiserObjet();
		super.ajouter("ZoneRépétée_Corse_Info_rete", mWD_ZoneRepetee_Corse_Info_rete);
		mWD_Libelle1.initialiserObjet();
		super.ajouter("Libellé1", mWD_Libelle1);
		mWD_Desconodo.initialiserObjet();
		super.ajouter("Desconodo", mWD_Desconodo);
		// Closes window initialization once all six controls are registered.
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "170 ActivPhone 5";
	}

	/**
	 * Activity entry point that creates no window of its own. It returns the Corse_Rete_Vicino
	 * instance held by the project object ms_Project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Corse_Rete_Vicino;
		}
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public 	boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	/**
	 * Counts the parameters, treating a null array as zero. The first parameter becomes codnodo
	 * and the second nodoy. A missing one is set to null and reported through
	 * erreurPassageParametreFenetre with its 1-based position. For example, with one parameter
	 * nNbParam is 1, so codnodo gets it, 1<1 fails, nodoy becomes null and position 2 is reported.
	 * Each value is registered as a window global under its name right after it is assigned.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tabWDParam)
	{
		int nNbParam = (tabWDParam != null ? tabWDParam.length : 0);

		super.declarerGlobale(tabWDParam);
		if(nNbParam>0)
		{
			vWD_codnodo = tabWDParam[0];
		}
		else
		{
			vWD_codnodo = null;
			erreurPassageParametreFenetre(nNbParam, 1);
		}
		super.ajouterVariableGlobale("codnodo", vWD_codnodo);
		if(1<nNbParam)
		{
			vWD_nodoy = tabWDParam[1];
		}
		else
		{
			vWD_nodoy = null;
			erreurPassageParametreFenetre(nNbParam, 2);
		}
		super.ajouterVariableGlobale("nodoy", vWD_nodoy);
	}

	@Override
	public void init()
	{
		// Runs after declarerGlobale has stored nodoy, so Desconodo shows the second parameter, or
		// null if only one was passed.
		super.init();

		mWD_Desconodo.setValeur(vWD_nodoy);
	}

}
