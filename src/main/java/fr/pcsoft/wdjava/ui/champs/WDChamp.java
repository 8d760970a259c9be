/*
 * Holds every setting of a control in fields until terminerInitialisation builds the view in the
 * current activity; majVue then applies them, and afficherValeur shows the value. Once the view
 * exists, the run-time setters also update it; before that they only store. Subclasses override
 * creerVue and afficherValeur, and a click listener runs clicSurBoutonGauche through
 * WDProjet.executer. Many design setters are accepted and do nothing.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Base of every control: its name, window, position, size, state and value, and its view, built when
 * its initialisation ends and placed at its position in the window's plain layout.
 */
public abstract class WDChamp extends WDObjet
{
	/** A font of the window, as creerPolice gives it. */
	public static class Police
	{
		final String nom;
		final float taille;
		final int style;

		public Police(String nom, double taille, int style)
		{
			this.nom = nom;
			// A negative size is taken as its absolute value: -12 gives 12 points.
			this.taille = (float) Math.abs(taille);
			this.style = style;
		}

		public Typeface getTypeface()
		{
			return Typeface.create(nom, style);
		}

		/** Size in points. */
		public float getTaille()
		{
			return taille;
		}
	}

	private String nom = "";
	private WDFenetre fenetre;
	private View vue;
	private int x;
	private int y;
	private int largeur;
	private int hauteur;
	private boolean visible = true;
	private int etat;
	/**
	 * -1 means no colour of its own: majVue then leaves the view's default background.
	 */
	private int couleurFond = -1;
	private String valeur = "";
	/**
	 * Set by activerEcouteurClic and read only in majVue, so it must be set before
	 * terminerInitialisation to take effect.
	 */
	private boolean ecouteClic;
	private String fichierLie = "";
	private String rubriqueLiee = "";

	/** An Android colour from a colour of the language (0xBBGGRR); one with a high byte (-1: none) is transparent. */
	public static int couleurAndroid(int couleur)
	{
		// Any bit in the high byte gives transparent, so -1 (0xFFFFFFFF) does; otherwise the low
		// byte is red: 0x0000FF gives rgb(255, 0, 0), and 0xFF0000 gives pure blue.
		if ((couleur & 0xFF000000) != 0)
		{
			return Color.TRANSPARENT;
		}
		return Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
	}

	// ---- identity ----

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	/** "Fenetre.Champ" */
	public WDObjet getNomComplet()
	{
		// The window itself, or a control with no window, gives its bare name.
		return new WDChaineU(fenetre == null || fenetre == this ? nom : fenetre.getNom() + "." + nom);
	}

	public WDFenetre getFenetre()
	{
		return fenetre;
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	// ---- initialisation ----

	/** A new initialisation builds a new view. */
	public void initialiserObjet()
	{
		// With no view, setVisible, setEtat, setColonne and setValeur only store their values
		// until the next view is built.
		vue = null;
	}

	/** The initialisation code of the control, run when its window opens; the generated code adds its own after this. */
	public void init()
	{
	}

	/** The listeners of the control: the generated classes ask for the ones they use. */
	public void activerEcoute()
	{
	}

	protected void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** Builds the view in the activity being shown, once every setting is known. */
	public void terminerInitialisation()
	{
		// With no current activity, no view is built and getVue stays null, so the window's layout
		// leaves this control out.
		Context contexte = WDProjet.getInstance().getActiviteCourante();
		if (contexte != null)
		{
			// The view must exist before majVue, which uses it without a null test.
			vue = creerVue(contexte);
			majVue();
		}
	}

	/** The view of the control; a control with nothing of its own to show is a plain area. */
	protected View creerVue(Context contexte)
	{
		return new View(contexte);
	}

	public View getVue()
	{
		return vue;
	}

	/** Places the view and applies the state, the background and the click listener. */
	protected void majVue()
	{
		// Placing comes first, so a subclass such as a zone line can replace the layout parameters
		// after this call.
		placer();
		vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		// Only state 0 leaves the view enabled; any other value greys it.
		vue.setEnabled(etat == 0);
		if (couleurFond != -1)
		{
			// Any value other than -1 is applied, and one with a high-byte bit gives a transparent
			// background.
			vue.setBackgroundColor(couleurAndroid(couleurFond));
		}
		if (ecouteClic)
		{
			// The click code runs through WDProjet.executer, not directly inside the listener.
			vue.setOnClickListener(v -> WDProjet.executer(this::clicSurBoutonGauche));
		}
		// Last, so the value is shown on a view that is already placed and configured.
		afficherValeur();
	}

	private void placer()
	{
		// Width and height come from setTailleInitiale; x and y become the left and top margins
		// inside the parent FrameLayout.
		FrameLayout.LayoutParams position = new FrameLayout.LayoutParams(largeur, hauteur);
		position.leftMargin = x;
		position.topMargin = y;
		vue.setLayoutParams(position);
	}

	/** The click code of the control: the generated classes that have one override this. */
	public void clicSurBoutonGauche()
	{
	}

	// ---- settings of the generated code ----

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	/** The caption of a control is not shown in the plain layout; a label shows its text as its value. */
	public void setLibelle(String libelle)
	{
	}

	public void setValeurInitiale(String valeur)
	{
		// Goes through setValeur, so overrides apply, such as the image control dropping its
		// replacement bitmap.
		setValeur(valeur);
	}

	/** The outer frame: its background colour (-1: none) is the control's. */
	public void setCadreExterieur(int type, int couleurFond, int couleurBord, int couleurBordFonce, int rayonX, int rayonY)
	{
		// Only the background colour is kept; the type, the border colours and the radii are not
		// used.
		this.couleurFond = couleurFond;
	}

	protected void setCouleurFond(int couleurFond)
	{
		this.couleurFond = couleurFond;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		fichierLie = fichier;
		rubriqueLiee = rubrique;
	}

	/** The data file the control is bound to ("" when none). */
	public String getFichierLie()
	{
		return fichierLie;
	}

	/** The item of the bound file the control shows. */
	public String getRubriqueLiee()
	{
		return rubriqueLiee;
	}

	// Design settings the plain layout does not use (identity in the editor, anchoring, z-order given by
	// the order of the controls, editor-only help, tab order, label of controls whose label is not shown).

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNote(String note)
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int x, int y, int largeur, int hauteur)
	{
	}

	public void setNumTab(int numero)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void setStyleLibelle(int couleur, Police police, int style)
	{
	}

	// ---- run time ----

	public int getLargeur()
	{
		return largeur;
	}

	public int getHauteur()
	{
		return hauteur;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		// Before the view exists, the flag is only stored, and majVue applies it later.
		if (vue != null)
		{
			vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/** 0: active; any other state greys the control. */
	public void setEtat(int etat)
	{
		this.etat = etat;
		if (vue != null)
		{
			vue.setEnabled(etat == 0);
		}
	}

	public void setColonne(int x)
	{
		// Only x changes; y and the size stay as they were set.
		this.x = x;
		if (vue != null)
		{
			placer();
		}
	}

	public WDObjet getColonne()
	{
		return new WDEntier(x);
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	/** The value changes; the control shows it. */
	@Override
	public void setValeur(String valeur)
	{
		// Stored first, so afficherValeur reads the new value through getString.
		this.valeur = valeur;
		if (vue != null)
		{
			afficherValeur();
		}
	}

	/** Shows the value in the view: controls that show their value override this. */
	protected void afficherValeur()
	{
	}

	@Override
	public boolean isChaine()
	{
		// Every control is a string to the language, its value being the text that getString
		// returns.
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.CHAINE;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Name, width and height are answered here; every other property goes to WDObjet.
		switch (propriete)
		{
			case PROP_NOM:
				return new WDChaineU(nom);
			case PROP_LARGEUR:
				return new WDEntier(getLargeur());
			case PROP_HAUTEUR:
				return new WDEntier(getHauteur());
			default:
				return super.getProp(propriete);
		}
	}
}
