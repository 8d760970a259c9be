/*
 * Stacks the views of its static lines in a vertical LinearLayout, with an optional one-pixel
 * divider and a shared background colour. Each line is itself a control whose majVue swaps in
 * linear-layout parameters. The lines must have their views before the zone builds its own.
 */
package fr.pcsoft.wdjava.ui.champs.zml;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * A multiline zone: its lines one under the other, separated by a line of its separator colour.
 */
public class WDZoneMultiligne extends WDChamp
{
	/** A line of the zone, of its own height, as wide as the zone. */
	public static class LigneZMLStatique extends WDChamp
	{
		private int modeSelection;

		public void setHauteurInitiale(int hauteur)
		{
			// Width 0 is of no consequence: majVue then makes the line as wide as the zone.
			setTailleInitiale(0, hauteur);
		}

		/** -1: the line cannot be selected. */
		public void setModeSelection(int mode)
		{
			modeSelection = mode;
		}

		@Override
		protected void majVue()
		{
			super.majVue();
			// Replaces the FrameLayout parameters that WDChamp.majVue set, so the line fits the
			// zone's vertical LinearLayout.
			getVue().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getHauteur()));
			// Mode -1 makes the line not clickable; any other mode leaves it clickable.
			getVue().setClickable(modeSelection != -1);
		}
	}

	private final List<LigneZMLStatique> lignes = new ArrayList<>();
	private int couleurSeparateur = -1;
	private int couleurFondLignes = -1;

	public void initialiserSousObjets()
	{
		// Emptied so the lines can be added again.
		lignes.clear();
	}

	public void ajouterLigne(LigneZMLStatique ligne)
	{
		lignes.add(ligne);
	}

	/** The zone has static lines only: no model of dynamic line is used. */
	public void setIndiceModeleLigneDynamique(int indice)
	{
	}

	public void setCouleurSeparateur(int couleur)
	{
		couleurSeparateur = couleur;
	}

	/** The inner frame: its background colour is the lines'. */
	public void setCadreInterne(int type, int couleurFond, int couleurBord, int couleurBordFonce, int rayonX, int rayonY)
	{
		couleurFondLignes = couleurFond;
	}

	/** The style of a selected line; lines that cannot be selected never show it. */
	public void setStyleSelection(Drawable style)
	{
	}

	@Override
	protected View creerVue(Context contexte)
	{
		LinearLayout zone = new LinearLayout(contexte);
		zone.setOrientation(LinearLayout.VERTICAL);
		if (couleurSeparateur != -1)
		{
			GradientDrawable separateur = new GradientDrawable();
			separateur.setColor(couleurAndroid(couleurSeparateur));
			// A 1×1 drawable gives a one-pixel line between lines, and SHOW_DIVIDER_MIDDLE puts
			// none before the first or after the last.
			separateur.setSize(1, 1);
			zone.setDividerDrawable(separateur);
			zone.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		}
		for (LigneZMLStatique ligne : lignes)
		{
			// A line whose view is not built yet is skipped, so lines must be initialised before
			// the zone builds its view.
			if (ligne.getVue() != null)
			{
				if (couleurFondLignes != -1)
				{
					// The inner frame's colour replaces any background the line set in its own
					// majVue.
					ligne.getVue().setBackgroundColor(couleurAndroid(couleurFondLignes));
				}
				zone.addView(ligne.getVue());
			}
		}
		return zone;
	}
}
