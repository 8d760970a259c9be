/*
 * Tests the lists of nearest stops and their rides. Each test starts the app with a fix, touches a
 * zone of an image menu, and builds the window that the touch started. It then reads the rows of
 * that window's repeated zone or touches a row to start the next window. Dialog messages and
 * started intents are read back through Robolectric shadows. The last tests check the HF file
 * functions the lists rely on: reading parameters, exact key search and redirecting a file.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

import garrilia.robertobaradel.apparfea.Avvio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nearest stops and their rides: distances from the position, the lists filled from the data files,
 * the rows that open the next window; the HF functions they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeFermateTest
{
	private static final GWDPAppOrariArfeaAndroid PROGETTO = GWDPAppOrariArfeaAndroid.ms_Project;

	/** The app started at the start menu, the GPS on with this fix. */
	private static void avvia(double latitudine, double longitudine) throws Exception
	{
		Avvio.preparaTelefono(true, latitudine, longitudine);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
	}

	private static void tocca(WDChampImage immagine, int x, int y)
	{
		// The down event gives the touch position; the click then runs the image's click code.
		immagine.getVue().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		immagine.getVue().performClick();
	}

	/** A row is touched: only an enabled list takes it. */
	private static void selezionaRiga(WDZoneRepeteeFichierEnMemoire zona, int riga)
	{
		// Rows are numbered from 1 as in the repeated zone, while ListView positions start at 0,
		// hence riga - 1.
		assertTrue(zona.getVue().isEnabled());
		((ListView) zona.getVue()).performItemClick(null, riga - 1, 0);
	}

	/** The texts a row of the list shows. */
	private static List<String> testiRiga(WDZoneRepeteeFichierEnMemoire zona, int riga)
	{
		ListView lista = (ListView) zona.getVue();
		// The row view is built through the adapter, and each of its children is cast to TextView;
		// a child of any other type would throw ClassCastException.
		ViewGroup vista = (ViewGroup) lista.getAdapter().getView(riga - 1, null, lista);
		List<String> testi = new ArrayList<>();
		for (int i = 0; i < vista.getChildCount(); i++)
		{
			testi.add(((TextView) vista.getChildAt(i)).getText().toString());
		}
		return testi;
	}

	private static List<String> messaggiMostrati()
	{
		List<String> messaggi = new ArrayList<>();
		// getShownDialogs keeps every dialog shown so far, so earlier messages stay in the list;
		// only AlertDialog messages are collected.
		for (Dialog dialogo : ShadowDialog.getShownDialogs())
		{
			if (dialogo instanceof AlertDialog)
			{
				messaggi.add(shadowOf((AlertDialog) dialogo).getMessage().toString());
			}
		}
		return messaggi;
	}

	private static String prossimaFinestra()
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Like apriAttivitaAvviata, this consumes the started intent, so it reports a window
		// without building it.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void zonaReteElencaLeFermateDallaPiuVicina() throws Exception
	{
		avvia(44.9083, 8.6072);
		// (80, 165) falls in the start menu's zone that opens Info_Rete.
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 165);
		Avvio.apriAttivitaAvviata();
		WDZoneRepeteeFichierEnMemoire zona = PROGETTO.mWD_Info_Rete.mWD_ZoneRepetee_Calcolo00f1;
		// All 34 stops are listed with their distances from the fix. The first stop is at the fix
		// itself, about 0 m away, and the second is 727.9 m away, which its row shows rounded to
		// "728".
		assertEquals(34, zona.getElementsCount());
		assertEquals("ALESSANDRIA STAZIONE FS", zona.get(1).get("ATT_Descnodo").getString());
		assertEquals(0, zona.get(1).get("Distanza").getDouble(), 0.5);
		assertEquals("1002", zona.get(2).get("att_NOLLC").getString());
		assertEquals(727.9, zona.get(2).get("Distanza").getDouble(), 0.5);
		// Rows are sorted by increasing distance, with equal distances allowed.
		for (int i = 2; i <= 34; i++)
		{
			assertTrue(zona.get(i - 1).get("Distanza").getDouble() <= zona.get(i).get("Distanza").getDouble());
		}
		assertTrue(testiRiga(zona, 2).containsAll(List.of("ALESSANDRIA PIAZZA GARIBALDI", "728", "5")));
	}

	@Test
	public void unaFermataApreLeSueCorseEUnaCorsaLaMappa() throws Exception
	{
		avvia(44.9083, 8.6072);
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 165);
		Avvio.apriAttivitaAvviata();
		// Touching row 1 opens that stop's rides: the window shows its description and lists 9
		// rides.
		selezionaRiga(PROGETTO.mWD_Info_Rete.mWD_ZoneRepetee_Calcolo00f1, 1);
		Avvio.apriAttivitaAvviata();
		GWDFCorse_Rete_Vicino corse = PROGETTO.mWD_Corse_Rete_Vicino;
		assertEquals("ALESSANDRIA STAZIONE FS", corse.mWD_Desconodo.getString());
		WDZoneRepeteeFichierEnMemoire zona = corse.mWD_ZoneRepetee_Corse_Info_rete;
		assertEquals(9, zona.getElementsCount());
		assertEquals("L01", zona.get(1).get("ATT_linea").getString());
		assertEquals("0101", zona.get(1).get("ATT_Corsa").getString());
		// Touching a ride starts the map window.
		selezionaRiga(zona, 2);
		assertEquals(GWDFMappa_Info_Rete.WDActiviteFenetre.class.getName(), prossimaFinestra());
	}

	@Test
	public void senzaFixCorrenteUsaLUltimaPosizioneNota() throws Exception
	{
		// The GPS is first turned off with no fix. Both providers are then enabled, but only a
		// network fix exists, so the app warns that it uses the last known position, and the
		// nearest stop is measured from that position.
		Avvio.preparaTelefono(false, 0, 0);
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(gps).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location rete = new Location(LocationManager.NETWORK_PROVIDER);
		rete.setLatitude(44.8962);
		rete.setLongitude(8.8617);
		shadowOf(gps).simulateLocation(rete);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 165);
		assertTrue(messaggiMostrati().contains("Non posso recuperare la tua posizione. Prendo l'ultima conosciuta"));
		Avvio.apriAttivitaAvviata();
		assertEquals("TORTONA PIAZZA MALASPINA", PROGETTO.mWD_Info_Rete.mWD_ZoneRepetee_Calcolo00f1.get(1).get("ATT_Descnodo").getString());
	}

	@Test
	public void senzaNessunaPosizioneNessunElenco() throws Exception
	{
		// Here no provider has any fix, so the app shows its message, which has a leading space,
		// and starts no window.
		Avvio.preparaTelefono(false, 0, 0);
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 165);
		assertTrue(messaggiMostrati().contains(" Non sono a conoscenza di nessuna posizione, non posso eseguire la funzione"));
		assertNull(prossimaFinestra());
	}

	@Test
	public void laCreazioneDelFileCheFallisceMostraLErrore() throws Exception
	{
		avvia(44.9083, 8.6072);
		// The calcolo00f1 file is redirected to a subdirectory that does not exist, so creating it
		// fails. The error then names calcolo00f1.fic after the prefix with its double space.
		WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"), WDAPIFichier.fRepExe().getString() + "/manca");
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 165);
		// The failure message is the last dialog shown.
		String messaggio = messaggiMostrati().get(messaggiMostrati().size() - 1);
		assertTrue(messaggio, messaggio.startsWith("Errore creazione File  (Calcolo): ") && messaggio.contains("calcolo00f1.fic"));
		assertNull(prossimaFinestra());
	}

	@Test
	public void lAvvioLeggeIParametriELaRicercaTrovaUnaFermata() throws Exception
	{
		avvia(44.9083, 8.6072);
		// Files and items are found by name regardless of case and accents.
		assertEquals("datiarfea", WDAPIHF.getFichierSansCasseNiAccent("parametri").getRubriqueSansCasseNiAccent("flagtesto03").getString());
		assertEquals(1, WDAPIHF.getFichierSansCasseNiAccent("PARAMETRINUOVI").getRubriqueSansCasseNiAccent("chiavenuova").getInt());
		WDFichierHF nodi = WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1");
		// HIDENTIQUE requires the whole key to match: "1005" is found, but "100" is not taken as a
		// prefix of "1005", so the read ends outside the file and hEnDehors is true.
		WDAPIHF.hLitRecherche(nodi, WDAPIHF.getRubriqueSansCasseNiAccent("nollc"), new WDChaineU("1005"), WDAPIHF.HIDENTIQUE);
		assertTrue(WDAPIHF.hTrouve(nodi).getBoolean());
		assertEquals("TORTONA PIAZZA MALASPINA", nodi.getRubriqueSansCasseNiAccent("des_nodo").getString());
		WDAPIHF.hLitRecherche(nodi, WDAPIHF.getRubriqueSansCasseNiAccent("nollc"), new WDChaineU("100"), WDAPIHF.HIDENTIQUE);
		assertFalse(WDAPIHF.hTrouve(nodi).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(nodi).getBoolean());
	}

	@Test
	public void leFermateFlexibusConLaVirgolaDecimale() throws Exception
	{
		// (236, 165) opens the Flexibus menu, and (150, 230) in that menu opens Flexi_Vicino. Its
		// 24 rows are sorted by distance from this fix.
		avvia(44.8893, 8.6755);
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 236, 165);
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaMenuFlexi.mWD_Image1, 150, 230);
		Avvio.apriAttivitaAvviata();
		WDZoneRepeteeFichierEnMemoire zona = PROGETTO.mWD_Flexi_Vicino.mWD_ZoneRepetee_Calcolo00f1;
		assertEquals(24, zona.getElementsCount());
		assertEquals("1004", zona.get(1).get("ATT_Nollc").getString());
		// The stored longitude reads back as "8.6755", with a point, and distances are numbers:
		// the third stop is 5779.7 m away.
		assertEquals("8.6755", zona.get(1).get("longitud").getString());
		assertEquals(0, zona.get(1).get("Distanza").getDouble(), 0.5);
		assertEquals("ALESSANDRIA STAZIONE FS", zona.get(3).get("ATT_Descnodo").getString());
		assertEquals(5779.7, zona.get(3).get("Distanza").getDouble(), 0.5);
		selezionaRiga(zona, 1);
		// Touching a Flexibus stop starts the window of its rides.
		assertEquals(GWDFCorse_Flexibus_Vicino.WDActiviteFenetre.class.getName(), prossimaFinestra());
	}
}
