/*
 * Shows the records of a data file as a scrolling Android list. Set-up registers attributes and
 * controls. The first attach, get or getOccurrence then hands the file and browse item to the
 * cache, which calls back through the ListController methods to add and trim Ligne objects. Each
 * Ligne keeps one value per attribute, in attribute order, so the attribute list must be complete
 * before the first fill. Drawing a row pushes each value into the attribute's shared control and
 * copies the text that control then shows. Selection counts from 0 inside and from 1 outside.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDObjetBase;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.cache.ScheduledElementCache;
import fr.pcsoft.wdjava.ui.champs.ListField;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.list.ListController;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Zone répétée remplie depuis un fichier de données : une ligne par enregistrement, dans l'ordre de la rubrique
 * de parcours, lue par le cache quand la zone est affichée (ou lue la première fois), après les codes d'initialisation.</p>
 * <p>Chaque ligne garde la valeur de ses attributs (explicites, ou créés pour les champs liés à une rubrique) ;
 * sa valeur est le numéro de la ligne sélectionnée.</p>
 */
public class WDZoneRepeteeFichierEnMemoire extends WDChamp implements ListController, ListField
{
	/**
	 * Parallel to every Ligne.m_tabValeurs: value i of a line belongs to attribute i here.
	 */
	private final List<WDAttributZR> m_tabAttributs = new ArrayList<WDAttributZR>();
	/**
	 * The controls declared in the list; creerAttributAuto scans them to add the attributes that
	 * are missing.
	 */
	private final List<WDChamp> m_tabChamps = new ArrayList<WDChamp>();
	/**
	 * Lines in display order, changed only through addElement and removeElements.
	 */
	private final List<Ligne> m_tabLignes = new ArrayList<Ligne>();
	private final ScheduledElementCache m_cache = new ScheduledElementCache(this);
	private String m_strFichier = "";
	private String m_strRubriqueParcours = "";
	/**
	 * The row height from setRectCompPrincipal, used as each row's layout height and in
	 * getVisibleCount.
	 */
	private int m_nHauteurLigne = 1;
	/**
	 * Index from 0 of the touched line, -1 when there is none; reset by initialiserObjet and
	 * clamped by removeElements.
	 */
	private int m_nSelection = -1;
	/**
	 * Read only when the view is built, so activerEcouteurSelection must come before creerVue for
	 * touches to be heard.
	 */
	private boolean m_bEcouteSelection = false;
	/**
	 * Set by remplirSiBesoin and cleared by initialiserObjet, so each opening reads the file once.
	 */
	private boolean m_bRemplie = false;
	/**
	 * Null until creerVue runs, and onValueChanged does nothing before that.
	 */
	private BaseAdapter m_adaptateur = null;

	/** Une ligne : le numéro de son enregistrement et la valeur de chaque attribut. */
	private final class Ligne extends WDObjetBase
	{
		private final int m_nEnregistrement;
		private final WDObjet[] m_tabValeurs;

		private Ligne(int enregistrement, WDFichierHF fichier)
		{
			m_nEnregistrement = enregistrement;
			// Sized from the attribute count at this moment; an attribute added afterwards has no
			// slot in lines already read.
			m_tabValeurs = new WDObjet[m_tabAttributs.size()];
			for (int i = 0; i < m_tabValeurs.length; i++)
			{
				// Reads each attribute's bound item from the file as it stands. Per addElement,
				// that is the record being added, and the line keeps getClone of the value.
				m_tabValeurs[i] = fichier.getRubriqueSansCasseNiAccent(m_tabAttributs.get(i).getRubriqueLiee()).getClone();
			}
		}

		/** L'attribut de ce nom (sans casse ni accents). */
		@Override
		public WDObjet get(String nom)
		{
			// Bounded by the values held, so the loop stays inside the array even if attributes
			// grew later. With duplicate names, the first one wins.
			for (int i = 0; i < m_tabValeurs.length; i++)
			{
				// Both sides go through the same normalising call, so the match is as loose as
				// ChaineUtils.sansCasseNiAccent makes it.
				if (ChaineUtils.sansCasseNiAccent(m_tabAttributs.get(i).getNom()).equals(ChaineUtils.sansCasseNiAccent(nom)))
				{
					return m_tabValeurs[i];
				}
			}
			// An unknown name raises an error; null comes back only if raise returns.
			WDErreurManager.raise(Messages.format("L'attribut %1 n'existe pas dans la zone répétée %2.", nom, getNom()));
			return null;
		}

		@Override
		public int getTypeVar()
		{
			return TypeNames.INSTANCE;
		}
	}

	/** Nouvelle ouverture : plus de sous-objets, de lignes ni de sélection ; la zone sera remplie à nouveau. */
	@Override
	public void initialiserObjet()
	{
		// The parent reset runs first. Clearing m_bRemplie then makes the next attach, get or
		// getOccurrence read the file again.
		super.initialiserObjet();
		m_tabAttributs.clear();
		m_tabChamps.clear();
		m_tabLignes.clear();
		m_nSelection = -1;
		m_bRemplie = false;
	}

	/** Les sous-objets (attributs et champs) : les classes générées les ajoutent après cet appel. */
	public void initialiserSousObjets()
	{
	}

	/** Le code de sélection d'une ligne : les classes générées qui en ont un redéfinissent cette méthode. */
	public void selectionLigne()
	{
	}

	protected void activerEcouteurSelection()
	{
		m_bEcouteSelection = true;
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		m_tabAttributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ)
	{
		m_tabChamps.add(champ);
	}

	/** Un attribut pour chaque champ lié à une rubrique et qui n'a pas déjà le sien. */
	public void creerAttributAuto()
	{
		for (final WDChamp champ : m_tabChamps)
		{
			// A control with no bound item never gets an attribute. The inner loop clears the flag
			// if any attribute already points to this exact control, compared by reference.
			boolean bSansAttribut = !champ.getRubriqueLiee().isEmpty();
			for (final WDAttributZR attribut : m_tabAttributs)
			{
				bSansAttribut &= attribut.getChampAssocie() != champ;
			}
			if (bSansAttribut)
			{
				final WDAttributZR attribut = new WDAttributZR();
				// The attribute takes the control's name, so Ligne.get finds the value under that
				// name.
				attribut.setNom(champ.getNom());
				attribut.setLiaisonFichier(champ.getFichierLie(), champ.getRubriqueLiee());
				attribut.setChampAssocie(champ);
				// Appended last, so the attributes already present keep their indices in the
				// lines' value arrays.
				m_tabAttributs.add(attribut);
			}
		}
	}

	/** Le fichier qui remplit la zone et sa rubrique de parcours. */
	public void setSourceRemplissage(String fichier, String rubriqueParcours, String requete, boolean bMemoire, String filtre, boolean bAuto)
	{
		// Both names are read only when a fill starts, so a change after the first fill takes
		// effect only after initialiserObjet.
		m_strFichier = fichier;
		m_strRubriqueParcours = rubriqueParcours;
	}

	/** Le rectangle d'une ligne : sa hauteur est celle des lignes. */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		// Only the height is kept.
		m_nHauteurLigne = hauteur;
	}

	// Réglages d'affichage que la liste simple n'utilise pas (ascenseur, sélection multiple, saisie, lettre d'appel,
	// enroulement, défilement rapide, glisser-déplacer, balayage, séparateurs, cadre et couleurs des cellules).

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setSaisieEnCascade(boolean bCascade)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setEnregistrementSortieLigne(boolean bEnregistrement)
	{
	}

	public void setParamAffichage(int mode, int nbColonnes, int largeur, int hauteur)
	{
	}

	public void setBtnEnrouleDeroule(boolean bBouton)
	{
	}

	public void setScrollRapide(boolean bRapide, String image)
	{
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setSwipe(int mode)
	{
	}

	public void setStyleSeparateurVerticaux(boolean bVisible, int couleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int type, int couleur)
	{
	}

	public void setDessinerLigneVide(boolean bDessiner)
	{
	}

	public void setCadreCelluleSelection9Images(String image, int[] modes, int[] bords, int mode, int etat)
	{
	}

	public void setCouleurCellule(int couleurTexte, int couleurTexteSelection, int couleurFond, int couleurFondSelection)
	{
	}

	/** Lit les lignes dans le fichier, une fois par ouverture, après le code d'initialisation de la zone. */
	private void remplirSiBesoin()
	{
		if (!m_bRemplie)
		{
			// The flag is set before the reload, so a get or getOccurrence call made while the
			// cache reloads does not start a second fill.
			m_bRemplie = true;
			// The file is looked up by name at fill time, and the cache starts from index 0.
			m_cache.setSource(WDAPIHF.getFichierSansCasseNiAccent(m_strFichier), m_strRubriqueParcours);
			m_cache.reloadFrom(0);
		}
	}

	/** La liste des lignes ; elle se remplit quand elle est affichée. Toucher une ligne la sélectionne. */
	@Override
	protected View creerVue(Context contexte)
	{
		final ListView liste = new ListView(contexte)
		{
			@Override
			protected void onAttachedToWindow()
			{
				super.onAttachedToWindow();
				// super runs first, then the fill. A later attach finds m_bRemplie set and reads
				// nothing.
				remplirSiBesoin();
			}
		};
		m_adaptateur = new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				// The count comes straight from m_tabLignes, so the list asks again only after
				// onValueChanged.
				return m_tabLignes.size();
			}

			@Override
			public Object getItem(int position)
			{
				return m_tabLignes.get(position);
			}

			@Override
			public long getItemId(int position)
			{
				// The record number serves as the row id.
				return m_tabLignes.get(position).m_nEnregistrement;
			}

			@Override
			public View getView(int position, View ancienne, ViewGroup parent)
			{
				// The recycled view is not reused; every call builds a fresh row from the line's
				// current values.
				return creerVueLigne(parent.getContext(), m_tabLignes.get(position));
			}
		};
		liste.setAdapter(m_adaptateur);
		if (m_bEcouteSelection)
		{
			liste.setOnItemClickListener((parent, vue, position, id) -> {
				// The position is stored before the selection code runs, so getSelection inside
				// selectionLigne already gives the touched line (position 2 gives 3).
				m_nSelection = position;
				WDProjet.executer(this::selectionLigne);
			});
		}
		return liste;
	}

	/** Une ligne : chaque champ associé à un attribut montre sa valeur, à la place et avec la visibilité de sa vue. */
	private View creerVueLigne(Context contexte, Ligne ligne)
	{
		final FrameLayout vueLigne = new FrameLayout(contexte);
		vueLigne.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, m_nHauteurLigne));
		for (int i = 0; i < m_tabAttributs.size(); i++)
		{
			// Attributes with no control, or whose control has no view, are not drawn.
			final WDChamp champ = m_tabAttributs.get(i).getChampAssocie();
			if (champ != null && champ.getVue() != null)
			{
				// Order matters: the line's value goes into the shared control first. The text is
				// then read back from that control, so the row shows this line's value as the
				// control formats it.
				m_tabAttributs.get(i).montrer(ligne.m_tabValeurs[i]);
				final TextView texte = new TextView(contexte);
				// A label gives getTexteAffiche, and any other control gives getString.
				texte.setText(champ instanceof WDLibelle ? ((WDLibelle) champ).getTexteAffiche() : champ.getString());
				texte.setVisibility(champ.getVue().getVisibility());
				// Copies the control view's layout params, which must be FrameLayout params for
				// the cast, so the text sits where that control sits in the row.
				vueLigne.addView(texte, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) champ.getVue().getLayoutParams()));
			}
		}
		return vueLigne;
	}

	/** La ligne (à partir de 1). */
	@Override
	public WDObjet get(int indice)
	{
		remplirSiBesoin();
		// Converts the number from 1 to the cache's index from 0: get(1) asks for element 0.
		return (WDObjet) m_cache.getElement(indice - 1);
	}

	/** Numéro de la ligne sélectionnée (à partir de 1), -1 sans sélection. */
	public int getSelection()
	{
		// Index 4 gives 5, and -1 stays -1.
		return m_nSelection < 0 ? -1 : m_nSelection + 1;
	}

	@Override
	public String getString()
	{
		// The list's text is that number, so no selection reads as "-1".
		return String.valueOf(getSelection());
	}

	/** Nombre de lignes (..Occurrence). */
	@Override
	public WDEntier getOccurrence()
	{
		remplirSiBesoin();
		// Counts after a possible fill, so the first call on a list not yet shown still reads the
		// file.
		return new WDEntier(m_tabLignes.size());
	}

	// ---- ListController ----

	@Override
	public String getName()
	{
		return getNom();
	}

	@Override
	public int getElementsCount()
	{
		// Unlike getOccurrence, this starts no fill and reports only lines already added.
		return m_tabLignes.size();
	}

	@Override
	public Object getElementAt(int indice)
	{
		return m_tabLignes.get(indice);
	}

	@Override
	public int getHFPositionAt(int indice)
	{
		// The record number stored by addElement.
		return m_tabLignes.get(indice).m_nEnregistrement;
	}

	@Override
	public void addElement(int indice, int enregistrement)
	{
		// The file is looked up by name for each added line, and the Ligne reads its values at
		// once from that file's current record.
		m_tabLignes.add(indice, new Ligne(enregistrement, WDAPIHF.getFichierSansCasseNiAccent(m_strFichier)));
	}

	@Override
	public void removeElements(int nombre)
	{
		// Trims from the end: with 10 lines, removeElements(3) keeps indices 0 to 6.
		m_tabLignes.subList(m_tabLignes.size() - nombre, m_tabLignes.size()).clear();
		// A selection past the new end moves to the last line. In that case selection 8 becomes 6,
		// and it becomes -1 once all lines are gone.
		m_nSelection = Math.min(m_nSelection, m_tabLignes.size() - 1);
	}

	@Override
	public int getCurrentIndex()
	{
		// Unlike getSelection, this index starts at 0.
		return m_nSelection;
	}

	@Override
	public int getVisibleCount()
	{
		// The number of whole rows that fit: a height of 460 with rows of 40 gives 11. Math.max
		// stops a row height of 0 from dividing by zero.
		return getHauteur() / Math.max(1, m_nHauteurLigne);
	}

	@Override
	public void invalidateDrawCache()
	{
		// Redraws the rows on screen without asking the adapter for a new count; does nothing
		// before the view exists.
		if (getVue() != null)
		{
			((ListView) getVue()).invalidateViews();
		}
	}

	@Override
	public void onValueChanged()
	{
		if (m_adaptateur != null)
		{
			// Makes the ListView ask the adapter again for the count and the rows.
			m_adaptateur.notifyDataSetChanged();
		}
	}

	// ---- ListField ----

	@Override
	public void listeAffiche(int mode)
	{
		// The mode is not looked at; each call just refreshes the adapter.
		onValueChanged();
	}

	@Override
	public void afficherLigne(int ligne)
	{
		// Takes a number from 1 and converts it for ListView.setSelection, which counts from 0. A
		// number past the last line is ignored.
		if (getVue() != null && ligne <= m_tabLignes.size())
		{
			((ListView) getVue()).setSelection(ligne - 1);
		}
	}
}
