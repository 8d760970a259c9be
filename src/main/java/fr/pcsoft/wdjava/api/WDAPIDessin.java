/*
 * Runs one drawing session at a time, held in static fields. dDebutDessin binds an image control
 * and creates a bitmap and canvas of its size. Each shape call paints on that canvas and then
 * gives the bitmap back to the control so it shows the update. The pen and background paints are
 * static and keep their colour and hatch from one session to the next. Calls must come in the
 * order start, draw, end, because the shape calls use the canvas and control that dDebutDessin
 * sets.
 */
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Drawing functions: dDebutDessin gives an image control a bitmap of its size, the other functions draw
 * on it with the current pen and background, and the control shows it in place of its image.
 */
public final class WDAPIDessin
{
	/**
	 * State of the session in progress: set by dDebutDessin and cleared by dFinDessin.
	 */
	private static WDChampImage champ;
	private static Bitmap dessin;
	private static Canvas canvas;
	/**
	 * The pen paint strokes outlines, and the fond paint fills interiors. Each shape draws the
	 * fill first and the outline second, so the border stays on top.
	 */
	private static final Paint stylo = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final Paint fond = new Paint(Paint.ANTI_ALIAS_FLAG);

	static
	{
		stylo.setStyle(Paint.Style.STROKE);
		fond.setStyle(Paint.Style.FILL);
	}

	/** A colour of the language: red + green * 256 + blue * 65536. */
	public static WDObjet rvb(int rouge, int vert, int bleu)
	{
		WDErreurManager.effacer();
		// For example, rvb(255, 128, 0) gives 255 + 32768 = 33023.
		return new WDEntier(rouge + vert * 256 + bleu * 65536);
	}

	private static int versAndroid(int couleur)
	{
		// Red comes from the low byte, green from the next byte and blue from the third, and
		// Color.rgb makes the colour fully opaque. For example, 33023 gives red 255, green 128 and
		// blue 0.
		return Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
	}

	/**
	 * Starts drawing on the image control of that name: the bitmap has the control's size and starts with
	 * what the control shows (its image or an earlier drawing) scaled to it; the code gives mode 0, which
	 * keeps it.
	 */
	public static void dDebutDessin(WDObjet nomChamp, int mode)
	{
		WDErreurManager.effacer();
		champ = (WDChampImage) WDIndirection.get(nomChamp.getString(), WDIndirection.CHAMP);
		// The bitmap takes the control's width and height properties, and both must be positive
		// for createBitmap to accept them.
		int largeur = champ.getProp(EWDPropriete.PROP_LARGEUR).getInt();
		int hauteur = champ.getProp(EWDPropriete.PROP_HAUTEUR).getInt();
		dessin = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(dessin);
		// The image is read before the setBitmap call below, so what the control showed is
		// captured rather than the new blank bitmap.
		Bitmap image = champ.getBitmap();
		if (image != null)
		{
			// A null source rectangle takes the whole image and stretches it over the full bitmap.
			canvas.drawBitmap(image, null, new Rect(0, 0, largeur, hauteur), null);
		}
		// The mode is not read. From here until dFinDessin, the control shows this bitmap.
		champ.setBitmap(dessin);
	}

	public static void dStylo(int couleur)
	{
		WDErreurManager.effacer();
		stylo.setColor(versAndroid(couleur));
	}

	/**
	 * The background of the shapes: the colour, hatched with lines of couleurHachure when typeHachure is not
	 * 0 (every hatch type is drawn as diagonal lines).
	 */
	public static void dFond(int couleur, int typeHachure, int couleurHachure)
	{
		WDErreurManager.effacer();
		fond.setColor(versAndroid(couleur));
		// The shader is reset first, so a plain colour replaces any hatch set earlier.
		fond.setShader(null);
		if (typeHachure != 0)
		{
			// Builds a 4 by 4 tile filled with the background colour, with one hatch pixel per
			// column at (0,3), (1,2), (2,1) and (3,0). Repeated in both directions, the tile draws
			// lines rising to the right.
			Bitmap motif = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
			motif.eraseColor(versAndroid(couleur));
			for (int i = 0; i < 4; i++)
			{
				motif.setPixel(i, 3 - i, versAndroid(couleurHachure));
			}
			fond.setShader(new BitmapShader(motif, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		}
	}

	public static void dRectangle(int x1, int y1, int x2, int y2)
	{
		WDErreurManager.effacer();
		// Draws the fill and then the outline over the same box. The setBitmap call afterwards
		// makes the control show the change.
		canvas.drawRect(x1, y1, x2, y2, fond);
		canvas.drawRect(x1, y1, x2, y2, stylo);
		champ.setBitmap(dessin);
	}

	/** The ellipse inside the box of the two corners. */
	public static void dCercle(int x1, int y1, int x2, int y2)
	{
		WDErreurManager.effacer();
		canvas.drawOval(x1, y1, x2, y2, fond);
		canvas.drawOval(x1, y1, x2, y2, stylo);
		champ.setBitmap(dessin);
	}

	/** The closed polygon of the points of the array, given as x1, y1, x2, y2... */
	public static void dPolygone(WDObjet points)
	{
		WDErreurManager.effacer();
		Path chemin = new Path();
		int nombre = points.getOccurrence().getInt();
		// Reads values in pairs (i, i+1) starting at 1. An odd count leaves the last value unused,
		// and fewer than two values leave the path empty.
		for (int i = 1; i < nombre; i += 2)
		{
			float x = (float) points.get(i).getDouble();
			float y = (float) points.get(i + 1).getDouble();
			if (i == 1)
			{
				// The first pair starts the contour, and close() below joins the last point back
				// to it.
				chemin.moveTo(x, y);
			}
			else
			{
				chemin.lineTo(x, y);
			}
		}
		chemin.close();
		canvas.drawPath(chemin, fond);
		canvas.drawPath(chemin, stylo);
		champ.setBitmap(dessin);
	}

	/** Ends the drawing on the control of that name: it shows its own image again. */
	public static void dFinDessin(WDObjet nomChamp)
	{
		WDErreurManager.effacer();
		((WDChampImage) WDIndirection.get(nomChamp.getString(), WDIndirection.CHAMP)).setBitmap(null);
		// Clearing the fields ends the session, so drawing again needs a new dDebutDessin.
		champ = null;
		dessin = null;
		canvas = null;
	}
}
