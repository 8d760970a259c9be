/*
 * Robolectric tests of the app's map windows, driven the way a user would drive them. Each test
 * sets the phone's position with Avvio.preparaTelefono and starts the launcher. It then opens a
 * window either by touching menu images at pixel points or directly through
 * WDAPIFenetre.ouvreFille, and reads back markers, itineraries, HTML pages and alert dialogs.
 * Every window is a field of the shared PROGETTO object, so a window is read from there after it
 * is opened. Each step that starts an activity must be followed by Avvio.apriAttivitaAvviata
 * before the next touch, and senzaRete is applied only once the window under test is open.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

import garrilia.robertobaradel.apparfea.Avvio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maps: nearest stops on the map, a marker that opens its stop, the stop map with its itineraries
 * and pages, Info_Flexibus, and the handlers without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class MappeTest
{
	/**
	 * Project object whose fields hold the windows used here; a window's fields are read through
	 * it after that window has been opened.
	 */
	private static final GWDPAppOrariArfeaAndroid PROGETTO = GWDPAppOrariArfeaAndroid.ms_Project;
	/** Between Piazza Garibaldi and the station of Alessandria: 1002 is the nearest stop, 1028 the 20th. */
	private static final double LAT = 44.9120;
	/**
	 * The same point comes back as the MiaPosizione marker and as the start of the itinerary. In
	 * the directions page it is printed as 44.912,8.612, with the trailing zeros dropped.
	 */
	private static final double LON = 8.6120;

	/**
	 * Dispatches only an ACTION_DOWN at (x, y), with no ACTION_UP, and then clicks, so the image
	 * has received the touch point before its click runs. The looper is not idled here, so callers
	 * follow this with Avvio.apriAttivitaAvviata to reach the window it opens.
	 */
	private static void tocca(WDChampImage immagine, int x, int y)
	{
		immagine.getVue().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		immagine.getVue().performClick();
	}

	/**
	 * Clicks without a touch point, then runs everything queued on the main looper, so work posted
	 * by the handler is done before the test asserts on it.
	 */
	private static void clic(WDChampImage immagine)
	{
		immagine.getVue().performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Start menu, ZonaOrari, ZonaVicino: the list of the nearest stops. */
	private static GWDFOrari_Intorno apriOrariIntorno() throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 80, 55);
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaMenuuno.mWD_Image1, 150, 175);
		Avvio.apriAttivitaAvviata();
		return PROGETTO.mWD_Orari_Intorno;
	}

	/**
	 * Skips the menus: the stop's code and description are passed as the window's two string
	 * parameters, in that order, and the tests later find them in vWD_codicenodo and
	 * vWD_desconodo.
	 */
	private static GWDFMappa_localita apriMappaLocalita(String codice, String descrizione) throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		WDAPIFenetre.ouvreFille(PROGETTO.mWD_Mappa_localita, new WDObjet[]{new WDChaineU(codice), new WDChaineU(descrizione)});
		Avvio.apriAttivitaAvviata();
		return PROGETTO.mWD_Mappa_localita;
	}

	/**
	 * Only the connectivity service's state changes, so this affects only the clicks and window
	 * openings that come after it; a window already drawn keeps what it has.
	 */
	private static void senzaRete()
	{
		ConnectivityManager rete = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(rete).setActiveNetworkInfo(null);
	}

	private static void verificaPosizione(double latitudine, double longitudine, WDGeoPosition posizione)
	{
		assertEquals(latitudine, posizione.getLatitude(), 1e-9);
		assertEquals(longitudine, posizione.getLongitude(), 1e-9);
	}

	/**
	 * Null when no dialog has been shown yet; otherwise the message of the most recent dialog.
	 */
	private static String ultimoMessaggio()
	{
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		return dialogo == null ? null : shadowOf(dialogo).getMessage().toString();
	}

	@Test
	public void orariIntornoMetteSullaMappaLeVentiFermatePiuViciniEDoveSono() throws Exception
	{
		GWDFOrari_Intorno finestra = apriOrariIntorno();
		clic(finestra.mWD_Image2);
		// The map's markers are the 20 stops of the list, in list order, with MiaPosizione
		// appended last, which makes 21.
		List<WDMarqueur> marcatori = finestra.mWD_Carte1.getMarqueurs();
		assertEquals(21, marcatori.size());
		WDZoneRepeteeFichierEnMemoire zona = finestra.mWD_ZoneRepetee_Calcolo00f1;
		// Repeated-zone rows are numbered from 1 while the marker list starts at 0, hence the i -
		// 1: row 1 is marker 0 (1002) and row 20 is marker 19 (1028).
		for (int i = 1; i <= 20; i++)
		{
			assertEquals(zona.get(i).get("ATT_Nollc").getString(), marcatori.get(i - 1).getNom());
		}
		WDMarqueur primo = marcatori.get(0);
		assertEquals("1002", primo.getNom());
		assertEquals("ALESSANDRIA PIAZZA GARIBALDI", primo.getProp(EWDPropriete.PROP_DESCRIPTION).getString());
		assertEquals("bus1.png", primo.getProp(EWDPropriete.PROP_IMAGE).getString());
		assertEquals("Orari_Intorno.Clicmarcatore", primo.getActionClic());
		verificaPosizione(44.9107, 8.6158, primo.getPosition());
		assertEquals("1028", marcatori.get(19).getNom());
		assertEquals("MiaPosizione", marcatori.get(20).getNom());
		verificaPosizione(LAT, LON, marcatori.get(20).getPosition());
		// The centre 45.0069, 8.9272 is the position the next test finds for stop 1028, the last
		// stop placed, not the user's position or the nearest stop.
		assertEquals(15, finestra.mWD_Carte1.getZoom());
		verificaPosizione(45.0069, 8.9272, finestra.mWD_Carte1.getCentre());
		assertEquals(View.VISIBLE, finestra.mWD_Carte1.getVue().getVisibility());

		// Image3 switches back from the map to the list: the map becomes invisible rather than
		// gone, and the repeated zone is shown again.
		clic(finestra.mWD_Image3);
		assertEquals(View.INVISIBLE, finestra.mWD_Carte1.getVue().getVisibility());
		assertEquals(View.VISIBLE, zona.getVue().getVisibility());
	}

	@Test
	public void unMarcatoreToccatoApreMappaLocalitaConLaSuaFermata() throws Exception
	{
		GWDFOrari_Intorno finestra = apriOrariIntorno();
		clic(finestra.mWD_Image2);
		WDChampCarteV2.VueCarte vista = (WDChampCarteV2.VueCarte) finestra.mWD_Carte1.getVue();
		// Because the map is centred on this 20th marker, its projected x must fall in the middle
		// of the view within half a pixel, which checks the projection before the tap relies on
		// it.
		PointF punto = vista.projeter(finestra.mWD_Carte1.getMarqueurs().get(19).getPosition());
		assertEquals(vista.getWidth() / 2f, punto.x, 0.5);
		// A down and an up at the same point make a tap on the marker. The tap opens
		// Mappa_localita with that stop's code and description, hence the apriAttivitaAvviata that
		// follows.
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, punto.x, punto.y, 0));
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, punto.x, punto.y, 0));
		Avvio.apriAttivitaAvviata();

		GWDFMappa_localita mappa = PROGETTO.mWD_Mappa_localita;
		assertEquals("1028", mappa.vWD_codicenodo.getString());
		assertEquals("CASEI GEROLA", mappa.vWD_desconodo.getString());
		List<WDMarqueur> marcatori = mappa.mWD_Mappacom.getMarqueurs();
		// The stop map holds the stop, named A followed by its code, plus MiaPosizione; zoom and
		// centre are those of the stop.
		assertEquals(2, marcatori.size());
		assertEquals("A1028", marcatori.get(0).getNom());
		verificaPosizione(45.0069, 8.9272, marcatori.get(0).getPosition());
		assertEquals("MiaPosizione", marcatori.get(1).getNom());
		verificaPosizione(LAT, LON, marcatori.get(1).getPosition());
		assertEquals(15, mappa.mWD_Mappacom.getZoom());
		verificaPosizione(45.0069, 8.9272, mappa.mWD_Mappacom.getCentre());
	}

	@Test
	public void flexiViciniMetteLeFermateAChiamataELeApre() throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		// Other pixel points on the same start image and another menu window lead to Flexi_Vicino
		// instead of Orari_Intorno.
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 236, 165);
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaMenuFlexi.mWD_Image1, 150, 230);
		Avvio.apriAttivitaAvviata();
		GWDFFlexi_Vicino finestra = PROGETTO.mWD_Flexi_Vicino;
		clic(finestra.mWD_Image2);
		WDChampCarteV2 carta = finestra.mWD_Carte1;
		assertEquals(21, carta.getMarqueurs().size());
		WDMarqueur primo = carta.getMarqueurs().get(0);
		assertEquals("1001", primo.getNom());
		verificaPosizione(44.9083, 8.6072, primo.getPosition());
		assertEquals("Flexi_Vicino.Clicmarcatore", primo.getActionClic());
		verificaPosizione(44.9302, 9.0141, carta.getCentre());

		// clicMarqueur fires the marker's click action without any touch, so no projection is
		// needed here.
		carta.clicMarqueur(primo);
		Avvio.apriAttivitaAvviata();
		assertEquals("1001", PROGETTO.mWD_Mappa_localita.vWD_codicenodo.getString());
		assertEquals("ALESSANDRIA STAZIONE FS", PROGETTO.mWD_Mappa_localita.vWD_desconodo.getString());
	}

	@Test
	public void conMenoDiVentiFermateAChiamataLaMappaLeMetteTutte() throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		// Backslashes in vWD_sRep are turned into slashes so File can resolve the path here. The
		// file is cut after the launcher has started and before the menu opens Flexi_Vicino.
		Path fermate = new File(GWDPAppOrariArfeaAndroid.vWD_sRep.getString().replace('\\', '/'), "Kintnodi_chiamata.fic").toPath();
		// Only the first six lines are kept, written in place. The map then shows five stop
		// markers plus MiaPosizione at index 5, six in all, against 21 with the full file.
		Files.write(fermate, Files.readAllLines(fermate, StandardCharsets.UTF_8).subList(0, 6), StandardCharsets.UTF_8);
		tocca(PROGETTO.mWD_appArfeaC.mWD_Image1, 236, 165);
		Avvio.apriAttivitaAvviata();
		tocca(PROGETTO.mWD_appArfeaMenuFlexi.mWD_Image1, 150, 230);
		Avvio.apriAttivitaAvviata();
		GWDFFlexi_Vicino finestra = PROGETTO.mWD_Flexi_Vicino;
		clic(finestra.mWD_Image2);
		assertEquals(6, finestra.mWD_Carte1.getMarqueurs().size());
		assertEquals("MiaPosizione", finestra.mWD_Carte1.getMarqueurs().get(5).getNom());
	}

	@Test
	public void inAutoEAPiediLItinerarioVaDaMeAllaFermata() throws Exception
	{
		GWDFMappa_localita mappa = apriMappaLocalita("1002", "ALESSANDRIA PIAZZA GARIBALDI");
		WDChampCarteV2 carta = mappa.mWD_Mappacom;
		// IMG_Auto gives one itinerary with mode 4 and exactly two points, from the phone's
		// position to stop 1002. It also replaces the markers with Partenza and Arrivo on those
		// same two points.
		clic(mappa.mWD_IMG_Auto);
		assertEquals(1, carta.getItineraires().size());
		WDChampCarteV2.Itineraire itinerario = carta.getItineraires().get(0);
		assertEquals(4, itinerario.getMode());
		assertEquals(2, itinerario.getPositions().size());
		verificaPosizione(LAT, LON, itinerario.getPositions().get(0));
		verificaPosizione(44.9107, 8.6158, itinerario.getPositions().get(1));
		assertEquals("Partenza", carta.getMarqueurs().get(0).getNom());
		verificaPosizione(LAT, LON, carta.getMarqueurs().get(0).getPosition());
		assertEquals("Arrivo", carta.getMarqueurs().get(1).getNom());
		verificaPosizione(44.9107, 8.6158, carta.getMarqueurs().get(1).getPosition());
		// Zoom 13 here, against the 15 of the stop map when it opens, centred on the arrival.
		assertEquals(13, carta.getZoom());
		verificaPosizione(44.9107, 8.6158, carta.getCentre());

		// IMG_Piedi replaces the route rather than adding one: there is still a single itinerary,
		// now with mode 2, and still two markers.
		clic(mappa.mWD_IMG_Piedi);
		assertEquals(1, carta.getItineraires().size());
		assertEquals(2, carta.getItineraires().get(0).getMode());
		assertEquals(2, carta.getMarqueurs().size());
	}

	@Test
	public void leIndicazioniELaStradaHannoLeCoordinateDellaFermata() throws Exception
	{
		GWDFMappa_localita mappa = apriMappaLocalita("1002", "ALESSANDRIA PIAZZA GARIBALDI");
		clic(mappa.mWD_IMG_Indicazioni);
		String pagina = mappa.mWD_HTML1.getString();
		// The start is written without a space after the comma while the end has one, so these
		// strings must match character for character.
		assertTrue(pagina.contains("var start = new google.maps.LatLng(44.912,8.612);"));
		assertTrue(pagina.contains("var end = new google.maps.LatLng(44.9107, 8.6158);"));
		assertTrue(pagina.contains("DirectionsTravelMode.DRIVING"));
		// The same page string must also be what the WebView was last given through
		// loadDataWithBaseURL.
		assertEquals(pagina, shadowOf((WebView) mappa.mWD_HTML1.getVue()).getLastLoadDataWithBaseURL().data);

		clic(mappa.mWD_IMG_Street);
		// IMG_Street puts in a page whose Struttura001 point is the stop.
		assertTrue(mappa.mWD_HTML1.getString().contains("var Struttura001 = new google.maps.LatLng(44.9107, 8.6158);"));
	}

	@Test
	public void image3ApreGliOrariDellaFermataEImage2Chiude() throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		WDAPIFenetre.ouvreFille(PROGETTO.mWD_Mappa_localita, new WDObjet[]{new WDChaineU("1002"), new WDChaineU("ALESSANDRIA PIAZZA GARIBALDI")});
		Activity attivita = Avvio.apriAttivitaAvviata();
		GWDFMappa_localita mappa = PROGETTO.mWD_Mappa_localita;
		// Image3 opens Orari_localita_detta with the same stop code.
		clic(mappa.mWD_Image3);
		Avvio.apriAttivitaAvviata();
		assertEquals("1002", PROGETTO.mWD_Orari_localita_detta.vWD_codicenodo.getString());
		// The detail window is closed through WDProjet.executer before Image2 is clicked on the
		// map. The activity kept from opening the map must then be finishing.
		WDProjet.executer(WDAPIFenetre::ferme);
		clic(mappa.mWD_Image2);
		assertTrue(attivita.isFinishing());
	}

	@Test
	public void senzaReteLeMappeMostranoLErroreENonDisegnano() throws Exception
	{
		GWDFOrari_Intorno finestra = apriOrariIntorno();
		senzaRete();
		// Without a network, the map click shows the warning and places no marker at all, not even
		// MiaPosizione.
		clic(finestra.mWD_Image2);
		assertEquals("Attenzione la connessione internet non è attiva", ultimoMessaggio());
		assertEquals(0, finestra.mWD_Carte1.getMarqueurs().size());
		assertTrue(finestra.mWD_Image3.getColonne().getInt() >= 0);
		// Switching back to the list still works offline.
		clic(finestra.mWD_Image3);
		assertEquals(View.VISIBLE, finestra.mWD_ZoneRepetee_Calcolo00f1.getVue().getVisibility());

		// Opened offline, the stop map places no marker, IMG_Auto draws no itinerary and
		// IMG_Indicazioni leaves the page empty. The network warning is the last dialog shown.
		WDAPIFenetre.ouvreFille(PROGETTO.mWD_Mappa_localita, new WDObjet[]{new WDChaineU("1002"), new WDChaineU("ALESSANDRIA PIAZZA GARIBALDI")});
		Avvio.apriAttivitaAvviata();
		GWDFMappa_localita mappa = PROGETTO.mWD_Mappa_localita;
		assertEquals(0, mappa.mWD_Mappacom.getMarqueurs().size());
		clic(mappa.mWD_IMG_Auto);
		assertEquals(0, mappa.mWD_Mappacom.getItineraires().size());
		clic(mappa.mWD_IMG_Indicazioni);
		assertEquals("", mappa.mWD_HTML1.getString());
		assertEquals("Attenzione la connessione internet non è attiva", ultimoMessaggio());
	}

	@Test
	public void infoFlexibusMostraIlTestoDelServizio() throws Exception
	{
		Avvio.preparaTelefono(true, LAT, LON);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		WDAPIFenetre.ouvreFille(PROGETTO.mWD_Info_Flexibus);
		Avvio.apriAttivitaAvviata();
		WebView pagina = (WebView) PROGETTO.mWD_Info_Flexibus.mWD_HTML1.getVue();
		// Only the opening words of the text loaded into the WebView are checked.
		assertTrue(shadowOf(pagina).getLastLoadDataWithBaseURL().data.startsWith("E' un servizio a richiesta"));
	}
}
