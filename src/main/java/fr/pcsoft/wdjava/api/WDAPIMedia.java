/*
 * Plays project sounds without blocking the caller.
 */
package fr.pcsoft.wdjava.api;

import android.media.MediaPlayer;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Sounds.
 */
public final class WDAPIMedia
{
	/** Plays the sound of the project of that name, without waiting for its end. */
	public static void son(String nom, int mode)
	{
		WDErreurManager.effacer();
		int id = WDProjet.getInstance().getIdRessource(nom);
		// MediaPlayer.create returns null when it can't prepare the resource, so that case shares
		// the error path with an unknown name.
		MediaPlayer lecteur = id == 0 ? null : MediaPlayer.create(WDProjet.getInstance().getContexte(), id);
		if (lecteur == null)
		{
			WDErreurManager.reportError(Messages.format("Impossible de jouer le son %1.", nom));
			return;
		}
		// Each player releases itself when playback ends. The mode is not read.
		lecteur.setOnCompletionListener(MediaPlayer::release);
		lecteur.start();
	}
}
