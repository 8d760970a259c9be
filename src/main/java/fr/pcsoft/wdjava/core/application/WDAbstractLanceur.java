/*
 * Registers this activity as the top one when it is created, then runs init and run inside
 * WDProjet.executer, so an ArretTraitement stops them quietly. On destruction it takes the
 * activity off WDProjet's stack.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity of the app: init prepares the project, run opens its first window.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDProjet.debutActivite(this);
		WDProjet.executer(() ->
		{
			init();
			run();
		});
	}

	@Override
	protected void onDestroy()
	{
		WDProjet.finActivite(this);
		super.onDestroy();
	}
}
