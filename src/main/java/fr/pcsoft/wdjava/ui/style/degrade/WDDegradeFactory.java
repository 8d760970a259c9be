/*
 * Builds a GradientDrawable from colours in the application's own format, converting each with
 * WDChamp.couleurAndroid. The direction is picked from eight fixed orientations.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Colour gradients, as drawables.
 */
public final class WDDegradeFactory
{
	/**
	 * Index k is the direction at k times 45 degrees, so the order must follow the angle
	 * counterclockwise starting from LEFT_RIGHT.
	 */
	private static final GradientDrawable.Orientation[] ORIENTATIONS = {
			GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
			GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
			GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
			GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

	/** The colours in order along the angle (degrees, counterclockwise from left to right, by steps of 45), evenly spaced when positions is null. */
	public static Drawable creerDegrade_GEN(int[] couleurs, int angle, float[] positions)
	{
		int[] couleursAndroid = new int[couleurs.length];
		for (int i = 0; i < couleurs.length; i++)
		{
			couleursAndroid[i] = WDChamp.couleurAndroid(couleurs[i]);
		}
		// The angle is rounded to the nearest step. 100 gives 2.22, so BOTTOM_TOP. -45 gives -1,
		// which floorMod turns into 7, TL_BR. 360 wraps to 0.
		GradientDrawable degrade = new GradientDrawable(ORIENTATIONS[Math.floorMod(Math.round(angle / 45f), 8)], couleursAndroid);
		if (positions != null)
		{
			// Explicit positions replace the even spacing the constructor set.
			degrade.setColors(couleursAndroid, positions);
		}
		return degrade;
	}
}
