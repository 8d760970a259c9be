/*
 * Holds a point as two real numbers, X and Y, and exposes them to the runtime by name (x, y) and
 * by position (0, 1). Anything else is passed to WDStructure.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCPOINT extends WDStructure {
    /**
     * X
     */
    public WDObjet mWD_X = new WDReel();
    /**
     * Y
     */
    public WDObjet mWD_Y = new WDReel();

    public GWDCPOINT() {}

    /**
     * Only the exact lowercase names x and y match; "X" falls through to super.
     */
    protected WDObjet getMembreByName(String pStrName) {
        if (pStrName.equals("x"))
            return mWD_X;
        else if (pStrName.equals("y"))
            return mWD_Y;
        else
            return super.getMembreByName(pStrName);
    }

    /**
     * Positions 0 and 1 are X and Y. From 2 on, the index is reduced by 2 for the parent, so 2
     * asks super for its first member.
     */
    protected boolean getMembreByIndex(int pIndex, WDClasse.Membre pMembre) {
        boolean bIsMembre = true;
        switch (pIndex) {
          case 0 :
              pMembre.m_refMembre = mWD_X ;
              pMembre.m_strNomMembre = "mWD_X" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "X";
              pMembre.m_bSerialisable = true;
              break;
          case 1 :
              pMembre.m_refMembre = mWD_Y ;
              pMembre.m_strNomMembre = "mWD_Y" ;
              pMembre.m_bStatique = false ;
              pMembre.m_strNomMembreWL = "Y";
              pMembre.m_bSerialisable = true;
              break;
          default:
              bIsMembre = super.getMembreByIndex(pIndex-2, pMembre);
        }
        return bIsMembre;
    }

}
