/*
 * Base activity that applies a window's theme and title setting, opens the window through
 * WDProjet, and reports its start and end to WDProjet.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The activity that shows a window: created, it builds the window and runs its opening codes.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		WDFenetre fenetre = getFenetre();
		// setTheme takes effect only if it is called before super.onCreate and before any view is
		// created.
		setTheme(fenetre.isThemeDark() ? android.R.style.Theme_DeviceDefault : android.R.style.Theme_DeviceDefault_Light);
		super.onCreate(etat);
		WDProjet.debutActivite(this);
		if (!fenetre.isAvecBarreDeTitre())
		{
			// Android accepts window features only before content is set, so this must come before
			// the window opens.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		WDProjet.executer(() -> fenetre.ouvrir(this));
	}

	@Override
	protected void onDestroy()
	{
		WDProjet.finActivite(this);
		super.onDestroy();
	}
}
