/*
 * Checks how the runtime's value types behave in arithmetic, comparison, conversion and iteration.
 * Each assertion shows a result that depends on the operand types rather than on plain Java rules.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.utils.KeyHash;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class WDObjetTest
{
	@Test
	public void operatorsFollowTheTypesOfTheirOperands()
	{
		// Integer division keeps the fraction: 4512 / 100 gives 45.12, not 45.
		assertEquals("45.12", new WDEntier(4512).opDiv(100).getString());
		WDObjet entier = new WDEntier();
		// Assigning 451.2 to an integer variable drops the fraction, leaving 451.
		entier.setValeur(new WDEntier(4512).opDiv(10));
		assertEquals(451, entier.getInt());
		assertEquals("a3", new WDChaineU("a").opPlus(3).getString());
		assertEquals("5", new WDEntier(2).opPlus(3).getString());
		assertEquals("2.5", new WDEntier(2).opPlus(0.5).getString());
		assertEquals(1, new WDEntier(7).opMod(3).getInt());
		// The optional string "/" adds nothing because "rep/" already ends with it, so the result
		// is "rep/f" rather than "rep//f".
		assertEquals("rep/f", new WDChaineU("rep/").opPlus(new WDChaineOptionnelle("/")).opPlus("f").getString());
		// 12.000000000000002 + 0.3 gives 12.3, and 12.3 / 60 gives 0.205; the string shows no
		// trace of the tiny binary error.
		assertEquals("0.205", new WDReel(12.000000000000002).opPlus(0.3).opDiv(60).getString());
	}

	@Test
	public void comparisons()
	{
		assertFalse(new WDChaineU("ZonaRete").opEgal("zonarete"));
		assertTrue(new WDChaineU("ZonaRete").opEgal("ZonaRete"));
		assertTrue(new WDChaineU("").opEgal(""));
		// Equality between reals tolerates the last-bit error of 0.1 + 0.2, so it matches 0.3.
		assertTrue(new WDReel(0.1 + 0.2).opEgal(0.3));
		assertTrue(new WDChaineU("12").opEgal(12));
		// An integer compared with the string "9" compares numerically (10 > 9), while two strings
		// compare as text, so "10" sorts before "9".
		assertTrue(new WDEntier(10).opSup(new WDChaineU("9")));
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		assertTrue(WDObjet.ErreurDetectee.opEgal(false));
		WDObjet x = new WDEntier(5);
		// In opDans, each bound's boolean excludes that bound when true: 5 lies in [1,5], but not
		// when the upper bound 5 is excluded, and not when the lower bound 5 is excluded.
		assertTrue(x.opDans(new WDEntier(1), false, new WDEntier(5), false));
		assertFalse(x.opDans(new WDEntier(1), false, new WDEntier(5), true));
		assertFalse(x.opDans(new WDEntier(5), true, new WDEntier(9), false));
		WDObjet y = new WDEntier(3);
		x.opEchange(y);
		assertEquals(3, x.getInt());
		assertEquals(5, y.getInt());
	}

	@Test
	public void valAndNumeriqueVersChaine()
	{
		// val skips the leading space, reads digits only up to the first non-digit ("12abc" gives
		// 12), and returns 0 when there are none.
		assertEquals(4512.3, WDAPIChaine.val(new WDChaineU(" 4512.30")).getDouble(), 0);
		assertEquals(0, WDAPIChaine.val(new WDChaineU("abc")).getDouble(), 0);
		assertEquals(12, WDAPIChaine.val(new WDChaineU("12abc")).getDouble(), 0);
		// The second argument "x" makes val read hexadecimal, so "FF" gives 255.
		assertEquals(255, WDAPIChaine.val(new WDChaineU("FF"), new WDChaineU("x")).getInt());
		assertEquals("45.205", WDAPINum.numeriqueVersChaine(new WDReel(45.205000000000005)).getString());
		assertEquals("7", WDAPINum.numeriqueVersChaine(new WDEntier(7)).getString());
		// The format "2.6f" pads to six decimals: 44.9087 becomes "44.908700".
		assertEquals("44.908700", WDAPINum.numeriqueVersChaine(new WDReel(44.9087), "2.6f").getString());
	}

	@Test
	public void associativeArraysGoInTheirOrderAndFindEveryKey()
	{
		WDTableauAssociatif tableau = new WDTableauAssociatif(new WDChaineU(""));
		assertTrue(tableau.isEmpty());
		List<String> zone = new ArrayList<>();
		for (int i = 0; i < 12; i++)
		{
			tableau.get(new WDChaineU("Image" + i)).setValeur(new WDChaineU("Zona" + i));
			zone.add("Zona" + i);
		}
		assertFalse(tableau.isEmpty());
		// The traversal returns the values in insertion order, Zona0 to Zona11, not in hash order.
		IWDParcours parcours = WDParcoursFactory.pourTout(tableau, new WDChaineU(), null, null, null, 2);
		List<String> lette = new ArrayList<>();
		while (parcours.testParcours())
		{
			lette.add(parcours.getVariableParcours().getString());
		}
		parcours.finParcours();
		assertEquals(zone, lette);
		for (int i = 0; i < 12; i++)
		{
			WDObjet cle = new WDChaineU("Image" + i);
			// Each key has only one node, so the first and last node found for its hash are the
			// same object.
			int hash = KeyHash.hashObjet(cle, 0, tableau.getKeyType());
			assertNotNull(tableau.findLastNode(cle, hash));
			assertSame(tableau.findNode(cle, hash), tableau.findLastNode(cle, hash));
		}
	}
}
