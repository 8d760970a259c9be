/*
 * Robolectric tests of Mappa_Info_Rete, which places the bus of a line's ride as read from the
 * remote data server. Here that server is a ServeurDonneesHF running on its own thread over a
 * temporary copy of a data folder. The @Before method sets the phone's position and starts the
 * launcher. A test that needs a reachable server calls avviaServeur before apri, and the @After
 * method closes the server's socket so its accept loop ends. Positions come as degrees and
 * minutes, and every failure ends in an alert with the window finishing.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;

import garrilia.robertobaradel.apparfea.Avvio;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import serveurhf.ServeurDonneesHF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mappa_Info_Rete: the position of the bus of a ride, read on the remote data server (its stand-in in stubs/).
 */
@RunWith(RobolectricTestRunner.class)
public class PosizioneBusTest
{
	/**
	 * A fresh folder for each test, so a messaggi_bus.fic rewritten by one test never reaches
	 * another.
	 */
	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private ServeurDonneesHF serveur;
	private Path dati;

	/** The server on a copy of its data folder, with its own password or another one. */
	private void avviaServeur(String password) throws Exception
	{
		// The folder and the messages file must exist before the constructor runs. The constructor
		// reads serveur.properties and writes the day's rides file into its base folder.
		dati = cartella.newFolder("dati").toPath();
		Files.copy(Paths.get("stubs/dati/serveur.properties"), dati.resolve("serveur.properties"));
		Files.createDirectory(dati.resolve("datiarfea"));
		Files.copy(Paths.get("stubs/dati/datiarfea/messaggi_bus.fic"), dati.resolve("datiarfea/messaggi_bus.fic"));
		// A null user keeps the one in serveur.properties, and a null password keeps its password
		// too. Any other password makes every connection fail with an access error.
		serveur = new ServeurDonneesHF(dati, null, password);
		// run blocks on accept until ferma closes the socket, so it needs its own thread while the
		// window connects from the test thread.
		new Thread(serveur).start();
	}

	@After
	public void fermaServeur() throws Exception
	{
		// Null in tests that never start the server.
		if (serveur != null)
		{
			serveur.ferma();
		}
	}

	@Before
	public void avvia() throws Exception
	{
		Avvio.preparaTelefono(true, 44.9133, 8.6167);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
	}

	/** Opens Mappa_Info_Rete from the start menu with a ride; returns its activity. */
	private static Activity apri(String linea, String corsa) throws Exception
	{
		WDAPIFenetre.ouvreFille(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_Info_Rete,
				new WDObjet[] { new WDChaineU(linea), new WDChaineU(corsa), new WDChaineU("ALESSANDRIA STAZIONE FS") });
		return Avvio.apriAttivitaAvviata();
	}

	/**
	 * Throws a NullPointerException if no dialog was ever shown. The window must also be
	 * finishing, not just showing the message.
	 */
	private static void errore(String messaggio, Activity finestra)
	{
		assertEquals(messaggio, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(finestra.isFinishing());
	}

	@Test
	public void theBusIsShownWhereTheServerSaysAndImage3ReadsItAgain() throws Exception
	{
		WDObjet coordinata = new WDChaineU("4512.30");
		// Degrees and minutes to decimal degrees: 4512.30 is 45 degrees and 12.30 minutes, and 45
		// + 12.30 / 60 = 45.205.
		GWDCPProcedureGlobali.fWD_converticoordinate(coordinata);
		assertEquals("45.205", coordinata.getString());

		avviaServeur(null);
		apri("L01", "0101");
		GWDFMappa_Info_Rete finestra = GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_Info_Rete;
		List<WDMarqueur> marcatori = finestra.mWD_Mappacom.getMarqueurs();
		assertEquals(2, marcatori.size());
		assertEquals("Bus", marcatori.get(0).getNom());
		// The expected values use the same conversion: degrees plus minutes / 60.
		assertEquals(44 + 54.52 / 60, marcatori.get(0).getPosition().getLatitude(), 1e-9);
		assertEquals(8 + 36.88 / 60, marcatori.get(0).getPosition().getLongitude(), 1e-9);
		assertEquals("Mappa_Info_Rete.Clicmarcatore", marcatori.get(0).getActionClic());
		assertEquals("MiaPosizione", marcatori.get(1).getNom());
		assertEquals(44.9133, marcatori.get(1).getPosition().getLatitude(), 1e-9);
		assertEquals(13, finestra.mWD_Mappacom.getZoom());
		assertEquals("ALESSANDRIA STAZIONE FS", finestra.mWD_Desconodo.getString());

		// Replaces the bus record with 4500.00 and 900.00, which convert to 45 + 0 / 60 = 45.0 and
		// 9 + 0 / 60 = 9.0. Image3 must therefore read the file again rather than reuse the first
		// position, and the centre follows the bus.
		Files.write(dati.resolve("datiarfea/messaggi_bus.fic"),
				"mezzo\ttipo\tlatitudine_effettuata\tlongitudine_effettuata\n0012\tPT\t4500.00\t900.00\n".getBytes("UTF-8"));
		finestra.mWD_Image3.getVue().performClick();
		assertEquals(45.0, finestra.mWD_Mappacom.getMarqueurs().get(0).getPosition().getLatitude(), 1e-9);
		assertEquals(9.0, finestra.mWD_Mappacom.getCentre().getLongitude(), 1e-9);
	}

	@Test
	public void withoutServerOrNetworkOrWithAWrongPasswordTheServiceIsDown() throws Exception
	{
		// No server is listening yet, which gives the same message as a wrong password. Without a
		// network the message is a different one.
		errore("Servizio non attivo. Riprovare più tardi", apri("L01", "0101"));
		avviaServeur("un'altra");
		errore("Servizio non attivo. Riprovare più tardi", apri("L01", "0101"));
		ConnectivityManager rete = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(rete).setActiveNetworkInfo(null);
		errore("Attenzione la connessione internet non è attiva", apri("L01", "0101"));
	}

	@Test
	public void aRideWithoutBusOrPositionTodayIsNotShown() throws Exception
	{
		avviaServeur(null);
		// Rides whose bus cannot be found, and a ride whose bus has no position, each close the
		// window with their own message, and no marker is left on the map.
		errore("Mezzo non localizzabile", apri("L03", "0301"));
		errore("Mezzo non localizzabile", apri("L11", "1101"));
		errore("Posizione non rilevabile", apri("L06", "0601"));
		assertTrue(GWDPAppOrariArfeaAndroid.ms_Project.mWD_Mappa_Info_Rete.mWD_Mappacom.getMarqueurs().isEmpty());
	}
}
