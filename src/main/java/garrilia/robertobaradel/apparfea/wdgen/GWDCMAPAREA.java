/*
 * Describes a clickable-area map as a runtime structure: a string id, a one-dimensional array of
 * GWDCMAPAREA_ZONE entries, and integer image width and height. The runtime reaches these four
 * members either by lowercase unaccented name or by position. Any name or position not found here
 * is passed on to WDStructure.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/**
 * The zone array starts with one dimension of size 0. Its allocator builds each new element as a
 * GWDCMAPAREA_ZONE, reports it as an instance type and marks it not dynamic.
 */
class GWDCMAPAREA extends WDStructure {
    /**
     * id
     */
    public WDObjet mWD_ID = new WDChaineU();
    /**
     * Zones réactives
     */
    public WDObjet mWD_ZonesReactives = new WDTableauSimple(new int[]{0},new IWDAllocateur(){public WDObjet creerInstance(){return new GWDCMAPAREA_ZONE();}public Class getClasseWD(){return GWDCMAPAREA_ZONE.class;}public int getTypeWL(){return TypeNames.INSTANCE;}public boolean isDynamique(){return false;}});
    /**
     * ImageLargeur
     */
    public WDObjet mWD_ImageLargeur = new WDEntier();
    /**
     * ImageHauteur
     */
    public WDObjet mWD_ImageHauteur = new WDEntier();

    public GWDCMAPAREA() {}

    /**
     * Matching uses equals, so it is case- and accent-sensitive: only the exact lowercase
     * unaccented forms hit here, while "ID" or "zonesréactives" fall through to super.
     */
    protected WDObjet getMembreByName(String pStrName) {
        if (pStrName.equals("id"))
            return mWD_ID;
        else if (pStrName.equals("zonesreactives"))
            return mWD_ZonesReactives;
        else if (pStrName.equals("imagelargeur"))
            return mWD_ImageLargeur;
        else if (pStrName.equals("imagehauteur"))
            return mWD_ImageHauteur;
        else
            return super.getMembreByName(pStrName);
    }

    /**
     * Positions 0 to 3 fill pMembre with the field, its Java name and its display name, which
     * keeps the accent (ZonesRéactives); every member is non-static and serialisable. Later
     * positions are reduced by 4 so the parent counts from its own zero, e.g. index 5 asks super
     * for its member 1.
     */
    protected boolean getMembreByIndex(int pIndex, WDClasse.Membre pMembre) {
        boolean bIsMembre = true;
        switch (pIndex) {
          case 0 :
              pMembre.m_refMembre = mWD_ID ;
              pMembre.m_strNomMembre = "mWD_ID" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "ID";
              pMembre.m_bSerialisable = true;
              break;
          case 1 :
              pMembre.m_refMembre = mWD_ZonesReactives ;
              pMembre.m_strNomMembre = "mWD_ZonesReactives" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "ZonesRéactives";
              pMembre.m_bSerialisable = true;
              break;
          case 2 :
              pMembre.m_refMembre = mWD_ImageLargeur ;
              pMembre.m_strNomMembre = "mWD_ImageLargeur" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "ImageLargeur";
              pMembre.m_bSerialisable = true;
              break;
          case 3 :
              pMembre.m_refMembre = mWD_ImageHauteur ;
              pMembre.m_strNomMembre = "mWD_ImageHauteur" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "ImageHauteur";
              pMembre.m_bSerialisable = true;
              break;
          default:
              bIsMembre = super.getMembreByIndex(pIndex-4, pMembre);
        }
        // The result is true for 0 to 3; otherwise it is whatever the parent reports.
        return bIsMembre;
    }

}
