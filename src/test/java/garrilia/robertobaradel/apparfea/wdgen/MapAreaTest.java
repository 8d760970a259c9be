/*
 * Tests touches on the three image menus through each image's map area. The native graphics mode
 * gives the images real pixels to draw on. Before each test, MediaPlayer creation is hooked so the
 * sounds played can be read, and the app is started at its start menu. tocca touches the image and
 * builds the activity the touch started, if any. Other tests drive the map-area procedures
 * directly to scale, draw, load from text, associate and report errors.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import garrilia.robertobaradel.apparfea.Avvio;
import garrilia.robertobaradel.apparfea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The three image menus: a touch in a zone of the image's map area opens that zone's window, a touch
 * elsewhere plays err.wav; the map-area procedures' drawing and error paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapAreaTest
{
	private final List<ShadowMediaPlayer> suoni = new ArrayList<>();
	private GWDPAppOrariArfeaAndroid progetto;

	@Before
	public void avvia() throws ClassNotFoundException
	{
		// Every source reports a length of 10 and no preparation delay, so the shadow player can
		// play any sound.
		ShadowMediaPlayer.setMediaInfoProvider(sorgente -> new ShadowMediaPlayer.MediaInfo(10, 0));
		// The shadow of each player created is kept, in order; ultimoSuono reads the last one and
		// throws if no sound was played.
		ShadowMediaPlayer.setCreateListener((lettore, ombra) -> suoni.add(ombra));
		Avvio.preparaTelefono(true, 44.9133, 8.6167);
		Avvio.avviaLanciatore();
		Avvio.apriAttivitaAvviata();
		progetto = GWDPAppOrariArfeaAndroid.ms_Project;
	}

	/** Touches the image at (x, y) of its own coordinates; the window this opened, or null. */
	private static Activity tocca(WDChampImage immagine, int x, int y) throws ClassNotFoundException
	{
		immagine.getVue().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		immagine.getVue().performClick();
		return Avvio.apriAttivitaAvviata();
	}

	/** The resource of the last sound played. */
	private int ultimoSuono()
	{
		return suoni.get(suoni.size() - 1).getSourceResId();
	}

	@Test
	public void startMenuRectPolygonAndEllipseZonesOpenTheirWindows() throws ClassNotFoundException
	{
		WDChampImage immagine = progetto.mWD_appArfeaC.mWD_Image1;
		// A touch inside a zone plays ok_9 and starts that zone's window.
		assertTrue(tocca(immagine, 80, 55) instanceof GWDFappArfeaMenuuno.WDActiviteFenetre);
		assertEquals(R.raw.ok_9, ultimoSuono());
		assertTrue(tocca(immagine, 236, 55) instanceof GWDFOrari_localita_tratt.WDActiviteFenetre);
		assertTrue(tocca(immagine, 236, 165) instanceof GWDFappArfeaMenuFlexi.WDActiviteFenetre);
		assertTrue(tocca(immagine, 80, 165) instanceof GWDFInfo_Rete.WDActiviteFenetre);
		assertTrue(tocca(immagine, 236, 275) instanceof GWDFOrari_avvisi.WDActiviteFenetre);
		suoni.clear();
		// The zone at (158, 390) plays ok_9 but starts no activity.
		assertNull(tocca(immagine, 158, 390));
		assertEquals(R.raw.ok_9, ultimoSuono());
	}

	@Test
	public void aTouchOutsideEveryZoneOrInAnEllipsesCornerPlaysErr() throws ClassNotFoundException
	{
		WDChampImage immagine = progetto.mWD_appArfeaC.mWD_Image1;
		// (158, 55) lies between the two top zones. (14, 119) lies inside an ellipse's bounding
		// box but outside the ellipse, so it misses too and plays err_24.
		assertNull(tocca(immagine, 158, 55));
		assertEquals(R.raw.err_24, ultimoSuono());
		suoni.clear();
		assertNull(tocca(immagine, 14, 119));
		assertEquals(R.raw.err_24, ultimoSuono());
	}

	/** Opens a menu by its zone (x, y) of the start menu, touches the menu's back arrow, then opens it again. */
	private WDChampImage menuChiusoERiaperto(int x, int y, Supplier<WDChampImage> immagine) throws ClassNotFoundException
	{
		tocca(progetto.mWD_appArfeaC.mWD_Image1, x, y);
		// The menu's activity is taken before the back-arrow touch, so its finishing can then be
		// checked.
		Activity menu = progetto.getActiviteCourante();
		assertNull(tocca(immagine.get(), 180, 400));
		assertTrue(menu.isFinishing());
		tocca(progetto.mWD_appArfeaC.mWD_Image1, x, y);
		// The supplier reads the image control only after the menu is reopened, not before.
		return immagine.get();
	}

	@Test
	public void timetableAndFlexibusMenusOpenTheirWindowsAndGoBack() throws ClassNotFoundException
	{
		WDChampImage uno = menuChiusoERiaperto(80, 55, () -> progetto.mWD_appArfeaMenuuno.mWD_Image1);
		assertTrue(tocca(uno, 158, 60) instanceof GWDFOrari_linea_nuova.WDActiviteFenetre);
		assertTrue(tocca(uno, 158, 175) instanceof GWDFOrari_Intorno.WDActiviteFenetre);
		assertTrue(tocca(uno, 158, 290) instanceof GWDFOrari_localita_dett.WDActiviteFenetre);
		assertNull(tocca(uno, 158, 350));
		assertEquals(R.raw.err_24, ultimoSuono());
		WDChampImage flexi = menuChiusoERiaperto(236, 165, () -> progetto.mWD_appArfeaMenuFlexi.mWD_Image1);
		assertTrue(tocca(flexi, 158, 75) instanceof GWDFFlexi_Corse.WDActiviteFenetre);
		assertTrue(tocca(flexi, 158, 230) instanceof GWDFFlexi_Vicino.WDActiviteFenetre);
		assertNull(tocca(flexi, 158, 150));
		assertEquals(R.raw.err_24, ultimoSuono());
	}

	@Test
	public void aScaledImageHitsAndDrawsTheSameZones() throws ClassNotFoundException
	{
		WDChampImage immagine = progetto.mWD_appArfeaC.mWD_Image1;
		// The image is doubled from 316x456 to 632x912, and the zones scale with it: the touch
		// (80, 55) becomes (160, 110).
		immagine.setTailleInitiale(632, 912);
		assertTrue(tocca(immagine, 160, 110) instanceof GWDFappArfeaMenuuno.WDActiviteFenetre);
		assertTrue(tocca(immagine, 472, 330) instanceof GWDFappArfeaMenuFlexi.WDActiviteFenetre);
		assertNull(tocca(immagine, 316, 110));
		WDObjet nome = new WDChaineU("appArfeaC.Image1");
		// Drawing fills each zone with its colour on the image's bitmap, at the scaled size.
		assertTrue(GWDCPCOL_MAPAREA.fWD_mapAreaDessine(nome).getBoolean());
		Bitmap disegno = immagine.getBitmap();
		assertEquals(632, disegno.getWidth());
		assertEquals(0xFF1E64C8, disegno.getPixel(160, 110));
		assertEquals(0xFF8C3CB4, disegno.getPixel(472, 330));
		// Drawing with false leaves a bitmap narrower than the 632 pixels of the drawn one.
		assertTrue(GWDCPCOL_MAPAREA.fWD_mapAreaDessine(nome, new WDBooleen(false)).getBoolean());
		assertTrue(immagine.getBitmap().getWidth() < 632);
	}

	@Test
	public void aTextSourceLoadsWithReversedCornersAndAnyCaseType() throws ClassNotFoundException
	{
		// The rectangle's corners are given in reverse, (300,400) then (100,300); they are put
		// back in order, so (200, 350) falls inside.
		String xml = "<m><a><area id='prova' width='316' height='456'><zone id='ZonaOrari' color='#FF8000'>"
				+ "<shape type='RECT' coords='300,400,100,300' alt=''/></zone></area></a></m>";
		// With source type 1, the string is read as the XML text itself.
		assertTrue(GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(new WDChaineU(xml), new WDEntier(1)).getBoolean());
		// The id "Prova" finds the area declared as 'prova', so area ids match regardless of case,
		// as the shape type 'RECT' does.
		assertTrue(GWDCPCOL_MAPAREA.fWD_mapAreaAssocieChamp(new WDChaineU("Prova"), new WDChaineU("appArfeaC.Image1")).getBoolean());
		assertTrue(tocca(progetto.mWD_appArfeaC.mWD_Image1, 200, 350) instanceof GWDFappArfeaMenuuno.WDActiviteFenetre);
		// The new association replaces the start menu's area, so its old zone at (80, 55) no
		// longer hits.
		assertNull(tocca(progetto.mWD_appArfeaC.mWD_Image1, 80, 55));
	}

	@Test
	public void loadAndAssociationErrors()
	{
		// Each failure returns false and leaves its own message in WDErreurManager.
		assertFalse(GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(new WDChaineU("/nessuno.wmaparea")).getBoolean());
		assertEquals("Archivio non trovato", WDErreurManager.getMessage());
		assertFalse(GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(new WDChaineU(""), new WDEntier(1)).getBoolean());
		assertEquals("Sorgente non valida", WDErreurManager.getMessage());
		assertFalse(GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(new WDChaineU("<a/>"), new WDEntier(3)).getBoolean());
		assertEquals("Tipo di sorgente non valida", WDErreurManager.getMessage());
		assertFalse(GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(new WDChaineU("<a>"), new WDEntier(1)).getBoolean());
		assertEquals("Formato non riconosciuto", WDErreurManager.getMessage());
		WDObjet nome = new WDChaineU("appArfeaC.Image1");
		assertFalse(GWDCPCOL_MAPAREA.fWD_mapAreaAssocieChamp(new WDChaineU("nessuna"), nome).getBoolean());
		assertEquals("Identificativo di MAPAREA sconosciuto", WDErreurManager.getMessage());
		// After dissociating the control, detection returns an empty string and sets
		// ErreurDetectee with the message that no area is associated.
		GWDCPCOL_MAPAREA.fWD_mapAreaDissocieChamp(nome);
		assertEquals("", GWDCPCOL_MAPAREA.fWD_mapAreaDetecte(nome, new WDBooleen(false)).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("Nessuna MAPAREA è associata a questo campo", WDErreurManager.getMessage());
	}
}
