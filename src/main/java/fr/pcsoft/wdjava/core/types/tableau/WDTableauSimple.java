/*
 * An array of one or two dimensions stored as one flat list, row after row, with its shape kept in
 * dimensions. ObjectFactory creates every element from the element type and an optional allocator.
 * Indexed access checks 1-based indices against the bounds. Assignment copies element by element
 * into freshly created elements, so the array keeps its own element type, and adding or removing
 * keeps the first dimension equal to the size. It also answers ITableau lookups, runs a
 * position-based traversal, and searches elements by member value.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.base.ParcoursPosition;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Array of one or two dimensions, indexed from 1, whose elements are of one type or are created by
 * an allocator (structures, objects). A two-dimension array keeps its rows one after the other.
 */
public class WDTableauSimple extends TableauBase
{
	/**
	 * The element type code handed to ObjectFactory for each new element.
	 */
	private final int type;
	private final IWDAllocateur allocateur;
	/**
	 * The shape of the array; for a one-dimension array, dimensions[0] follows the element count
	 * after adds, removals and clears.
	 */
	private int[] dimensions;
	private List<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int nbDimensions, int[] dimensions, int type)
	{
		this(dimensions, type, null);
	}

	public WDTableauSimple(int[] dimensions, IWDAllocateur allocateur)
	{
		// The allocator supplies both the element type and the creation of each element.
		this(dimensions, allocateur.getTypeWL(), allocateur);
	}

	private WDTableauSimple(int[] dimensions, int type, IWDAllocateur allocateur)
	{
		this.type = type;
		this.allocateur = allocateur;
		// The array is cloned so that later changes to the caller's array cannot reshape this one.
		this.dimensions = dimensions.clone();
		// The element count is the product of the dimensions: {2,3} creates 6 elements and {0}
		// creates none.
		int total = 1;
		for (int d : dimensions)
		{
			total *= d;
		}
		for (int i = 0; i < total; i++)
		{
			elements.add(nouvelElement());
		}
	}

	private WDObjet nouvelElement()
	{
		return ObjectFactory.create(type, allocateur);
	}

	private void verifieIndice(int indice, int borne)
	{
		// Valid indices run from 1 to borne inclusive.
		if (indice < 1 || indice > borne)
		{
			WDErreurManager.raise(Messages.format("Indice %1 hors des limites du tableau (1 à %2).",
					String.valueOf(indice), String.valueOf(borne)));
		}
	}

	@Override
	public WDObjet get(int indice)
	{
		verifieIndice(indice, elements.size());
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet get(int ligne, int colonne)
	{
		if (dimensions.length < 2)
		{
			WDErreurManager.raise("Le tableau n'a qu'une dimension.");
		}
		verifieIndice(ligne, dimensions[0]);
		verifieIndice(colonne, dimensions[1]);
		// Position is row-major: in a 2 by 3 array, (2,3) gives (2-1)*3+3-1 = 5, the last element.
		return elements.get((ligne - 1) * dimensions[1] + colonne - 1);
	}

	/** Adds a copy of the value at the end (one dimension); returns its index. */
	public int ajoute(WDObjet valeur)
	{
		// A new element of the array's own type receives the value, so the caller's object is
		// never stored in the list.
		WDObjet element = nouvelElement();
		element.setValeur(valeur);
		elements.add(element);
		// Only the first dimension follows the size, so adding treats the array as
		// one-dimensional.
		dimensions[0] = elements.size();
		return elements.size();
	}

	public void supprime(int indice)
	{
		verifieIndice(indice, elements.size());
		// The list index is one less than the language index, and later elements shift down by
		// one.
		elements.remove(indice - 1);
		dimensions[0] = elements.size();
	}

	/**
	 * Index of the first element whose member (named as in the language, any case or accents) equals
	 * the value, or -1.
	 */
	public int chercheMembre(String nomMembre, WDObjet valeur)
	{
		// The reader is resolved from the first element only and reused for all the others, so
		// every element is read the way the first one is.
		ElementReader lecteur = null;
		for (int i = 0; i < elements.size(); i++)
		{
			WDObjet element = elements.get(i).getValeur();
			if (lecteur == null)
			{
				lecteur = lecteurMembre(element, nomMembre);
			}
			// The search stops at the first match and turns the 0-based position into a 1-based
			// index; an empty array gives -1.
			if (lecteur.read(element).opEgal(valeur))
			{
				return i + 1;
			}
		}
		return -1;
	}

	private ElementReader lecteurMembre(WDObjet element, String nomMembre)
	{
		// The member object found here is matched by identity against the class's member
		// descriptions to find its Java field name.
		WDObjet membre = element.getMembre(nomMembre);
		if (element instanceof WDClasse)
		{
			WDClasse.Membre description;
			// getMembre(i) is walked from 0 until it returns null.
			for (int i = 0; (description = ((WDClasse) element).getMembre(i)) != null; i++)
			{
				if (description.m_refMembre == membre)
				{
					try
					{
						Field champ = element.getClass().getField(description.m_strNomMembre);
						// the project's structures are package classes: their public fields need access
						champ.setAccessible(true);
						// A final field gets a FinalFieldReader and any other field a FieldReader,
						// both bound to this array.
						return Modifier.isFinal(champ.getModifiers()) ? new FinalFieldReader(this, champ) : new FieldReader(this, champ);
					}
					catch (NoSuchFieldException e)
					{
						// With no public field of that name, the loop ends and the name-based
						// reader below is used.
						break;
					}
				}
			}
		}
		// This reader looks the member up by name on every element.
		return e -> e.getMembre(nomMembre);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// getValeur unwraps the source, so an assignment of the array to itself is caught and does
		// nothing.
		WDObjet source = valeur.getValeur();
		if (source == this)
		{
			return;
		}
		// The copy is built apart and swapped in at the end, so the current elements stay in place
		// while the source is read.
		List<WDObjet> copie = new ArrayList<>();
		if (source instanceof WDTableauSimple)
		{
			WDTableauSimple tableau = (WDTableauSimple) source;
			for (WDObjet element : tableau.elements)
			{
				WDObjet nouveau = nouvelElement();
				// setValeur converts each source element into this array's element type.
				nouveau.setValeur(element);
				copie.add(nouveau);
			}
			// The source's shape is copied too, so a two-dimension source keeps its rows and
			// columns.
			dimensions = tableau.dimensions.clone();
		}
		else if (source instanceof WDSerie)
		{
			for (WDObjet element : ((WDSerie) source).getElements())
			{
				WDObjet nouveau = nouvelElement();
				nouveau.setValeur(element);
				copie.add(nouveau);
			}
			// A literal list always gives a one-dimension array.
			dimensions = new int[] { copie.size() };
		}
		else
		{
			WDErreurManager.raise(Messages.format("Impossible d'affecter un élément de type %1 à un tableau.", source.getNomType()));
		}
		elements = copie;
	}

	@Override
	public WDObjet getClone()
	{
		// Starting from {0} creates no elements before setValeur copies this array's elements and
		// shape.
		WDTableauSimple clone = new WDTableauSimple(new int[] { 0 }, type, allocateur);
		clone.setValeur(this);
		return clone;
	}

	@Override
	public WDEntier getOccurrence()
	{
		// For a two-dimension array this is the number of rows, not the number of elements.
		return new WDEntier(dimensions[0]);
	}

	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen(elements.isEmpty());
	}

	@Override
	public int getValueType()
	{
		return type;
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.TABLEAU;
	}

	// ---- ITableau and Traversable ----

	@Override
	public IWDParcours createIterator(WDObjet variable, WDObjet indice, WDObjet variable3, WDObjet critere,
			boolean ascendant, boolean copie)
	{
		return new Parcours(variable, indice, ascendant);
	}

	@Override
	public WDObjet getAt(long position)
	{
		// The position is 0-based here, and get takes the 1-based index.
		return get((int) position + 1);
	}

	@Override
	public WDObjet getByName(String nom)
	{
		return getMembre(nom);
	}

	@Override
	public long size()
	{
		return elements.size();
	}

	@Override
	public boolean isAssociative()
	{
		return false;
	}

	@Override
	public int indexOf(WDObjet valeur)
	{
		for (int i = 0; i < elements.size(); i++)
		{
			// The result is the 1-based index of the first element equal to the value, or -1.
			if (elements.get(i).opEgal(valeur))
			{
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public void remove(WDObjet indice)
	{
		supprime(indice.getInt());
	}

	@Override
	public void clear()
	{
		elements.clear();
		// Only the first dimension is reset, so a cleared two-dimension array keeps its column
		// count.
		dimensions[0] = 0;
	}

	@Override
	public int invoke(int index, WDObjet[] arguments)
	{
		WDErreurManager.raise("Un tableau ne peut pas être appelé.");
		return 0;
	}

	@Override
	public long getKeyAt(int position)
	{
		// Keys are the 1-based indices.
		return position + 1L;
	}

	@Override
	public void copyFrom(ITableau source)
	{
		setValeur((WDObjet) source);
	}

	@Override
	public void fillKeys(int[] cles, int debut)
	{
		// The loop writes 1..n starting at debut and stops at the end of cles: with 3 elements and
		// debut 2, it fills cles[2], cles[3] and cles[4].
		for (int i = 0; i < elements.size() && debut + i < cles.length; i++)
		{
			cles[debut + i] = i + 1;
		}
	}

	@Override
	public WDObjet getValueByKey(long cle)
	{
		return get((int) cle);
	}

	@Override
	public boolean isEmpty()
	{
		return elements.isEmpty();
	}

	@Override
	public boolean isTableauAssociatif()
	{
		return false;
	}

	@Override
	public int getCount()
	{
		// This is the number of dimensions, not the number of elements.
		return dimensions.length;
	}

	@Override
	public long getMaxKey()
	{
		return elements.size();
	}

	/**
	 * Traversal by 1-based position; the count and the elements are read from the live list at
	 * each step.
	 */
	private final class Parcours extends ParcoursPosition
	{
		Parcours(WDObjet variable, WDObjet indice, boolean ascendant)
		{
			super(variable, indice, ascendant);
		}

		@Override
		protected int getNombre()
		{
			return elements.size();
		}

		@Override
		protected WDObjet getElement(int position)
		{
			return elements.get(position - 1);
		}

		@Override
		public WDObjet getSource()
		{
			return WDTableauSimple.this;
		}
	}
}
