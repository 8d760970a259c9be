/*
 * Keeps a shared set of clickable image maps loaded from XML, and lets image controls draw those
 * maps or hit-test the mouse against them. fWD_mapAreaChargeEnsemble parses a file or an XML
 * string into vWD_WD_MAPAREAS. Each entry is a GWDCMAPAREA that holds a reference size, an ID and
 * reactive zones (rectangles, ellipses, polygons). fWD_mapAreaAssocieChamp binds an image
 * control's name to a map ID in vWD_WD_ASSOC_MAPAREAS, and fWD_mapAreaDessine and
 * fWD_mapAreaDetecte look up that binding. Both convert map coordinates to control pixels through
 * fWD_mapAreaDetermineRatio and fWD_mapAreaDetermineAlignement, which decode the control's image
 * mode with fWD_imageMode. The two static collections hold WDVarNonAllouee.ref until init
 * allocates them.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlDINO;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;
import fr.pcsoft.wdjava.xml.dino.WDXMLNoeud;

/**
 * Static procedure set whose only shared state is the two static fields below, so every control
 * works from one loaded set of maps.
 */
class GWDCPCOL_MAPAREA extends WDCollProcAndroid
{
  /**
   * Loaded maps in document order, searched by their upper-cased ID member.
   */
  public static WDObjet vWD_WD_MAPAREAS = WDVarNonAllouee.ref;
  
  /**
   * Maps an image control name to the map ID given to fWD_mapAreaAssocieChamp; drawing and
   * detection check the entry with getVide before using it.
   */
  public static WDObjet vWD_WD_ASSOC_MAPAREAS = WDVarNonAllouee.ref;
  
  /**
   * Allocates both collections; calling it again replaces the fields and so discards any loaded
   * maps and associations.
   */
  public static void init()
  {
    // Empty one-dimensional array whose allocator creates a GWDCMAPAREA instance for each new slot
    // and reports it as non-dynamic.
    vWD_WD_MAPAREAS = new WDTableauSimple(new int[] { 0 }, new IWDAllocateur()
    {
      public final int getTypeWL()
      {
        return TypeNames.INSTANCE;
      }
      
      public final WDObjet creerInstance()
      {
        return new GWDCMAPAREA();
      }
      
      public final boolean isDynamique()
      {
        return false;
      }
      
      public final Class getClasseWD()
      {
        return GWDCMAPAREA.class;
      }
    });
    // Associative array of strings keyed by control name, matching the IDs stored by
    // fWD_mapAreaAssocieChamp.
    vWD_WD_ASSOC_MAPAREAS = new WDTableauAssociatif(new WDChaineU(""));
  }
  
  /**
   * Default overload that treats the source as a file path (type 2).
   */
  public static WDObjet fWD_mapAreaChargeEnsemble(WDObjet pWD_Source)
  {
    return fWD_mapAreaChargeEnsemble(pWD_Source, new WDEntier(2));
  }
  
  /**
   * Returns true after replacing the loaded maps; on failure it raises an error and returns false.
   * Source type 2 means a file path and 1 means an XML string; any other value fails. Nodes are
   * read by position and element type rather than by tag name. Element 1 of the root holds map
   * elements (height, width, id), each map holds zone elements (id, color), and each zone holds
   * shape elements (alt, coords, type).
   */
  public static WDObjet fWD_mapAreaChargeEnsemble(WDObjet pWD_Source, WDObjet pWD_SourceType)
  {
    initExecProcGlobale("MapAreaChargeEnsemble");
    try
    {
      WDObjet var__WD_WDXML_DOCUMENT = WDVarNonAllouee.ref;
      WDObjet var__WD_NOEUD_MAPAREA = WDVarNonAllouee.ref;
      WDObjet var__WD_NOEUD_AREA = WDVarNonAllouee.ref;
      WDObjet var__WD_NOEUD_COULEUREDITION = WDVarNonAllouee.ref;
      WDObjet var__WD_NOEUD_ZONE = WDVarNonAllouee.ref;
      WDObjet var__WD_MAPAREA = WDVarNonAllouee.ref;
      WDObjet var__WD_AREA = WDVarNonAllouee.ref;
      
      pWD_Source = WDParametre.traiterParametre(pWD_Source, 1, true, 0);
      // The source type is coerced to an integer so the comparisons with 1 and 2 below work on
      // numbers.
      pWD_SourceType = WDParametre.traiterParametre(pWD_SourceType, 2, true, TypeNames.ENTIER);
      try
      {
        // The node holders are created up front because the three loops below use them as their
        // iteration variables.
        var__WD_WDXML_DOCUMENT = new WDInstance(new WDXMLDocument());
        var__WD_NOEUD_AREA = new WDInstance(new WDXMLNoeud((byte) 0));
        var__WD_NOEUD_MAPAREA = new WDInstance(new WDXMLNoeud((byte) 0));
        var__WD_NOEUD_ZONE = new WDInstance(new WDXMLNoeud((byte) 0));
        var__WD_NOEUD_COULEUREDITION = new WDInstance(new WDXMLNoeud((byte) 0));
        // One map object and one zone object serve as working buffers, and their fields are
        // overwritten for each element before it is added.
        var__WD_MAPAREA = new GWDCMAPAREA();
        var__WD_AREA = new GWDCMAPAREA_ZONE();
        if (pWD_SourceType.opEgal(2))
        {
          // For a path, an empty string or a missing file fails before xmlOuvre is tried.
          if ((pWD_Source.opDiff("")) && (WDAPIFichier.fFichierExiste(pWD_Source.getString()).getBoolean())) {
            var__WD_WDXML_DOCUMENT.setValeur(WDAPIXmlDINO.xmlOuvre(pWD_Source, 2));
          } else
          {
            WDAPIVM.erreurDeclenche(1, "Archivio non trovato");
            return new WDBooleen(false);
          }
        }
        else if (pWD_SourceType.opEgal(1))
        {
          // For an XML string only emptiness is checked here, and malformed content is caught by
          // the error check below. Any other source type raises an error and returns false.
          if (pWD_Source.opDiff("")) {
            var__WD_WDXML_DOCUMENT.setValeur(WDAPIXmlDINO.xmlOuvre(pWD_Source, 1));
          } else
          {
            WDAPIVM.erreurDeclenche(1, "Sorgente non valida");
            return new WDBooleen(false);
          } } else { WDAPIVM.erreurDeclenche(1, "Tipo di sorgente non valida");
          return new WDBooleen(false);
        }
        // The parse outcome is read from the global ErreurDetectee flag; when it is set the load
        // fails with the previous maps still in memory.
        if (WDObjet.ErreurDetectee.getBoolean()) {
          WDAPIVM.erreurDeclenche(1, "Formato non riconosciuto");
          return new WDBooleen(false);
        }
        // Clearing happens only after the document has opened, so a failed open leaves the earlier
        // maps and associations untouched. A successful load also drops every control association.
        WDAPICollection.supprimeTout(vWD_WD_MAPAREAS);
        WDAPICollection.supprimeTout(vWD_WD_ASSOC_MAPAREAS);
        var__WD_NOEUD_MAPAREA.setValeur(var__WD_WDXML_DOCUMENT.getProp(EWDPropriete.PROP_NOEUDRACINE).get(1));
        
        // Outer loop: each element child of that node is one map.
        IWDParcours var_TM_Para = WDParcoursFactory.pourTout(var__WD_NOEUD_MAPAREA.getProp(EWDPropriete.PROP_NOEUDFILS), var__WD_NOEUD_AREA, null, null, null, 2);
        try
        {
          while (var_TM_Para.testParcours())
          {
            // Skip nodes that do not exist or are not elements
            if ((var_TM_Para.getVariableParcours().getProp(EWDPropriete.PROP_EXISTE).opEgal(false)) || 
            
              (var_TM_Para.getVariableParcours().getProp(EWDPropriete.PROP_TYPE).opDiff(1))) {
              continue;
            }
            ((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ImageHauteur.setValeur(var_TM_Para.getVariableParcours().getMembre("height"));
            ((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ImageLargeur.setValeur(var_TM_Para.getVariableParcours().getMembre("width"));
            ((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ID.setValeur(WDAPIChaine.majuscule(var_TM_Para.getVariableParcours().getMembre("id")));
            // The working map's zone list is emptied so that zones from the previous map do not
            // carry over into this one.
            WDAPICollection.supprimeTout(((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ZonesReactives);
            
            // Middle loop: each element child of a map is a zone that supplies the reaction ID and
            // colour shared by all its shapes.
            IWDParcours var_TM_Para2 = WDParcoursFactory.pourTout(var_TM_Para.getVariableParcours().getProp(EWDPropriete.PROP_NOEUDFILS), var__WD_NOEUD_ZONE, null, null, null, 2);
            try
            {
              while (var_TM_Para2.testParcours())
              {
                if ((var_TM_Para2.getVariableParcours().getProp(EWDPropriete.PROP_EXISTE).opEgal(false)) || 
                
                  (var_TM_Para2.getVariableParcours().getProp(EWDPropriete.PROP_TYPE).opDiff(1))) {
                  continue;
                }
                ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_IDReaction.setValeur(var_TM_Para2.getVariableParcours().getMembre("id"));
                
                // The color attribute's first character is skipped, and characters 2–3, 4–5 and
                // 6–7 are parsed as hex and combined with rvb. For example, "#FF8000" gives 255,
                // 128, 0.
                WDObjet var__WD_VarTrav = new WDChaineU();
                var__WD_VarTrav.setValeur(var_TM_Para2.getVariableParcours().getMembre("color"));
                
                ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_CouleurEdition.setValeur(WDAPIDessin.rvb(WDAPIChaine.val(var__WD_VarTrav.extraireSousChaine(2, 3), new WDChaineU("x")).getInt(), WDAPIChaine.val(var__WD_VarTrav.extraireSousChaine(4, 5), new WDChaineU("x")).getInt(), WDAPIChaine.val(var__WD_VarTrav.extraireSousChaine(6, 7), new WDChaineU("x")).getInt()));
                
                // Inner loop: each element child of a zone is one shape, whose alt text becomes
                // the tooltip and whose coords become the coordinate list.
                IWDParcours var_TM_Para3 = WDParcoursFactory.pourTout(var_TM_Para2.getVariableParcours().getProp(EWDPropriete.PROP_NOEUDFILS), var__WD_NOEUD_COULEUREDITION, null, null, null, 2);
                try
                {
                  while (var_TM_Para3.testParcours())
                  {
                    if ((var_TM_Para3.getVariableParcours().getProp(EWDPropriete.PROP_EXISTE).opEgal(false)) || 
                    
                      (var_TM_Para3.getVariableParcours().getProp(EWDPropriete.PROP_TYPE).opDiff(1))) {
                      continue;
                    }
                    ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_BulleAide.setValeur(var_TM_Para3.getVariableParcours().getMembre("alt"));
                    
                    // Coords are split on commas. A rect or ellipsis uses four values
                    // (x1,y1,x2,y2), and a poly uses alternating x,y pairs.
                    WDAPITableau.chaineVersTableau(var_TM_Para3.getVariableParcours().getMembre("coords"), ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees, ",");
                    
                    // The shape type is matched case-insensitively by lower-casing it: rect
                    // becomes 1, ellipsis 2 and poly 3.
                    var__WD_VarTrav = WDAPIChaine.minuscule(var_TM_Para3.getVariableParcours().getMembre("type"));
                    if ((!var__WD_VarTrav.opEgal("ellipsis")) && (!var__WD_VarTrav.opEgal("rect"))) {
                      // Unknown shape types are not added
                      if (!var__WD_VarTrav.opEgal("poly")) {
                        continue;
                      }
                      ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Type.setValeur(3);
                    } else {
                      ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Type.setValeur(WDAPIChaine.minuscule(var_TM_Para3.getVariableParcours().getMembre("type")).opEgal("rect") ? new WDEntier(1) : new WDEntier(2));
                      // Rectangles and ellipses are normalised so that x1 ≤ x2 and y1 ≤ y2, which
                      // the range tests and the size maths in fWD_mapAreaDetecte rely on. For
                      // example, coords 50,80,10,20 become 10,20,50,80.
                      if (((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(1).opSup(((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(3))) {
                        ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(1).opEchange(((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(3));
                      }
                      if (((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(2).opSup(((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(4))) {
                        ((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(2).opEchange(((GWDCMAPAREA_ZONE)var__WD_AREA.getValeur()).mWD_Coordonnees.get(4));
                      }
                    }
                    // Each accepted shape adds one entry to the current map's zone list, so a zone
                    // with three shapes contributes three entries that share its ID and colour.
                    WDAPICollection.ajoute(((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ZonesReactives, var__WD_AREA);
                  }
                }
                finally
                {
                  if (var_TM_Para3 != null) {
                    var_TM_Para3.finParcours();
                  }
                }
              }
            } finally {
              if (var_TM_Para2 != null) {
                var_TM_Para2.finParcours();
              }
            }
            // The map is added once all its zones have been gathered, once per map element.
            WDAPICollection.ajoute(vWD_WD_MAPAREAS, var__WD_MAPAREA);
          }
        }
        finally
        {
          if (var_TM_Para != null) { var_TM_Para.finParcours(); }
        }
        // Also returns true when the document held no map elements, which leaves the array empty.
        return new WDBooleen(true);
      } catch (WDException e) {
        // Any WDException raised while reading ends the load with false. If it occurs after the
        // clear, the maps added up to that point remain.
        WDAPIVM.erreurDeclenche(1, "Si è verificato un errore durante l'analisi del documento");
        return new WDBooleen(false);
      }
    }
    finally
    {
      // Pairs with initExecProcGlobale at entry and runs on every return path, including the early
      // false returns.
      finExecProcGlobale();
    }
  }
  
  /**
   * Binds an image control name to a loaded map ID and returns false with an error if no map has
   * that ID. The match is case-insensitive, the ID is stored as passed, and it replaces any
   * earlier binding for that control.
   */
  public static WDObjet fWD_mapAreaAssocieChamp(WDObjet pWD_ID, WDObjet pWD_ChampImage)
  {
    initExecProcGlobale("MapAreaAssocieChamp");
    try
    {
      WDObjet pWD_IndiceMapArea = new WDEntier();
      
      pWD_ID = WDParametre.traiterParametre(pWD_ID, 1, true, TypeNames.CHAINE);
      pWD_ChampImage = WDParametre.traiterParametre(pWD_ChampImage, 2, true, TypeNames.CHAINE);
      // The search runs on the ID member with the upper-cased argument, because IDs are stored
      // upper-cased at load time.
      pWD_IndiceMapArea.setValeur(WDAPICollection.cherche(vWD_WD_MAPAREAS, 2, new WDObjet[] { new WDChaineU("ID"), WDAPIChaine.majuscule(pWD_ID) }));
      // cherche returns a 1-based position, so any value below 1 means the ID was not found.
      if (pWD_IndiceMapArea.opInf(1))
      {
        WDAPIVM.erreurDeclenche(1, "Identificativo di MAPAREA sconosciuto");
        return new WDBooleen(false);
      }
      vWD_WD_ASSOC_MAPAREAS.get(pWD_ChampImage).setValeur(pWD_ID);
      
      return new WDBooleen(true);
    } finally {
      finExecProcGlobale();
    }
  }
  
  /**
   * Removes the control's binding; after that, drawing and detection on the control report that no
   * map is associated.
   */
  public static void fWD_mapAreaDissocieChamp(WDObjet pWD_ChampImage)
  {
    initExecProcGlobale("MapAreaDissocieChamp");
    try
    {
      pWD_ChampImage = WDParametre.traiterParametre(pWD_ChampImage, 1, true, TypeNames.CHAINE);
      WDAPICollection.supprime(vWD_WD_ASSOC_MAPAREAS, pWD_ChampImage);
    } finally {
      finExecProcGlobale();
    }
  }
  
  /**
   * Default overload that draws the zones (flag true).
   */
  public static WDObjet fWD_mapAreaDessine(WDObjet pWD_ChampImage)
  {
    return fWD_mapAreaDessine(pWD_ChampImage, new WDBooleen(true));
  }
  
  /**
   * Draws every zone of the control's map as a shape in its edit colour, scaled and offset to
   * match how the image is displayed. With the flag false it only ends drawing mode on the control
   * and returns true. Returns false with an error when the control has no binding or its ID
   * matches no loaded map.
   */
  public static WDObjet fWD_mapAreaDessine(WDObjet pWD_ChampImage, WDObjet pWD_Efface)
  {
    initExecProcGlobale("MapAreaDessine");
    try
    {
      WDObjet var__WD_MAPAREA = WDVarNonAllouee.ref;
      WDObjet var__WD_AREA = WDVarNonAllouee.ref;
      WDObjet var__WD_VarTrav = WDVarNonAllouee.ref;
      WDObjet pWD_IndiceMapArea = new WDEntier();
      WDEntier pWD_Coordonnee = new WDEntier();
      WDEntier pWD_IndiceCoordonnee = new WDEntier();
      
      pWD_ChampImage = WDParametre.traiterParametre(pWD_ChampImage, 1, true, TypeNames.CHAINE);
      pWD_Efface = WDParametre.traiterParametre(pWD_Efface, 2, true, TypeNames.BOOLEEN);
      var__WD_MAPAREA = new GWDCMAPAREA();
      var__WD_AREA = new GWDCMAPAREA_ZONE();
      var__WD_VarTrav = new WDTableauSimple(1, new int[] { 0 }, TypeNames.ENTIER);
      // The binding check comes first, so even the end-drawing path requires a bound map.
      if (vWD_WD_ASSOC_MAPAREAS.get(pWD_ChampImage).getVide().getBoolean())
      {
        WDAPIVM.erreurDeclenche(1, "Nessuna MAPAREA è associata a questo campo");
        return new WDBooleen(false);
      }
      if (!pWD_Efface.getBoolean())
      {
        WDAPIDessin.dFinDessin(pWD_ChampImage);
        return new WDBooleen(true);
      }
      // The stored ID is upper-cased again here because it is kept in the case the caller passed.
      pWD_IndiceMapArea.setValeur(WDAPICollection.cherche(vWD_WD_MAPAREAS, 2, new WDObjet[] { new WDChaineU("ID"), WDAPIChaine.majuscule(vWD_WD_ASSOC_MAPAREAS.get(pWD_ChampImage)) }));
      if (pWD_IndiceMapArea.opInf(1))
      {
        WDAPIVM.erreurDeclenche(1, "Identificativo di MAPAREA sconosciuto");
        return new WDBooleen(false);
      }
      var__WD_MAPAREA.setValeur(vWD_WD_MAPAREAS.get(pWD_IndiceMapArea));
      
      WDObjet pWD_IMAGELARGEUR = new WDEntier();
      WDObjet pWD_IMAGEHAUTEUR = new WDEntier();
      // The control's size and image mode give the display geometry that the ratios and offsets
      // are computed from.
      pWD_IMAGELARGEUR.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_LARGEUR));
      pWD_IMAGEHAUTEUR.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_HAUTEUR));
      
      WDObjet pWD_IMAGEMODE = new WDEntier();
      pWD_IMAGEMODE.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_IMAGEMODE));
      WDObjet pWD_RatioX = new WDReel();WDObjet pWD_RatioY = new WDReel();
      // The ratios are computed first because the alignment offsets depend on the scaled map size.
      fWD_mapAreaDetermineRatio(pWD_IMAGEMODE, pWD_IMAGELARGEUR, pWD_IMAGEHAUTEUR, var__WD_MAPAREA, pWD_RatioX, pWD_RatioY);
      WDObjet pWD_OffSetX = new WDEntier();WDObjet pWD_OffSetY = new WDEntier();
      fWD_mapAreaDetermineAlignement(pWD_IMAGEMODE, pWD_IMAGELARGEUR, pWD_IMAGEHAUTEUR, var__WD_MAPAREA, pWD_RatioX, pWD_RatioY, pWD_OffSetX, pWD_OffSetY);
      
      // Drawing starts only after every lookup has succeeded, so the early returns leave the
      // control's drawing untouched.
      WDAPIDessin.dDebutDessin(pWD_ChampImage, 0);
      
      IWDParcours var_TM_Para = WDParcoursFactory.pourTout(((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ZonesReactives, var__WD_AREA, null, null, null, 2);
      try
      {
        while (var_TM_Para.testParcours())
        {
          // Coordinates are copied into an integer work array so that scaling never alters the
          // stored zone.
          WDAPITableau.tableauCopie(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_Coordonnees, var__WD_VarTrav);
          
          // Scale and shift the coordinates: odd indices are X, even indices are Y
          if ((pWD_RatioX.opDiff(1)) || 
            (pWD_RatioY.opDiff(1)) || 
            (pWD_OffSetX.opDiff(0)) || 
            (pWD_OffSetY.opDiff(0)))
          {
            IWDParcours var_TM_Para2 = WDParcoursFactory.pourTout(var__WD_VarTrav, pWD_Coordonnee, pWD_IndiceCoordonnee, null, null, 2);
            try
            {
              while (var_TM_Para2.testParcours())
              {
                // Index parity picks the axis. With ratio 0.5 and an X offset of 10, a stored X of
                // 200 at index 1 becomes 110, while a Y at index 2 uses RatioY and OffSetY.
                var_TM_Para2.getVariableParcours().setValeur(var_TM_Para2.getVariableParcours().opMult(WDAPIDiversSTD.estImpair(pWD_IndiceCoordonnee).getBoolean() ? pWD_RatioX : pWD_RatioY).opPlus(WDAPIDiversSTD.estImpair(pWD_IndiceCoordonnee).getBoolean() ? pWD_OffSetX : pWD_OffSetY));
              }
            }
            finally
            {
              if (var_TM_Para2 != null) { var_TM_Para2.finParcours();
              }
            }
          }
          // The pen and the fill both take the zone's colour, so the outline and the inside match.
          WDAPIDessin.dStylo(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_CouleurEdition.getInt());
          WDAPIDessin.dFond(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_CouleurEdition.getInt(), 2, 2);
          
          // Type codes come from the loader: 1 draws a rectangle and 2 an ellipse, both from the
          // box x1,y1,x2,y2, and 3 draws a polygon from the full coordinate list.
          WDObjet var__WD_VarTrav2 = ((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_Type;
          if (var__WD_VarTrav2.opEgal(1))
          {
            WDAPIDessin.dRectangle(var__WD_VarTrav.get(1).getInt(), var__WD_VarTrav.get(2).getInt(), var__WD_VarTrav.get(3).getInt(), var__WD_VarTrav.get(4).getInt());
          }
          else if (var__WD_VarTrav2.opEgal(2))
          {
            WDAPIDessin.dCercle(var__WD_VarTrav.get(1).getInt(), var__WD_VarTrav.get(2).getInt(), var__WD_VarTrav.get(3).getInt(), var__WD_VarTrav.get(4).getInt());
          }
          else if (var__WD_VarTrav2.opEgal(3))
          {
            WDAPIDessin.dPolygone(var__WD_VarTrav);
          }
        }
      }
      finally
      {
        if (var_TM_Para != null) { var_TM_Para.finParcours();
        }
      }
      // A map with no zones draws nothing and still returns true.
      return new WDBooleen(true);
    } finally {
      finExecProcGlobale();
    }
  }
  
  /**
   * Returns the reaction ID of the first zone, in load order, that contains the current mouse
   * position on the control. Returns an empty string when no zone does, when the control has no
   * map, or when its ID is unknown. Coordinates are transformed exactly as fWD_mapAreaDessine
   * draws them.
   */
  public static WDObjet fWD_mapAreaDetecte(WDObjet pWD_ChampImage, WDObjet pWD_Efface)
  {
    initExecProcGlobale("MapAreaDétecte");
    try
    {
      WDObjet var__WD_MAPAREA = WDVarNonAllouee.ref;
      WDObjet var__WD_AREA = WDVarNonAllouee.ref;
      WDObjet var__WD_VarTrav = WDVarNonAllouee.ref;
      WDObjet pWD_IndiceMapArea = new WDEntier();
      WDEntier pWD_Coordonnee = new WDEntier();
      WDEntier pWD_IndiceCoordonnee = new WDEntier();
      
      WDObjet pWD_SourisPosX = new WDEntier();WDObjet pWD_SourisPosY = new WDEntier();
      WDObjet pWD_IMAGELARGEUR = new WDEntier();WDObjet pWD_IMAGEHAUTEUR = new WDEntier();
      WDObjet pWD_OffSetX = new WDEntier();WDObjet pWD_OffSetY = new WDEntier();
      WDObjet pWD_RatioX = new WDReel();WDObjet pWD_RatioY = new WDReel();
      
      pWD_ChampImage = WDParametre.traiterParametre(pWD_ChampImage, 1, true, TypeNames.CHAINE);
      pWD_Efface = WDParametre.traiterParametre(pWD_Efface, 2, true, TypeNames.BOOLEEN);
      var__WD_MAPAREA = new GWDCMAPAREA();
      var__WD_AREA = new GWDCMAPAREA_ZONE();
      
      // Receives the hit zone's ID and tooltip; an ID that stays empty means no hit.
      WDObjet pWD_MAPAREA_ZONE = new GWDCMAPAREA_ZONE();
      var__WD_VarTrav = new WDTableauSimple(1, new int[] { 0 }, TypeNames.ENTIER);
      // Unlike drawing, both failure paths return an empty string as well as raising an error.
      if (vWD_WD_ASSOC_MAPAREAS.get(pWD_ChampImage).getVide().getBoolean())
      {
        WDAPIVM.erreurDeclenche(1, "Nessuna MAPAREA è associata a questo campo");
        return new WDChaineU("");
      }
      pWD_IndiceMapArea.setValeur(WDAPICollection.cherche(vWD_WD_MAPAREAS, 2, new WDObjet[] { new WDChaineU("ID"), WDAPIChaine.majuscule(vWD_WD_ASSOC_MAPAREAS.get(pWD_ChampImage)) }));
      if (pWD_IndiceMapArea.opInf(1))
      {
        WDAPIVM.erreurDeclenche(1, "Identificativo di MAPAREA sconosciuto");
        return new WDChaineU("");
      }
      var__WD_MAPAREA.setValeur(vWD_WD_MAPAREAS.get(pWD_IndiceMapArea));
      
      // The mouse position is read once and used for every zone test.
      pWD_SourisPosX.setValeur(WDAPIDivers.sourisPosX());
      pWD_SourisPosY.setValeur(WDAPIDivers.sourisPosY());
      pWD_IMAGELARGEUR.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_LARGEUR));
      pWD_IMAGEHAUTEUR.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_HAUTEUR));
      WDObjet pWD_IMAGEMODE = new WDEntier();
      pWD_IMAGEMODE.setValeur(WDIndirection.get(pWD_ChampImage.getString(), WDIndirection.CHAMP).getProp(EWDPropriete.PROP_IMAGEMODE));
      fWD_mapAreaDetermineRatio(pWD_IMAGEMODE, pWD_IMAGELARGEUR, pWD_IMAGEHAUTEUR, var__WD_MAPAREA, pWD_RatioX, pWD_RatioY);
      fWD_mapAreaDetermineAlignement(pWD_IMAGEMODE, pWD_IMAGELARGEUR, pWD_IMAGEHAUTEUR, var__WD_MAPAREA, pWD_RatioX, pWD_RatioY, pWD_OffSetX, pWD_OffSetY);
      
      IWDParcours var_TM_Para = WDParcoursFactory.pourTout(((GWDCMAPAREA)var__WD_MAPAREA.getValeur()).mWD_ZonesReactives, var__WD_AREA, null, null, null, 2);
      try
      {
        while (var_TM_Para.testParcours())
        {
          // This is the same copy and transform as in drawing, so the hit areas line up with the
          // drawn shapes.
          WDAPITableau.tableauCopie(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_Coordonnees, var__WD_VarTrav);
          
          // Scale and shift the coordinates: odd indices are X, even indices are Y
          if ((pWD_RatioX.opDiff(1)) || 
            (pWD_RatioY.opDiff(1)) || 
            (pWD_OffSetX.opDiff(0)) || 
            (pWD_OffSetY.opDiff(0)))
          {
            IWDParcours var_TM_Para2 = WDParcoursFactory.pourTout(var__WD_VarTrav, pWD_Coordonnee, pWD_IndiceCoordonnee, null, null, 2);
            try
            {
              while (var_TM_Para2.testParcours())
              {
                var_TM_Para2.getVariableParcours().setValeur(var_TM_Para2.getVariableParcours().opMult(WDAPIDiversSTD.estImpair(pWD_IndiceCoordonnee).getBoolean() ? pWD_RatioX : pWD_RatioY).opPlus(WDAPIDiversSTD.estImpair(pWD_IndiceCoordonnee).getBoolean() ? pWD_OffSetX : pWD_OffSetY));
              }
            }
            finally
            {
              if (var_TM_Para2 != null) { var_TM_Para2.finParcours();
              }
            }
          }
          WDObjet var__WD_VarTrav2 = ((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_Type;
          if (var__WD_VarTrav2.opEgal(1))
          {
            // Rectangle hit: X lies within x1..x2 and Y within y1..y2, relying on the corner order
            // normalised at load.
            if ((pWD_SourisPosX.opDans(var__WD_VarTrav.get(1), false, var__WD_VarTrav.get(3), false)) && 
              (pWD_SourisPosY.opDans(var__WD_VarTrav.get(2), false, var__WD_VarTrav.get(4), false)))
            {
              ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_IDReaction.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_IDReaction);
              ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_BulleAide.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_BulleAide);
              break;
            }
          }
          else if (var__WD_VarTrav2.opEgal(2))
          {
            // For an ellipse, the bounding-box test runs first as a filter before the radius test.
            if ((pWD_SourisPosX.opDans(var__WD_VarTrav.get(1), false, var__WD_VarTrav.get(3), false)) && 
              (pWD_SourisPosY.opDans(var__WD_VarTrav.get(2), false, var__WD_VarTrav.get(4), false)))
            {
              WDObjet pWD_CurrOrbX = new WDReel();WDObjet pWD_CurrOrbY = new WDReel();
              WDObjet pWD_EllX = new WDReel();WDObjet pWD_EllY = new WDReel();
              
              // Box width and height. A zero or negative size skips the test and so avoids
              // dividing by zero, which means a flat ellipse never matches.
              pWD_CurrOrbX.setValeur(var__WD_VarTrav.get(3).opMoins(var__WD_VarTrav.get(1)));
              pWD_CurrOrbY.setValeur(var__WD_VarTrav.get(4).opMoins(var__WD_VarTrav.get(2)));
              if (!pWD_CurrOrbX.opInfEgal(0))
              {
                // Mouse offset from the box centre in box units, ranging from −0.5 to 0.5 inside
                // the box.
                pWD_EllX.setValeur(pWD_SourisPosX.opMoins(var__WD_VarTrav.get(1)).opDiv(pWD_CurrOrbX).opMoins(0.5D));
                if (!pWD_CurrOrbY.opInfEgal(0))
                {
                  pWD_EllY.setValeur(pWD_SourisPosY.opMoins(var__WD_VarTrav.get(2)).opDiv(pWD_CurrOrbY).opMoins(0.5D));
                  
                  // A hit when the normalised distance is below the radius 0.5, which is 0.25
                  // squared. For box 0,0–100,50, mouse 50,25 gives 0 + 0 and is a hit. Mouse 90,45
                  // gives 0.16 + 0.16 = 0.32, a miss in the corner.
                  if (pWD_EllX.opPuissance(2).opPlus(pWD_EllY.opPuissance(2)).opInf(0.25D))
                  {
                    ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_IDReaction.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_IDReaction);
                    ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_BulleAide.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_BulleAide);
                    break;
                  }
                }
              }
            }
          }
          else if (var__WD_VarTrav2.opEgal(3))
          {
            // Point-in-polygon test by counting edge crossings
            WDObjet pWD_X_Int = new WDReel();WDObjet pWD_NbIntersections = new WDEntier();
            
            WDObjet pWD_P_1 = new GWDCPOINT();WDObjet pWD_P_2 = new GWDCPOINT();
            WDObjet pWD_Indice = new WDEntier();WDObjet pWD_Indice2 = new WDEntier();
            WDObjet pWD_NbPoints = new WDEntier();
            // The point count is half the stored coordinate count, so 6 values make 3 vertices.
            pWD_NbPoints.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_Coordonnees.getOccurrence().opDiv(2));
            // The first vertex seeds the start of the first edge.
            pWD_P_1.setValeur(new WDSerie(new WDObjet[] { var__WD_VarTrav.get(1), var__WD_VarTrav.get(2) }));
            
            WDEntier pWD_BorneIndice = new WDEntier(pWD_NbPoints);
            pWD_Indice.setValeur(1);
            // One pass per edge, NbPoints edges in total, including the closing edge.
            while (pWD_Indice.opInfEgal(pWD_BorneIndice))
            {
              // The next vertex index wraps with mod. For 3 vertices the edges end at positions 3,
              // 5 and then 1, so the last edge returns to the first vertex.
              pWD_Indice2.setValeur(pWD_Indice.opMod(pWD_NbPoints));
              pWD_Indice2.setValeur(pWD_Indice2.opMult(2).opPlus(1));
              
              pWD_P_2.setValeur(new WDSerie(new WDObjet[] { var__WD_VarTrav.get(pWD_Indice2), var__WD_VarTrav.get(pWD_Indice2.opPlus(1)) }));
              // An edge counts only when mouse Y lies in (minY, maxY], the mouse is not right of
              // both ends, and the edge is not horizontal. The half-open range keeps a shared
              // vertex from counting twice, and the last test keeps the division below from
              // hitting zero.
              if ((pWD_SourisPosY.opSup(WDAPINum.min(new WDObjet[] { ((GWDCPOINT)pWD_P_1.getValeur()).mWD_Y, ((GWDCPOINT)pWD_P_2.getValeur()).mWD_Y }))) && 
                (pWD_SourisPosY.opInfEgal(WDAPINum.max(new WDObjet[] { ((GWDCPOINT)pWD_P_1.getValeur()).mWD_Y, ((GWDCPOINT)pWD_P_2.getValeur()).mWD_Y }))) && 
                (pWD_SourisPosX.opInfEgal(WDAPINum.max(new WDObjet[] { ((GWDCPOINT)pWD_P_1.getValeur()).mWD_X, ((GWDCPOINT)pWD_P_2.getValeur()).mWD_X }))) && 
                (((GWDCPOINT)pWD_P_1.getValeur()).mWD_Y.opDiff(((GWDCPOINT)pWD_P_2.getValeur()).mWD_Y)))
              {
                // The X where the mouse's horizontal line crosses the edge. For edge (0,0)-(10,20)
                // and mouse Y 5: 0 + 5*10/20 = 2.5.
                pWD_X_Int.setValeur(pWD_SourisPosY.opMoins(((GWDCPOINT)pWD_P_1.getValeur()).mWD_Y).opMult(((GWDCPOINT)pWD_P_2.getValeur()).mWD_X.opMoins(((GWDCPOINT)pWD_P_1.getValeur()).mWD_X)).opDiv(((GWDCPOINT)pWD_P_2.getValeur()).mWD_Y.opMoins(((GWDCPOINT)pWD_P_1.getValeur()).mWD_Y)).opPlus(((GWDCPOINT)pWD_P_1.getValeur()).mWD_X));
                
                // A vertical edge counts here because the mouse is already known not to be right
                // of it; any other edge counts only if the crossing lies to the right of the
                // mouse.
                if ((((GWDCPOINT)pWD_P_1.getValeur()).mWD_X.opEgal(((GWDCPOINT)pWD_P_2.getValeur()).mWD_X)) | 
                  (pWD_SourisPosX.opInf(pWD_X_Int)))
                {
                  pWD_NbIntersections.opInc();
                }
              }
              // The end vertex of this edge becomes the start of the next edge.
              pWD_P_1.setValeur(pWD_P_2);
              pWD_Indice.opInc();
            }
            // An odd number of crossings means the mouse is inside: a point inside a triangle
            // crosses once, and a point outside crosses zero or two times.
            if (WDAPIDiversSTD.estImpair(pWD_NbIntersections).getBoolean())
            {
              ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_IDReaction.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_IDReaction);
              ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_BulleAide.setValeur(((GWDCMAPAREA_ZONE)var_TM_Para.getVariableParcours().getValeur()).mWD_BulleAide);
              break;
            }
          }
        }
      }
      finally
      {
        if (var_TM_Para != null) { var_TM_Para.finParcours();
        }
      }
      // Only the ID is returned, so a matched zone with an empty ID looks the same as no match.
      if (((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_IDReaction.opDiff(""))
      {
        return ((GWDCMAPAREA_ZONE)pWD_MAPAREA_ZONE.getValeur()).mWD_IDReaction;
      }
      return new WDChaineU("");
    } finally {
      finExecProcGlobale();
    }
  }
  
  /**
   * Computes X and Y scale factors from map coordinates to control pixels for the control's image
   * mode and writes them into RatioX and RatioY. Modes 78 and 77 keep a 1:1 scale, and 69 scales
   * each axis separately. Mode 5 applies the smaller factor to both axes, and mode 7 the larger.
   * Any other mode value leaves the ratios as they were passed in.
   */
  public static void fWD_mapAreaDetermineRatio(WDObjet pWD_ImageMode, WDObjet pWD_ImageLargeur, WDObjet pWD_ImageHauteur, WDObjet pWD_MapArea, WDObjet pWD_RatioX, WDObjet pWD_RatioY)
  {
    initExecProcGlobale("MapAreaDétermineRatio");
    try
    {
      WDObjet pWD_Mode = new WDEntier();
      
      pWD_ImageMode = WDParametre.traiterParametre(pWD_ImageMode, 1, true, TypeNames.ENTIER);
      pWD_ImageLargeur = WDParametre.traiterParametre(pWD_ImageLargeur, 2, true, TypeNames.ENTIER);
      pWD_ImageHauteur = WDParametre.traiterParametre(pWD_ImageHauteur, 3, true, TypeNames.ENTIER);
      pWD_MapArea = WDParametre.traiterParametreClasse(pWD_MapArea, 4, true, GWDCMAPAREA.class, TypeNames.INSTANCE);
      pWD_RatioX = WDParametre.traiterParametre(pWD_RatioX, 5, false, TypeNames.REEL);
      pWD_RatioY = WDParametre.traiterParametre(pWD_RatioY, 6, false, TypeNames.REEL);
      
      // Only the normalised mode is needed here, so the alignment slot goes to a throwaway
      // integer.
      fWD_imageMode(pWD_ImageMode, pWD_Mode, new WDEntier(0));
      if ((pWD_Mode.opEgal(78)) || (pWD_Mode.opEgal(77)))
      {
        pWD_RatioX.setValeur(1);
        pWD_RatioY.setValeur(1);
      }
      else if (pWD_Mode.opEgal(69))
      {
        // Per-axis stretch: a 200×100 control with a 400×400 map gives 0.5 and 0.25.
        pWD_RatioX.setValeur(pWD_ImageLargeur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageLargeur));
        pWD_RatioY.setValeur(pWD_ImageHauteur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageHauteur));
      }
      else if (pWD_Mode.opEgal(5))
      {
        pWD_RatioX.setValeur(pWD_ImageLargeur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageLargeur));
        pWD_RatioY.setValeur(pWD_ImageHauteur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageHauteur));
        // With the same inputs the smaller factor, 0.25, is kept for both axes, so the whole map
        // fits inside the control with its proportions unchanged.
        pWD_RatioX.setValeur(pWD_RatioX.opInf(pWD_RatioY) ? pWD_RatioX : pWD_RatioY);
        pWD_RatioY.setValeur(pWD_RatioX);
      }
      else if (pWD_Mode.opEgal(7))
      {
        pWD_RatioX.setValeur(pWD_ImageLargeur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageLargeur));
        pWD_RatioY.setValeur(pWD_ImageHauteur.opDiv(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageHauteur));
        // Here the larger factor wins, giving 0.5 on both axes in the same example, so the scaled
        // map is at least as large as the control on each axis.
        pWD_RatioX.setValeur(pWD_RatioX.opInf(pWD_RatioY) ? pWD_RatioY : pWD_RatioX);
        pWD_RatioY.setValeur(pWD_RatioX);
      }
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Computes pixel offsets that place the scaled map inside the control according to the alignment
   * flags of its image mode. Needs the ratios from fWD_mapAreaDetermineRatio.
   */
  public static void fWD_mapAreaDetermineAlignement(WDObjet pWD_ImageMode, WDObjet pWD_ImageLargeur, WDObjet pWD_ImageHauteur, WDObjet pWD_MapArea, WDObjet pWD_RatioX, WDObjet pWD_RatioY, WDObjet pWD_OffSetX, WDObjet pWD_OffSetY)
  {
    initExecProcGlobale("MapAreaDétermineAlignement");
    try
    {
      WDObjet pWD_Alignement = new WDEntier();WDObjet pWD_DeltaFlagVCenter = new WDEntier();WDObjet pWD_DeltaFlagVBottom = new WDEntier();WDObjet pWD_DeltaFlagHCenter = new WDEntier();WDObjet pWD_DeltaFlagHRight = new WDEntier();
      
      pWD_ImageMode = WDParametre.traiterParametre(pWD_ImageMode, 1, true, TypeNames.ENTIER);
      pWD_ImageLargeur = WDParametre.traiterParametre(pWD_ImageLargeur, 2, true, TypeNames.ENTIER);
      pWD_ImageHauteur = WDParametre.traiterParametre(pWD_ImageHauteur, 3, true, TypeNames.ENTIER);
      pWD_MapArea = WDParametre.traiterParametreClasse(pWD_MapArea, 4, true, GWDCMAPAREA.class, TypeNames.INSTANCE);
      pWD_RatioX = WDParametre.traiterParametre(pWD_RatioX, 5, true, TypeNames.REEL);
      pWD_RatioY = WDParametre.traiterParametre(pWD_RatioY, 6, true, TypeNames.REEL);
      pWD_OffSetX = WDParametre.traiterParametre(pWD_OffSetX, 7, false, TypeNames.ENTIER);
      pWD_OffSetY = WDParametre.traiterParametre(pWD_OffSetY, 8, false, TypeNames.ENTIER);
      // Single-bit flags in the upper part of the mode value: 65536 and 131072 control vertical
      // placement, and 262144 and 524288 horizontal placement.
      pWD_DeltaFlagVCenter.setValeur(65536);
      pWD_DeltaFlagVBottom.setValeur(131072);
      pWD_DeltaFlagHCenter.setValeur(262144);
      pWD_DeltaFlagHRight.setValeur(524288);
      
      // The third slot receives the alignment flags.
      fWD_imageMode(pWD_ImageMode, new WDEntier(0), pWD_Alignement);
      // Both offsets start at 0, so an axis with no flag set stays aligned to the top or left
      // edge.
      pWD_OffSetY.setValeur(0);
      pWD_OffSetX.setValeur(0);
      // Vertical centring takes precedence when both vertical bits are set. For example, a control
      // 300 high and a map 400 high at ratio 0.5 give (300 − 200) / 2 = 50.
      if (new WDBooleen(true).opEgal(pWD_Alignement.opEtBinaire(pWD_DeltaFlagVCenter).opEgal(pWD_DeltaFlagVCenter))) {
        pWD_OffSetY.setValeur(pWD_ImageHauteur.opMoins(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageHauteur.opMult(pWD_RatioY)).opDiv(2));
      } else if (new WDBooleen(true).opEgal(pWD_Alignement.opEtBinaire(pWD_DeltaFlagVBottom).opEgal(pWD_DeltaFlagVBottom))) {
        // Bottom alignment uses the full gap, which is 100 in the same example; a scaled map
        // taller than the control gives a negative offset.
        pWD_OffSetY.setValeur(pWD_ImageHauteur.opMoins(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageHauteur.opMult(pWD_RatioY)));
      }
      // Horizontal placement mirrors the vertical one, using widths and RatioX, and centring wins
      // over right alignment.
      if (new WDBooleen(true).opEgal(pWD_Alignement.opEtBinaire(pWD_DeltaFlagHCenter).opEgal(pWD_DeltaFlagHCenter))) {
        pWD_OffSetX.setValeur(pWD_ImageLargeur.opMoins(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageLargeur.opMult(pWD_RatioX)).opDiv(2));
      } else if (new WDBooleen(true).opEgal(pWD_Alignement.opEtBinaire(pWD_DeltaFlagHRight).opEgal(pWD_DeltaFlagHRight))) {
        pWD_OffSetX.setValeur(pWD_ImageLargeur.opMoins(((GWDCMAPAREA)pWD_MapArea.getValeur()).mWD_ImageLargeur.opMult(pWD_RatioX)));
      }
    } finally {
      finExecProcGlobale();
    }
  }
  
  /**
   * Splits an image-mode value into a normalised mode code (Mode) and alignment flags (Valeur),
   * with the low 16 bits picking the mode. Several codes share one result, and the centred
   * variants become their base mode with both centre flags set. A code with no branch leaves Mode
   * as the masked low bits and Valeur unchanged.
   */
  public static void fWD_imageMode(WDObjet pWD_ValeurModeImage, WDObjet pWD_Mode, WDObjet pWD_Valeur)
  {
    initExecProcGlobale("ImageMode");
    try
    {
      WDObjet pWD_LoMask = new WDEntier();WDObjet pWD_HiMask = new WDEntier();WDObjet pWD_DeltaFlagHCenter = new WDEntier();WDObjet pWD_DeltaFlagHRight = new WDEntier();WDObjet pWD_DeltaFlagVCenter = new WDEntier();WDObjet pWD_DeltaFlagVBottom = new WDEntier();
      
      pWD_ValeurModeImage = WDParametre.traiterParametre(pWD_ValeurModeImage, 1, true, TypeNames.ENTIER);
      pWD_Mode = WDParametre.traiterParametre(pWD_Mode, 2, false, TypeNames.ENTIER);
      pWD_Valeur = WDParametre.traiterParametre(pWD_Valeur, 3, false, TypeNames.ENTIER);
      // 65535 keeps the low 16 bits, and 983040 is the sum of the four flag bits, 65536 + 131072 +
      // 262144 + 524288.
      pWD_LoMask.setValeur(65535);
      pWD_HiMask.setValeur(983040);
      pWD_DeltaFlagHCenter.setValeur(262144);
      pWD_DeltaFlagHRight.setValeur(524288);
      pWD_DeltaFlagVCenter.setValeur(65536);
      pWD_DeltaFlagVBottom.setValeur(131072);
      // For example, 262149 (5 + 262144) gives mode 5 here, and its branch then sets Valeur to
      // 262144.
      pWD_Mode.setValeur(pWD_ValeurModeImage.opEtBinaire(pWD_LoMask));
      // Codes 78 and 1 both become 78 and keep whatever alignment bits the caller set.
      if ((pWD_Mode.opEgal(78)) || 
        (pWD_Mode.opEgal(1)))
      {
        pWD_Mode.setValeur(78);
        pWD_Valeur.setValeur(pWD_ValeurModeImage.opEtBinaire(pWD_HiMask));
      }
      else if ((pWD_Mode.opEgal(67)) || 
        (pWD_Mode.opEgal(2)))
      {
        // Codes 67 and 2 become 78 with both centre flags set, 327680 in total.
        pWD_Mode.setValeur(78);
        pWD_Valeur.setValeur(pWD_DeltaFlagHCenter.opPlus(pWD_DeltaFlagVCenter));
      }
      else if ((pWD_Mode.opEgal(69)) || 
        (pWD_Mode.opEgal(3)))
      {
        // Codes 69 and 3 become 69 with no alignment, because fWD_mapAreaDetermineRatio scales
        // that mode to the control's full size.
        pWD_Mode.setValeur(69);
        pWD_Valeur.setValeur(0);
      }
      else if ((pWD_Mode.opEgal(77)) || 
        (pWD_Mode.opEgal(4)))
      {
        // Codes 77 and 4 become 77, also with no alignment bits.
        pWD_Mode.setValeur(77);
        pWD_Valeur.setValeur(0);
      }
      else if ((pWD_Mode.opEgal(5)) || 
        (pWD_Mode.opEgal(5)))
      {
        // Code 5 keeps its explicit alignment bits; both tests compare against the same value.
        pWD_Mode.setValeur(5);
        pWD_Valeur.setValeur(pWD_ValeurModeImage.opEtBinaire(pWD_HiMask));
      }
      else if ((pWD_Mode.opEgal(72)) || 
        (pWD_Mode.opEgal(6)))
      {
        // Codes 72 and 6 become mode 5, centred on both axes.
        pWD_Mode.setValeur(5);
        pWD_Valeur.setValeur(pWD_DeltaFlagHCenter.opPlus(pWD_DeltaFlagVCenter));
      }
      else if ((pWD_Mode.opEgal(7)) || 
        (pWD_Mode.opEgal(7)))
      {
        // Code 7 keeps its explicit alignment bits.
        pWD_Mode.setValeur(7);
        pWD_Valeur.setValeur(pWD_ValeurModeImage.opEtBinaire(pWD_HiMask));
      }
      else if ((pWD_Mode.opEgal(8)) || 
        (pWD_Mode.opEgal(8)))
      {
        // Code 8 becomes mode 7, centred on both axes.
        pWD_Mode.setValeur(7);
        pWD_Valeur.setValeur(pWD_DeltaFlagHCenter.opPlus(pWD_DeltaFlagVCenter));
      }
    } finally {
      finExecProcGlobale();
    }
  }
}
