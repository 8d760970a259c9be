/*
 * Turns frame settings into one GradientDrawable: a given gradient drawable is reused, and
 * otherwise a new one is filled with the background colour.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Frames of the controls, as drawables.
 */
public final class WDCadreFactory
{
	/** A frame filled with the gradient (or its background colour when there is none), its corners rounded by rayonX, bordered with couleurBord. */
	public static Drawable creerCadre_GEN(int type, int couleurFond, int couleurBord, Drawable degrade, int rayonX, int rayonY)
	{
		GradientDrawable cadre = degrade instanceof GradientDrawable ? (GradientDrawable) degrade : new GradientDrawable();
		if (degrade == null)
		{
			cadre.setColor(WDChamp.couleurAndroid(couleurFond));
		}
		cadre.setCornerRadius(rayonX);
		// The border is always one pixel wide, and a gradient passed in is changed in place.
		cadre.setStroke(1, WDChamp.couleurAndroid(couleurBord));
		return cadre;
	}
}
