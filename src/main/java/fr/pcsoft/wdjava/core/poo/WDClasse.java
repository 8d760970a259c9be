/*
 * Base of the instances of project classes: subclasses override getMembreByName and
 * getMembreByIndex, each level answering for its own members or passing to its parent. getMembre
 * turns an unknown name into an error. setValeur and getClone use the index protocol to copy
 * members in order, either from a series or from an instance of exactly the same class.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDObjetBase;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;

import java.lang.reflect.Constructor;

/**
 * Instance of a class of the project. The generated subclasses give their members by name (lower
 * case, no accents) and by index, each level passing the rest to its parent.
 */
public abstract class WDClasse extends WDObjetBase
{
	/**
	 * Description of one member, filled by getMembreByIndex.
	 */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}

	/**
	 * Receives the normalised name. The base gives null, so a name that no level knows ends in an
	 * error in getMembre(String).
	 */
	protected WDObjet getMembreByName(String nom)
	{
		return null;
	}

	protected boolean getMembreByIndex(int index, Membre membre)
	{
		// Fills membre and returns true for an index some level knows. The base answers false,
		// which ends every loop over indexes.
		return false;
	}

	/** The member of index (0-based), or null. */
	public Membre getMembre(int index)
	{
		Membre membre = new Membre();
		// A fresh Membre is built on each call, so the caller may keep it.
		return getMembreByIndex(index, membre) ? membre : null;
	}

	@Override
	public WDObjet getMembre(String nom)
	{
		WDObjet membre = getMembreByName(ChaineUtils.sansCasseNiAccent(nom));
		if (membre == null)
		{
			WDErreurManager.raise(Messages.format("Le membre %1 n'existe pas dans %2.", nom, getClass().getSimpleName()));
		}
		return membre;
	}

	/**
	 * A series gives the members in order; an instance of the same class gives a copy of each member.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet source = valeur.getValeur();
		// Self-assignment does nothing; without this check the same-class branch would set each
		// member from itself.
		if (source == this)
		{
			return;
		}
		if (source instanceof WDSerie)
		{
			WDObjet[] elements = ((WDSerie) source).getElements();
			// Elements go to members by position. A series of 2 values into a class with 3 members
			// sets the first two and leaves the third as it was. A series of 4 raises an error at
			// the fourth, after the first three have been set.
			for (int i = 0; i < elements.length; i++)
			{
				Membre membre = getMembre(i);
				if (membre == null)
				{
					WDErreurManager.raise(Messages.format("Trop de valeurs pour %1.", getClass().getSimpleName()));
				}
				membre.m_refMembre.setValeur(elements[i]);
			}
		}
		else if (source.getClass() == getClass())
		{
			// The classes must be equal, not just related, so both sides have the same members at
			// the same indexes.
			WDClasse autre = (WDClasse) source;
			for (int i = 0; getMembre(i) != null; i++)
			{
				getMembre(i).m_refMembre.setValeur(autre.getMembre(i).m_refMembre);
			}
		}
		else
		{
			WDErreurManager.raise(Messages.format("Impossible d'affecter un élément de type %1 à %2.",
					source.getNomType(), getClass().getSimpleName()));
		}
	}

	@Override
	public WDObjet getClone()
	{
		try
		{
			// Needs a no-argument constructor, which may be private, hence setAccessible; the
			// empty copy is then filled from this through setValeur.
			Constructor<? extends WDClasse> constructeur = getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			WDClasse copie = constructeur.newInstance();
			copie.setValeur(this);
			return copie;
		}
		catch (ReflectiveOperationException e)
		{
			// raise throws, so null is never returned.
			WDErreurManager.raise(Messages.format("Impossible de copier %1.", getClass().getSimpleName()));
			return null;
		}
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.INSTANCE;
	}
}
