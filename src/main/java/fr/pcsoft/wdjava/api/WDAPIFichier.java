/*
 * File and folder helpers. Every path goes through fichier, which accepts either separator.
 * Failures are reported to the error manager and also give a false result.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files and folders; a "\" in a path is a "/".
 */
public final class WDAPIFichier
{
	private static File fichier(String chemin)
	{
		// For example, "a\b.txt" opens "a/b.txt".
		return new File(chemin.replace('\\', '/'));
	}

	/** The app's files folder. */
	public static WDChaineU fRepExe()
	{
		WDErreurManager.effacer();
		return new WDChaineU(WDProjet.getInstance().getContexte().getFilesDir().getAbsolutePath());
	}

	/** Copies the resource of the project of that name to the file. */
	public static WDObjet fExtraitRessource(String nom, String chemin)
	{
		WDErreurManager.effacer();
		// An identifier of 0 is treated as a resource that doesn't exist.
		int id = WDProjet.getInstance().getIdRessource(nom);
		if (id == 0)
		{
			WDErreurManager.reportError(Messages.format("La ressource %1 n'existe pas.", nom));
			return new WDBooleen(false);
		}
		// try-with-resources closes both streams even when a read or a write fails.
		// FileOutputStream replaces an existing file rather than appending to it.
		try (InputStream entree = WDProjet.getInstance().getContexte().getResources().openRawResource(id);
			 OutputStream sortie = new FileOutputStream(fichier(chemin)))
		{
			byte[] tampon = new byte[8192];
			// Copies in 8 KB blocks until read returns -1 at the end of the stream. The target
			// file is created even when the resource is empty.
			for (int lus = entree.read(tampon); lus > 0; lus = entree.read(tampon))
			{
				sortie.write(tampon, 0, lus);
			}
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDErreurManager.reportError(Messages.format("Impossible d'extraire la ressource %1 dans %2 : %3", nom, chemin, e.getMessage()));
			return new WDBooleen(false);
		}
	}

	public static WDObjet fFichierExiste(String chemin)
	{
		WDErreurManager.effacer();
		// isFile is false for a folder, so a folder of that name counts as absent.
		return new WDBooleen(fichier(chemin).isFile());
	}

	/** Creates the folder and the folders above it that are missing. */
	public static WDObjet fRepCree(String chemin)
	{
		WDErreurManager.effacer();
		File repertoire = fichier(chemin);
		// An existing folder succeeds without calling mkdirs. The isDirectory check comes first
		// because mkdirs also returns false when the folder is already there.
		if (!repertoire.isDirectory() && !repertoire.mkdirs())
		{
			WDErreurManager.reportError(Messages.format("Impossible de créer le répertoire %1.", chemin));
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}
}
