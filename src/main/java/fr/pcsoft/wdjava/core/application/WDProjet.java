/*
 * Holds the single project object, the tables it fills at start (windows, globals, resources,
 * names of procedure collections) and a static stack of the app's live activities. The launcher's
 * onCreate pushes itself through debutActivite. lancerProjet then runs initProjet, starts the
 * first window's activity from the launcher and drops the launcher. Every name is keyed by
 * ChaineUtils.sansCasseNiAccent, so lookups ignore case and accents. appelProcedure uses
 * reflection to find a procedure by name, either a static method of a collection class or a method
 * of a window, and invokes it.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The project: its windows by name, its global variables, its resources by name, its procedure
 * collections, and the activities open, the last one on top.
 */
public abstract class WDProjet
{
	/**
	 * Set by the constructor, so getInstance returns the last WDProjet built; it is null until a
	 * subclass is constructed.
	 */
	private static WDProjet instance;
	/**
	 * Application context of the last activity started. It is static, so it is set before the
	 * project instance exists.
	 */
	private static Context contexte;
	/**
	 * Live activities, most recent first: push adds on top and peek reads the top.
	 */
	private static final Deque<Activity> activites = new ArrayDeque<>();

	private final Map<String, WDFenetre> fenetres = new HashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new HashMap<>();
	private final Map<String, Integer> ressources = new HashMap<>();
	/**
	 * Class names of the procedure collections, searched by appelProcedure; the array is empty
	 * until setNomCollectionProcedure stores the array it is given.
	 */
	private String[] collections = new String[0];
	private String nomAnalyse = "";

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getVersionApplication();

	public abstract String getNomAPK();

	public abstract String getFormatMasqueDate();

	public abstract String getJourSemaine();

	public abstract String getMoisAnnee();

	// ---- static block of the project ----

	/** Languages of the project; the app is in one language, so nothing depends on them here. */
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut)
	{
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	public String getNomAnalyse()
	{
		return nomAnalyse;
	}

	/** The data files are those of the analysis, managed by HF: there is no other mode. */
	public void setModeGestionFichier(boolean actif)
	{
	}

	/** HF reads a missing data file as empty and creates it when it first writes to it: the mode asked for (true). */
	public void setCreationAutomatiqueFichierDonnees(boolean actif)
	{
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		collections = noms;
	}

	/** Declares the resources; the name and description of the project are shown nowhere here. */
	public void initialiserProjet(String nom, String description, String motDePasse)
	{
		declarerRessources();
	}

	// ---- windows, globals, resources ----

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		// A later window with the same normalised name replaces the earlier one.
		fenetres.put(ChaineUtils.sansCasseNiAccent(nom), fenetre);
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(ChaineUtils.sansCasseNiAccent(nom));
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		variablesGlobales.put(ChaineUtils.sansCasseNiAccent(nom), valeur);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(ChaineUtils.sansCasseNiAccent(nom));
	}

	/** A resource is found by its whole name and by the file name at the end of its path. */
	protected void ajouterFichierAssocie(String nom, int id, String cheminDonnees)
	{
		ressources.put(ChaineUtils.sansCasseNiAccent(nom), id);
		// putIfAbsent keeps the first resource under a short name. With "img/a.png" then
		// "doc/a.png", the short name "a.png" gives the first id, while each full name keeps its
		// own id.
		ressources.putIfAbsent(ChaineUtils.sansCasseNiAccent(nomFichier(nom)), id);
	}

	public int getIdRessource(String nom)
	{
		// The whole name is tried first, then only its file name; an unknown resource gives 0.
		Integer id = ressources.get(ChaineUtils.sansCasseNiAccent(nom));
		if (id == null)
		{
			id = ressources.get(ChaineUtils.sansCasseNiAccent(nomFichier(nom)));
		}
		return id == null ? 0 : id;
	}

	private static String nomFichier(String chemin)
	{
		// Cuts after the last separator, backslash or slash: "res\img/logo.png" gives "logo.png".
		// With no separator both indexes are -1, so the whole string is kept.
		return chemin.substring(Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/')) + 1);
	}

	// ---- activities ----

	public Context getContexte()
	{
		return contexte;
	}

	/** An activity of the app is created: it is on top until it ends. */
	public static void debutActivite(Activity activite)
	{
		// The application context outlives this activity, so it stays usable after the activity
		// ends.
		contexte = activite.getApplicationContext();
		// Activities that ended without reaching finActivite are dropped before the new one goes
		// on top.
		activites.removeIf(a -> a.isFinishing() || a.isDestroyed());
		activites.push(activite);
	}

	public static void finActivite(Activity activite)
	{
		// remove takes this activity wherever it is in the stack, not only from the top.
		activites.remove(activite);
	}

	public Activity getActiviteCourante()
	{
		// Gives null when no activity is registered.
		return activites.peek();
	}

	/** Ends every activity of the app. */
	public void terminer()
	{
		// pop empties the stack as it goes, so an activity's later onDestroy finds nothing to
		// remove.
		while (!activites.isEmpty())
		{
			activites.pop().finish();
		}
	}

	/** Runs the project's initialisation, then opens its first window in place of the launcher. */
	public void lancerProjet(String nomFenetre)
	{
		initProjet();
		// The launcher is read before startActivity. Android starts the new activity later, so at
		// this point the top of the stack is still the launcher.
		Activity lanceur = getActiviteCourante();
		ouvrirFenetre(getFenetre(nomFenetre), null);
		// The launcher leaves the stack before finish, so it is no longer taken as the current
		// activity while it ends.
		finActivite(lanceur);
		lanceur.finish();
	}

	/** Starts the activity of the window (the class WDActiviteFenetre declared in it) with its parameters. */
	public void ouvrirFenetre(WDFenetre fenetre, WDObjet[] parametres)
	{
		Activity courante = getActiviteCourante();
		try
		{
			// The window's activity is a nested class named WDActiviteFenetre, so its binary name
			// is the window class name followed by "$WDActiviteFenetre".
			Class<?> classe = Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre");
			// The parameters are set on the window before startActivity, so they are in place by
			// the time the new activity runs.
			fenetre.setParametresOuverture(parametres);
			courante.startActivity(new Intent(courante, classe));
		}
		catch (ClassNotFoundException e)
		{
			// raise throws a WDException, so nothing is started.
			WDErreurManager.raise(Messages.format("La fenêtre %1 n'a pas d'activité.", fenetre.getClass().getSimpleName()));
		}
	}

	/** Thrown to stop the code running (the window closes, the program ends); the events catch it. */
	public static class ArretTraitement extends RuntimeException
	{
		public ArretTraitement(String message)
		{
			super(message);
		}
	}

	/** Runs a code of the program started by an event: ferme and finProgramme stop it there. */
	public static void executer(Runnable code)
	{
		try
		{
			// Only ArretTraitement is caught; a WDException or any other runtime exception goes on
			// to the caller.
			code.run();
		}
		catch (ArretTraitement arret)
		{
			// the code stops here: its window is closed or the program ends
		}
	}

	// ---- procedures by name ----

	/**
	 * Runs "Collection.Procedure" (a procedure of class GWDCP<Collection>) or "Fenetre.Procedure" (a
	 * procedure of the window), the names matched ignoring case and accents.
	 */
	public WDObjet appelProcedure(String nom, WDObjet... parametres)
	{
		// "Util.Somme" gives prefix "Util" and procedure "fwd_" plus the normalised "Somme". With
		// no dot, point is -1: the prefix is empty and substring keeps the whole name.
		int point = nom.indexOf('.');
		String prefixe = point < 0 ? "" : nom.substring(0, point);
		String procedure = "fwd_" + ChaineUtils.sansCasseNiAccent(nom.substring(point + 1));
		Object cible = null;
		Class<?> classe = null;
		// Each matching name reassigns classe, so the last match decides. If its class cannot be
		// loaded, classe is null.
		for (String collection : collections)
		{
			if (ChaineUtils.sansCasseNiAccent(collection).equals(ChaineUtils.sansCasseNiAccent("GWDCP" + prefixe)))
			{
				try
				{
					// Collection classes are looked up in the package of the concrete project
					// class.
					classe = Class.forName(getClass().getPackage().getName() + "." + collection);
				}
				catch (ClassNotFoundException e)
				{
					classe = null;
				}
			}
		}
		// A window is tried only when no collection class was found; its procedure is then called
		// on the window object itself.
		if (classe == null && getFenetre(prefixe) != null)
		{
			cible = getFenetre(prefixe);
			classe = cible.getClass();
		}
		if (classe != null)
		{
			for (Method methode : classe.getDeclaredMethods())
			{
				// A method matches on normalised name and parameter count alone. Without a window
				// target only static methods qualify, since invoke then has no object. The first
				// match in getDeclaredMethods order is called.
				if (ChaineUtils.sansCasseNiAccent(methode.getName()).equals(procedure)
						&& methode.getParameterCount() == parametres.length
						&& (cible != null || Modifier.isStatic(methode.getModifiers())))
				{
					return appeler(methode, cible, parametres);
				}
			}
		}
		// raise always throws, so null is never returned.
		WDErreurManager.raise(Messages.format("La procédure %1 n'existe pas.", nom));
		return null;
	}

	private static WDObjet appeler(Method methode, Object cible, WDObjet[] parametres)
	{
		try
		{
			// setAccessible lets non-public methods of the project's classes be invoked.
			methode.setAccessible(true);
			Object resultat = methode.invoke(cible, (Object[]) parametres);
			// A void method, for which invoke gives null, and any result that is not a WDObjet
			// both become WDObjet.NULL.
			return resultat instanceof WDObjet ? (WDObjet) resultat : WDObjet.NULL;
		}
		catch (InvocationTargetException e)
		{
			// Runtime exceptions thrown by the procedure, such as WDException or ArretTraitement,
			// are rethrown unwrapped, so callers and executer see them as if the call were direct.
			// Checked ones are wrapped.
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
