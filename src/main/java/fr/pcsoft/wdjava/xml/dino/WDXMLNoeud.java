/*
 * Wraps one DOM node, or null, and answers property, member, index and FOR EACH requests on it.
 * Properties report existence, node type and the children. Members read element attributes. get(n)
 * counts child elements only, while the Fils list holds every child node, text included. Every
 * answer is a new wrapper, and a null node yields a node that does not exist rather than an error.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.base.ParcoursPosition;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDObjetBase;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A node of an XML document (xmlNoeud variable). A node variable that is on no node does not exist.
 */
public class WDXMLNoeud extends WDObjetBase
{
	/**
	 * Null when the variable is on no node; a wrapper never changes node.
	 */
	private final Node noeud;

	/** A node variable on no node yet (the generated code gives 0). */
	public WDXMLNoeud(byte type)
	{
		// The byte argument is not kept.
		this((Node) null);
	}

	WDXMLNoeud(Node noeud)
	{
		this.noeud = noeud;
	}

	/**
	 * PROP_EXISTE, PROP_TYPE (the DOM node type: 1 for an element, 3 for text) and PROP_NOEUDFILS (all the
	 * child nodes, text included, for FOR EACH).
	 */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_EXISTE:
				return new WDBooleen(noeud != null);
			case PROP_TYPE:
				// With no node the type reads 0, which no DOM node type uses.
				return new WDEntier(noeud == null ? 0 : noeud.getNodeType());
			case PROP_NOEUDFILS:
				return new Fils(noeud);
			default:
				return super.getProp(propriete);
		}
	}

	/** The value of the element's attribute of that name ("" when it has none). */
	@Override
	public WDObjet getMembre(String nom)
	{
		// Text nodes and a missing node have no attributes, so the request goes to the base class.
		if (!(noeud instanceof Element))
		{
			return super.getMembre(nom);
		}
		// DOM getAttribute gives an empty string for an absent attribute.
		return new WDChaineU(((Element) noeud).getAttribute(nom));
	}

	/** The child element of that rank (from 1); a node that does not exist past the last one. */
	@Override
	public WDObjet get(int indice)
	{
		int rang = 0;
		for (Node fils = noeud == null ? null : noeud.getFirstChild(); fils != null; fils = fils.getNextSibling())
		{
			// The && keeps ++rang from running on non-element children. With children text, a,
			// text, b, get(2) gives b. An index of 0 or less never matches.
			if (fils.getNodeType() == Node.ELEMENT_NODE && ++rang == indice)
			{
				return new WDXMLNoeud(fils);
			}
		}
		return new WDXMLNoeud((Node) null);
	}

	@Override
	public String getNomType()
	{
		return "xmlNoeud";
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.INSTANCE;
	}

	/**
	 * The child nodes of a node, in document order; FOR EACH gives each one as an xmlNoeud.
	 */
	static final class Fils extends WDObjetBase implements Traversable
	{
		private final NodeList liste;

		Fils(Node parent)
		{
			// A null parent gives a null list, which makes size 0.
			liste = parent == null ? null : parent.getChildNodes();
		}

		@Override
		public IWDParcours createIterator(WDObjet variable, WDObjet indice, WDObjet variable3, WDObjet critere,
				boolean ascendant, boolean copie)
		{
			// The iteration walks positions from 1 in the chosen direction.
			return new Parcours(variable, indice, ascendant);
		}

		@Override
		public WDObjet getAt(long position)
		{
			// getAt counts from 0, while the iteration counts from 1. The long position is cast to
			// int.
			return new WDXMLNoeud(liste == null ? null : liste.item((int) position));
		}

		@Override
		public long size()
		{
			return liste == null ? 0 : liste.getLength();
		}

		@Override
		public boolean isAssociative()
		{
			// Children are reached by position only, so lookup by name is refused.
			return false;
		}

		@Override
		public WDObjet getByName(String nom)
		{
			return indisponible("getByName");
		}

		@Override
		public int indexOf(WDObjet valeur)
		{
			indisponible("indexOf");
			return 0;
		}

		@Override
		public void remove(WDObjet cle)
		{
			indisponible("remove");
		}

		@Override
		public void clear()
		{
			indisponible("clear");
		}

		@Override
		public int invoke(int index, WDObjet[] arguments)
		{
			indisponible("invoke");
			return 0;
		}

		private WDObjet indisponible(String membre)
		{
			// Each refused member raises an error; the members that return an int give 0 if raise
			// returns.
			WDErreurManager.raise(Messages.format("WDXMLNoeud.Fils.%1 n'est pas disponible", membre));
			return null;
		}

		@Override
		public WDEntier getOccurrence()
		{
			return new WDEntier(size());
		}

		@Override
		public String getNomType()
		{
			return "xmlNoeud";
		}

		@Override
		public int getTypeVar()
		{
			return TypeNames.INSTANCE;
		}

		/** FOR EACH on the children: each child node, and its rank from 1. */
		private final class Parcours extends ParcoursPosition
		{
			Parcours(WDObjet variable, WDObjet indice, boolean ascendant)
			{
				super(variable, indice, ascendant);
			}

			@Override
			protected int getNombre()
			{
				// DOM child lists are live, so the count reflects the node's children when the
				// iteration asks.
				return (int) size();
			}

			@Override
			protected WDObjet getElement(int position)
			{
				// Position 1 reads item 0.
				return new WDXMLNoeud(liste.item(position - 1));
			}

			@Override
			public WDObjet getSource()
			{
				return Fils.this;
			}
		}
	}
}
