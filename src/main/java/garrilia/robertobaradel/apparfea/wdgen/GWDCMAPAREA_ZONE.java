/*
 * Describes one reactive zone of a GWDCMAPAREA: an integer Type, a string reaction id, an integer
 * coordinate array, a BulleAide string and an integer CouleurEdition. Like the map structure, it
 * exposes these five members to the runtime by lowercase unaccented name and by position, and
 * defers anything unknown to WDStructure.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/**
 * Coordonnees is a one-dimensional integer array created with size 0, so it holds no values until
 * something fills it.
 */
class GWDCMAPAREA_ZONE extends WDStructure {
    /**
     * Type
     */
    public WDObjet mWD_Type = new WDEntier();
    /**
     * IDRéaction
     */
    public WDObjet mWD_IDReaction = new WDChaineU();
    /**
     * Coordonnées
     */
    public WDObjet mWD_Coordonnees = new WDTableauSimple(1,new int[]{0},TypeNames.ENTIER);
    /**
     * BulleAide
     */
    public WDObjet mWD_BulleAide = new WDChaineU();
    /**
     * CouleurEdition
     */
    public WDObjet mWD_CouleurEdition = new WDEntier();

    public GWDCMAPAREA_ZONE() {}

    /**
     * Names must arrive already lowercased and without accents: "idreaction" and "coordonnees"
     * match, but "IDRéaction" or "coordonnées" go to super.
     */
    protected WDObjet getMembreByName(String pStrName) {
        if (pStrName.equals("type"))
            return mWD_Type;
        else if (pStrName.equals("idreaction"))
            return mWD_IDReaction;
        else if (pStrName.equals("coordonnees"))
            return mWD_Coordonnees;
        else if (pStrName.equals("bulleaide"))
            return mWD_BulleAide;
        else if (pStrName.equals("couleuredition"))
            return mWD_CouleurEdition;
        else
            return super.getMembreByName(pStrName);
    }

    /**
     * Indexes 0 to 4 follow declaration order, and the display names keep their accents
     * (IDRéaction, Coordonnées). Index 5 and above is reduced by 5 before the parent sees it, e.g.
     * 7 becomes 2.
     */
    protected boolean getMembreByIndex(int pIndex, WDClasse.Membre pMembre) {
        boolean bIsMembre = true;
        switch (pIndex) {
          case 0 :
              pMembre.m_refMembre = mWD_Type ;
              pMembre.m_strNomMembre = "mWD_Type" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "Type";
              pMembre.m_bSerialisable = true;
              break;
          case 1 :
              pMembre.m_refMembre = mWD_IDReaction ;
              pMembre.m_strNomMembre = "mWD_IDReaction" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "IDRéaction";
              pMembre.m_bSerialisable = true;
              break;
          case 2 :
              pMembre.m_refMembre = mWD_Coordonnees ;
              pMembre.m_strNomMembre = "mWD_Coordonnees" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "Coordonnées";
              pMembre.m_bSerialisable = true;
              break;
          case 3 :
              pMembre.m_refMembre = mWD_BulleAide ;
              pMembre.m_strNomMembre = "mWD_BulleAide" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "BulleAide";
              pMembre.m_bSerialisable = true;
              break;
          case 4 :
              pMembre.m_refMembre = mWD_CouleurEdition ;
              pMembre.m_strNomMembre = "mWD_CouleurEdition" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "CouleurEdition";
              pMembre.m_bSerialisable = true;
              break;
          default:
              bIsMembre = super.getMembreByIndex(pIndex-5, pMembre);
        }
        // The result is true for 0 to 4; otherwise it is whatever the parent returns.
        return bIsMembre;
    }

}
