/*
 * Boots the app under Robolectric as a phone would, and is shared by the other tests. Call
 * preparaTelefono first, then avviaLanciatore, then apriAttivitaAvviata: Robolectric only records
 * the activity the launcher starts, so that activity has to be built by hand. The test itself
 * prints the window that opened and its controls.
 */
package garrilia.robertobaradel.apparfea;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import garrilia.robertobaradel.apparfea.wdgen.GWDPAppOrariArfeaAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would (external storage mounted, GPS on with a fix near Alessandria) and
 * prints the window that opens with its controls. Run it with: mvn -q test -Dtest=Avvio
 */
@RunWith(RobolectricTestRunner.class)
public class Avvio
{
	/** The phone's state: storage mounted, GPS on (or off) with its last fix at the given place. */
	public static void preparaTelefono(boolean gpsAttivo, double latitudine, double longitudine)
	{
		Application app = RuntimeEnvironment.getApplication();
		// Storage and location are set before the launcher is built, so the app sees them from its
		// first step.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsAttivo);
		if (gpsAttivo)
		{
			// A last fix is simulated only when the GPS is on; when it is off, no position exists.
			shadowOf(gps).simulateLocation(posizione(latitudine, longitudine));
		}
	}

	public static Location posizione(double latitudine, double longitudine)
	{
		Location posizione = new Location(LocationManager.GPS_PROVIDER);
		posizione.setLatitude(latitudine);
		posizione.setLongitude(longitudine);
		posizione.setTime(System.currentTimeMillis());
		return posizione;
	}

	/** Creates the launcher activity; returns it. */
	public static Activity avviaLanciatore()
	{
		return Robolectric.buildActivity(GWDPAppOrariArfeaAndroid.WDLanceur.class).setup().get();
	}

	/** Creates the activity the app started last (null when it started none). */
	public static Activity apriAttivitaAvviata() throws ClassNotFoundException
	{
		// getNextStartedActivity removes the intent it returns, so a second call returns the next
		// started activity or null.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null)
		{
			return null;
		}
		Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// The intent is passed on so the activity receives its extras, such as the parameters of a
		// child window.
		Activity attivita = Robolectric.buildActivity(classe, intent).setup().get();
		// Running the main looper's pending tasks lets work posted during creation finish before
		// the activity is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return attivita;
	}

	@Test
	public void avvia() throws ClassNotFoundException
	{
		preparaTelefono(true, 44.9133, 8.6167);
		avviaLanciatore();
		Activity attivita = apriAttivitaAvviata();
		// The window name is the enclosing class name without its first four characters, so
		// GWDFappArfeaC gives appArfeaC.
		WDFenetre finestra = WDProjet.getInstance().getFenetre(attivita.getClass().getEnclosingClass().getSimpleName().substring(4));
		System.out.println("Finestra " + finestra.getNom() + " (" + attivita.getTitle() + "), " + finestra.getLargeur() + "x" + finestra.getHauteur());
		for (WDChamp champ : finestra.getChamps())
		{
			// Each line gives the control's name, the simple name of its superclass, its column,
			// its top edge, its size and its value.
			System.out.println("  " + champ.getNom() + " " + champ.getClass().getSuperclass().getSimpleName() + " in " + champ.getColonne()
					+ "," + champ.getVue().getTop() + " " + champ.getLargeur() + "x" + champ.getHauteur() + ": " + champ.getString());
		}
	}
}
