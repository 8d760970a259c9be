/*
 * Tests the app's start through the Avvio helpers, each test booting the app afresh. They cover
 * the first window and its image, the files it leaves behind, how the position global follows the
 * GPS, the error shown when the GPS is off, a child window that receives parameters and closes
 * back to its parent, and a map-area file that cannot be read and so ends the program.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import garrilia.robertobaradel.apparfea.Avvio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app: launcher, project initialisation, first window, GPS; opening and closing windows.
 */
@RunWith(RobolectricTestRunner.class)
public class AvvioTest
{
	/**
	 * Starts with the GPS on or off, with the same last fix every time, and returns the first
	 * window's activity.
	 */
	private static Activity avvia(boolean gpsAttivo) throws ClassNotFoundException
	{
		Avvio.preparaTelefono(gpsAttivo, 44.9133, 8.6167);
		Avvio.avviaLanciatore();
		return Avvio.apriAttivitaAvviata();
	}

	@Test
	public void theStartOpensAppArfeaCWithItsImage() throws ClassNotFoundException
	{
		Activity attivita = avvia(true);
		assertTrue(attivita instanceof GWDFappArfeaC.WDActiviteFenetre);
		GWDFappArfeaC finestra = GWDPAppOrariArfeaAndroid.ms_Project.mWD_appArfeaC;
		// The project records the activity that was just built as the current one.
		assertSame(attivita, WDProjet.getInstance().getActiviteCourante());
		assertNotNull(((ImageView) finestra.mWD_Image1.getVue()).getDrawable());
		assertEquals(316, finestra.mWD_Image1.getVue().getWidth());
		// Starting the app leaves the map-area file in the files directory and Parametri.fic in
		// the directory held by vWD_sRep. The backslashes in vWD_sRep are turned into slashes so
		// that File can resolve the path.
		assertTrue(new File(attivita.getFilesDir(), "AppOrariMap.wmaparea").isFile());
		assertTrue(new File(GWDPAppOrariArfeaAndroid.vWD_sRep.getString().replace('\\', '/'), "Parametri.fic").isFile());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void myposizioneFollowsANewFix() throws ClassNotFoundException
	{
		avvia(true);
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).simulateLocation(Avvio.posizione(45.1901, 9.1561));
		// The new fix reaches the global only once the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		WDGeoPosition posizione = WDProjet.getInstance().getVariableGlobale("myposizione").checkType(WDGeoPosition.class);
		assertEquals(45.1901, posizione.getLatitude(), 1e-9);
		assertEquals(9.1561, posizione.getLongitude(), 1e-9);
	}

	@Test
	public void theGpsStateNotTheStorageStateStartsTheTracking() throws ClassNotFoundException
	{
		avvia(true);
		WDAPIGPS.gpsSuitDeplacement();
		// Both state globals are reset to 0, so only the call to the GPS-change handler with 1 can
		// restart tracking; the next fix must then reach vWD_myposizione.
		GWDPAppOrariArfeaAndroid.vWD_gnGPSEtatActuel.setValeur(0);
		GWDPAppOrariArfeaAndroid.vWD_nEtat.setValeur(0);
		GWDCPProcedureGlobali.fWD__ChangementEtatGPS(new WDEntier(1));
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).simulateLocation(Avvio.posizione(45.1901, 9.1561));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(45.1901, GWDPAppOrariArfeaAndroid.vWD_myposizione.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
	}

	@Test
	public void withTheGpsOffTheStartShowsItsError() throws ClassNotFoundException
	{
		avvia(false);
		AlertDialog errore = ShadowAlertDialog.getLatestAlertDialog();
		// With the GPS off, starting the app shows this message instead of failing.
		assertEquals("Il GPS non è attivo.\nDovete attivare la geolocalizzazione.", shadowOf(errore).getMessage().toString());
	}

	@Test
	public void aWindowOpensAChildWithParametersAndFermeComesBack() throws ClassNotFoundException
	{
		Activity menu = avvia(true);
		// The two values are given to the child window: it receives the first as vWD_codicenodo
		// and the second as the window global "desconodo".
		WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_detta,
				new WDObjet[]{new WDChaineU("1001"), new WDChaineU("Alessandria Autostazione")});
		Activity figlia = Avvio.apriAttivitaAvviata();
		GWDFOrari_localita_detta finestra = GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_detta;
		assertSame(figlia, WDProjet.getInstance().getActiviteCourante());
		assertEquals("1001", finestra.vWD_codicenodo.getString());
		assertEquals("Alessandria Autostazione", finestra.getVariableGlobale("desconodo").getString());
		// ferme is run through WDProjet.executer. It finishes the child, and the menu becomes the
		// current activity again.
		WDProjet.executer(WDAPIFenetre::ferme);
		assertTrue(figlia.isFinishing());
		assertSame(menu, WDProjet.getInstance().getActiviteCourante());
	}

	@Test
	public void aMapAreaFileThatCannotBeReadEndsTheProgram() throws ClassNotFoundException
	{
		Avvio.preparaTelefono(true, 44.9133, 8.6167);
		// A directory in place of the map-area file makes loading fail with "Archivio non
		// trovato". No window is then started, and confirming the message finishes the launcher.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "AppOrariMap.wmaparea").mkdirs());
		Activity lanciatore = Avvio.avviaLanciatore();
		AlertDialog messaggio = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Impossibile caricare l'insieme delle zone reattive :\nArchivio non trovato", shadowOf(messaggio).getMessage().toString());
		assertNull(Avvio.apriAttivitaAvviata());
		messaggio.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lanciatore.isFinishing());
	}
}
