/*
 * Checks the associative array and the structures the way the map-area procedures use them,
 * without Android. It covers keys as control names, members looked up by name, by index or filled
 * from a series, deep clones, and the error an unknown member raises.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauAssociatif;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The associative array and the structures as the map-area procedures use them.
 */
public class MapAreaDonneesTest
{
	@Test
	public void associationOfAControlToAnArea()
	{
		WDTableauAssociatif assoc = new WDTableauAssociatif(new WDChaineU(""));
		WDObjet champ = new WDChaineU("appArfeaC.Image1");
		// Reading a missing key returns an empty value and does not add it: the size counts only
		// keys that were assigned.
		assertTrue(assoc.get(champ).getVide().getBoolean());
		assertEquals("", assoc.get(champ).getString());
		assoc.get(champ).setValeur(new WDChaineU("rect4324petalo"));
		// A different string object with the same text finds the same entry, so the second
		// assignment replaces the first and the size stays 1.
		assoc.get(new WDChaineU("appArfeaC.Image1")).setValeur(new WDChaineU("rect4324petaloFlexi"));
		assertEquals(1, assoc.size());
		assertEquals("rect4324petaloFlexi", assoc.get(champ).getString());
		assoc.remove(champ);
		assertTrue(assoc.get(champ).getVide().getBoolean());
		assertEquals(0, assoc.size());
	}

	@Test
	public void structureMembersByNameIndexAndSeries()
	{
		GWDCMAPAREA area = new GWDCMAPAREA();
		area.getMembre("ID").setValeur("RECT4324PETALO");
		area.getMembre("ImageLargeur").setValeur(316);
		assertEquals(316, area.mWD_ImageLargeur.getInt());
		// Member 1 is named "ZonesRéactives", with its accent, while the Java field name has none;
		// lookup by that name returns the same member.
		assertEquals("ZonesRéactives", area.getMembre(1).m_strNomMembreWL);
		assertEquals(area.mWD_ZonesReactives, area.getMembre("ZonesRéactives"));
		GWDCPOINT point = new GWDCPOINT();
		// A series fills the members in order: X gets 10 and Y gets 20.
		point.setValeur(new WDSerie(new WDObjet[] { new WDEntier(10), new WDEntier(20) }));
		assertEquals(20, point.mWD_Y.getInt());
		GWDCMAPAREA copie = (GWDCMAPAREA) area.getClone();
		// The clone copies each member into a new object that keeps the value.
		assertNotSame(area.mWD_ID, copie.mWD_ID);
		assertEquals("RECT4324PETALO", copie.mWD_ID.getString());
		try
		{
			// An unknown member name throws WDException and also sets ErreurDetectee.
			area.getMembre("nessuno");
			throw new AssertionError();
		}
		catch (WDException e)
		{
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
		}
	}
}
