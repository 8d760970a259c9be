/*
 * Keeps the window's controls in an ordered list plus a map keyed by normalised name, and its
 * globals in another map, all emptied at each opening. ouvrir takes the pending title and the
 * parameters once, sets the content view, then runs each control's init before the window's own.
 * The static titreSuivant is shared by all windows. Local procedures are bracketed in the call
 * context by initExecProcLocale and finExecProcLocale.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A window: its controls, its global variables and its codes. The project holds one instance of it;
 * each opening builds its controls anew (creerChamps, initialiserObjet, declarerGlobale, the controls' init,
 * then the window's) and shows them in a plain layout, each at its position.
 */
public abstract class WDFenetre extends WDChamp
{
	/**
	 * Shared by all windows: the next ouvrir of any window takes it and then clears it.
	 */
	private static String titreSuivant = "";

	private final List<WDChamp> champs = new ArrayList<>();
	/**
	 * Keys pass through ChaineUtils.sansCasseNiAccent both in ajouter and in getChamp; a second
	 * control with the same key replaces the first here, but both stay in champs.
	 */
	private final Map<String, WDChamp> champsParNom = new HashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new HashMap<>();
	private WDObjet[] parametresOuverture;
	private String titre = "";

	protected abstract void creerChamps();

	public abstract int getModeActionBar();

	public abstract String getNomGabarit();

	public abstract boolean isAvecAscenseurAuto();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isThemeDark();

	public abstract boolean isMaximisee();

	public abstract int getModeBarreSysteme();

	public boolean isAvecChampCarteV2()
	{
		return false;
	}

	/** The title of the next window opened ("": its own). */
	public static void setTitreSuivant(String titre)
	{
		titreSuivant = titre;
	}

	public void setParametresOuverture(WDObjet[] parametres)
	{
		parametresOuverture = parametres;
	}

	/** Builds the window in its activity and runs its opening codes. */
	public void ouvrir(Activity activite)
	{
		// Emptied before creerChamps, since the controls are added again at each opening.
		champs.clear();
		champsParNom.clear();
		creerChamps();
		initialiserObjet();
		// A pending title replaces the window's own for this opening only.
		if (!titreSuivant.isEmpty())
		{
			titre = titreSuivant;
			titreSuivant = "";
		}
		activite.setTitle(titre);
		// The parameters are taken once: a later opening with no new call to
		// setParametresOuverture gets an empty array, never null.
		declarerGlobale(parametresOuverture == null ? new WDObjet[0] : parametresOuverture);
		parametresOuverture = null;
		// With the automatic scrollbar, the layout goes inside a ScrollView set as the content.
		if (isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(activite);
			defilement.addView(getVue());
			activite.setContentView(defilement);
		}
		else
		{
			activite.setContentView(getVue());
		}
		// The controls' init runs in the order they were added, and before the window's own init.
		for (WDChamp champ : champs)
		{
			champ.init();
		}
		init();
	}

	// ---- settings of the generated code ----

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	/** The text colour of the window: its controls have their own. */
	public void setCouleur(int couleur)
	{
	}

	/** The window is shown as it is: no opening animation. */
	public void setAnimationFenetre(int animation)
	{
	}

	/** Windows of this project have no background image (""), only their colour. */
	public void setImageFond(String image, int mode, int x, int y)
	{
	}

	/** The window belongs to the project's single interface: nothing to set. */
	public void setGFI(boolean gfi)
	{
	}

	public Police creerPolice(String nom, double taille, int style)
	{
		return new Police(nom, taille, style);
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void ajouter(String nom, WDChamp champ)
	{
		champs.add(champ);
		// Both the list and the map are filled, so getChamps keeps the order and getChamp finds a
		// control by name.
		champsParNom.put(ChaineUtils.sansCasseNiAccent(nom), champ);
	}

	public WDChamp getChamp(String nom)
	{
		return champsParNom.get(ChaineUtils.sansCasseNiAccent(nom));
	}

	public List<WDChamp> getChamps()
	{
		return champs;
	}

	/** The layout of the window: each control at its position, over the background colour. */
	@Override
	protected View creerVue(Context contexte)
	{
		// Only controls whose view is built are added, in list order, so later controls are drawn
		// over earlier ones.
		FrameLayout disposition = new FrameLayout(contexte);
		for (WDChamp champ : champs)
		{
			if (champ.getVue() != null)
			{
				disposition.addView(champ.getVue());
			}
		}
		return disposition;
	}

	// ---- global variables and codes ----

	/** The window's globals start anew at each opening; the generated code declares them after this. */
	public void declarerGlobale(WDObjet[] parametres)
	{
		variablesGlobales.clear();
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		variablesGlobales.put(ChaineUtils.sansCasseNiAccent(nom), valeur);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(ChaineUtils.sansCasseNiAccent(nom));
	}

	/** A parameter the window declares was not given. */
	public void erreurPassageParametreFenetre(int recus, int rang)
	{
		// %1 gets the window's name, %2 the rank, %3 the number of parameters received, and the
		// message is raised through WDErreurManager.
		WDErreurManager.raise(Messages.format("La fenêtre %1 attend le paramètre %2 : %3 paramètre(s) reçu(s).",
				getNom(), String.valueOf(rang), String.valueOf(recus)));
	}

	/** The initialisation code of the window; the generated code adds its own after this. */
	public void init()
	{
	}

	public void initExecProcLocale(String nom)
	{
		// Records the procedure in the call context as "Fenetre.procedure"; it is paired with
		// finExecProcLocale around the procedure's body.
		WDAppelContexte.getContexte().debutProcedure(getNom() + "." + nom);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.getContexte().finProcedure();
	}
}
