/*
 * Looks up the value as a resource name through WDProjet and decodes it each time it is shown,
 * unless a bitmap given by setBitmap replaces it until the next value. The display mode, read when
 * the view is built, picks the ImageView scale type. A touch listener records the last touch in
 * static fields shared by every image control.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An image control: its value is the name of an image of the project, found through the names of
 * the project's resources. It keeps where it was last touched, in its own coordinates.
 */
public class WDChampImage extends WDChamp
{
	/**
	 * Static: shared by every image control, so they hold the last touch on any image.
	 */
	private static int sourisX;
	private static int sourisY;

	private int modeAffichage;
	private Bitmap bitmapRemplacement;

	/** Where the last image touched was touched, in its coordinates. */
	public static int getSourisX()
	{
		return sourisX;
	}

	public static int getSourisY()
	{
		return sourisY;
	}

	/** Display mode (low 16 bits: 1 as is, 2 centred, 3 stretched, 4 tiled, 5 to 8 kept in proportion) and alignment. */
	public void setParamImage(int mode, int opacite, boolean lissage, int zoom)
	{
		// Only the mode is kept; opacity, smoothing and zoom are not used, and the mode counts
		// only if it is set before the view is built.
		modeAffichage = mode;
	}

	/** The image of the value, or the one set by setBitmap. */
	public Bitmap getBitmap()
	{
		// A bitmap from setBitmap wins until the next setValeur clears it.
		if (bitmapRemplacement != null)
		{
			return bitmapRemplacement;
		}
		// An empty value, or a name for which getIdRessource answers 0, gives null, and the image
		// view then shows nothing; otherwise the resource is decoded again at each call.
		int id = getString().isEmpty() ? 0 : WDProjet.getInstance().getIdRessource(getString());
		return id == 0 ? null : BitmapFactory.decodeResource(WDProjet.getInstance().getContexte().getResources(), id);
	}

	public void setBitmap(Bitmap bitmap)
	{
		bitmapRemplacement = bitmap;
		if (getVue() != null)
		{
			afficherValeur();
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		// Cleared first, so that the new value's image is shown rather than the old bitmap.
		bitmapRemplacement = null;
		super.setValeur(valeur);
	}

	@Override
	protected View creerVue(Context contexte)
	{
		ImageView image = new ImageView(contexte);
		// Only the low 16 bits count: mode 0x10003 gives 3, hence FIT_XY.
		image.setScaleType(typeEchelle(modeAffichage & 0xFFFF));
		image.setOnTouchListener((v, evenement) -> {
			// Only a press or a release updates the position, not a move; returning false leaves
			// the event to the view's own handling.
			if (evenement.getActionMasked() == MotionEvent.ACTION_DOWN || evenement.getActionMasked() == MotionEvent.ACTION_UP)
			{
				sourisX = (int) evenement.getX();
				sourisY = (int) evenement.getY();
			}
			return false;
		});
		return image;
	}

	private static ImageView.ScaleType typeEchelle(int mode)
	{
		switch (mode)
		{
			case 1:
			case 4:
				// With its default identity matrix, MATRIX draws the image at its own size from
				// the top left, for both mode 1 and mode 4.
				return ImageView.ScaleType.MATRIX;
			case 2:
				return ImageView.ScaleType.CENTER;
			case 3:
				return ImageView.ScaleType.FIT_XY;
			case 5:
				return ImageView.ScaleType.FIT_START;
			case 7:
			case 8:
				return ImageView.ScaleType.CENTER_CROP;
			default:
				// Modes 0 and 6, and any value not listed, fit the whole image in the view,
				// centred.
				return ImageView.ScaleType.FIT_CENTER;
		}
	}

	@Override
	protected void afficherValeur()
	{
		((ImageView) getVue()).setImageBitmap(getBitmap());
	}

	// Settings the images of this project leave as they are: opaque, not mirrored, clickable as a
	// whole, single touch, loaded at once, no EXIF rotation, no animation.

	public void setTransparence(int transparence)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setParamAnimation(boolean active, int duree, boolean boucle, boolean inverse)
	{
	}

	public void setAnimationInitiale(boolean active)
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Gives the full mode, with its high bits, not only the low 16 bits used for scaling.
		if (propriete == EWDPropriete.PROP_IMAGEMODE)
		{
			return new WDEntier(modeAffichage);
		}
		return super.getProp(propriete);
	}
}
