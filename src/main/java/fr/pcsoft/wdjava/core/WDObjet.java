package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.OperationResult;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.utils.NumberUtils;

import java.math.BigDecimal;

/**
 * Base of every value of the language: conversions, operators, properties and element access.
 * A string operand makes + a concatenation and comparisons exact string comparisons; otherwise the
 * operators are numeric: integers stay integers, except for the division, which gives a real.
 */
public abstract class WDObjet implements Cloneable
{
	/**
	 * Tells whether the last runtime function called failed; each function clears it when it starts.
	 */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	public static final WDObjet NULL = new WDChaineU("")
	{
		@Override
		public boolean isVoid()
		{
			return true;
		}
	};

	// ---- conversions ----

	public abstract String getString();

	public double getDouble()
	{
		return Conversion.toDouble(getString());
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public BigDecimal getMonetaire()
	{
		return BigDecimal.valueOf(getDouble());
	}

	public String getDate()
	{
		return getString();
	}

	public String getHeure()
	{
		return getString();
	}

	public String getDateHeure()
	{
		return getString();
	}

	/** The value an operator works on: the object itself, or the target of an indirection. */
	public WDObjet getValeur()
	{
		return this;
	}

	public abstract int getTypeVar();

	public String getNomType()
	{
		return TypeNames.getName(getTypeVar());
	}

	/** True for the string types: they make + a concatenation and compare as text. */
	public boolean isChaine()
	{
		return false;
	}

	/** True for the integer and boolean types: + - * and modulo between them stay integers. */
	public boolean isEntier()
	{
		return false;
	}

	public boolean isVoid()
	{
		return false;
	}

	public boolean isSerie()
	{
		return false;
	}

	public boolean isTableau()
	{
		return false;
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}

	public boolean isEvaluable()
	{
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> type)
	{
		WDObjet valeur = getValeur();
		return type.isInstance(valeur) ? (T) valeur : null;
	}

	// ---- assignment ----

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	public void setValeur(String valeur)
	{
		WDErreurManager.raise(Messages.format("Impossible d'affecter une valeur à un élément de type %1.", getNomType()));
	}

	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	public void setValeur(long valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(Conversion.doubleToString(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? 1 : 0);
	}

	public void razVariable()
	{
	}

	public void release()
	{
	}

	public WDObjet getClone()
	{
		try
		{
			return (WDObjet) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this;
		}
	}

	// ---- properties and elements ----

	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_VALEUR:
				return getValeur();
			case PROP_VIDE:
				return getVide();
			case PROP_OCCURRENCE:
				return getOccurrence();
			default:
				WDErreurManager.raise(Messages.format("La propriété %1 n'est pas disponible pour un élément de type %2.",
						propriete.name(), getNomType()));
				return null;
		}
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VALEUR)
		{
			setValeur(valeur);
		}
		else
		{
			WDErreurManager.raise(Messages.format("La propriété %1 n'est pas disponible pour un élément de type %2.",
					propriete.name(), getNomType()));
		}
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	public WDBooleen getVide()
	{
		return new WDBooleen(getString().isEmpty());
	}

	public WDEntier getOccurrence()
	{
		return new WDEntier(1);
	}

	/** A member of a structure, a class instance or an XML node, by name. */
	public WDObjet getMembre(String nom)
	{
		WDErreurManager.raise(Messages.format("Le membre %1 n'existe pas pour un élément de type %2.", nom, getNomType()));
		return null;
	}

	public WDObjet getElement(String nom)
	{
		return getMembre(nom);
	}

	private WDObjet nonIndexable()
	{
		WDErreurManager.raise(Messages.format("Un élément de type %1 ne peut pas être indicé.", getNomType()));
		return null;
	}

	public WDObjet get(int indice)
	{
		return nonIndexable();
	}

	public WDObjet get(long indice)
	{
		return get((int) indice);
	}

	public WDObjet get(double indice)
	{
		return get((int) indice);
	}

	public WDObjet get(boolean indice)
	{
		return get(indice ? 1 : 0);
	}

	public WDObjet get(String indice)
	{
		return get(Conversion.toInt(indice));
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet get(int indice1, int indice2)
	{
		return nonIndexable();
	}

	public WDObjet get(long indice1, int indice2)
	{
		return get((int) indice1, indice2);
	}

	public WDObjet get(double indice1, int indice2)
	{
		return get((int) indice1, indice2);
	}

	public WDObjet get(boolean indice1, int indice2)
	{
		return get(indice1 ? 1 : 0, indice2);
	}

	public WDObjet get(String indice1, int indice2)
	{
		return get(Conversion.toInt(indice1), indice2);
	}

	public WDObjet get(WDObjet indice1, int indice2)
	{
		return get(indice1.getInt(), indice2);
	}

	public WDObjet get(WDObjet indice1, WDObjet indice2)
	{
		return get(indice1.getInt(), indice2.getInt());
	}

	/** Characters start to end (1-based, both included). */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		int d = Math.max(debut, 1) - 1;
		int f = Math.min(fin, s.length());
		return new WDChaineU(d < f ? s.substring(d, f) : "");
	}

	// ---- operators ----

	private static boolean isTexte(WDObjet o)
	{
		return o.getValeur().isChaine();
	}

	private static boolean isEntier(WDObjet a, WDObjet b)
	{
		return a.getValeur().isEntier() && b.getValeur().isEntier();
	}

	public WDObjet opPlus(WDObjet o)
	{
		if (isTexte(this) || isTexte(o))
		{
			String gauche = getString();
			boolean dejaPresente = o.getValeur() instanceof WDChaineOptionnelle && gauche.endsWith(o.getString());
			return new WDChaineU(dejaPresente ? gauche : gauche + o.getString());
		}
		if (isEntier(this, o))
		{
			return new WDEntier(getLong() + o.getLong());
		}
		return new WDReel(getDouble() + o.getDouble());
	}

	public WDObjet opMoins(WDObjet o)
	{
		if (isEntier(this, o))
		{
			return new WDEntier(getLong() - o.getLong());
		}
		return new WDReel(getDouble() - o.getDouble());
	}

	public WDObjet opMult(WDObjet o)
	{
		if (isEntier(this, o))
		{
			return new WDEntier(getLong() * o.getLong());
		}
		return new WDReel(getDouble() * o.getDouble());
	}

	/** Always a real: 4512 / 100 = 45.12. */
	public WDObjet opDiv(WDObjet o)
	{
		double diviseur = o.getDouble();
		if (diviseur == 0)
		{
			WDErreurManager.raise(Messages.getMessage("Division par 0."));
		}
		return new WDReel(getDouble() / diviseur);
	}

	public WDObjet opMod(WDObjet o)
	{
		if (isEntier(this, o))
		{
			long diviseur = o.getLong();
			if (diviseur == 0)
			{
				WDErreurManager.raise(Messages.getMessage("Division par 0."));
			}
			return new WDEntier(getLong() % diviseur);
		}
		return new WDReel(getDouble() % o.getDouble());
	}

	public WDObjet opPuissance(WDObjet o)
	{
		return new WDReel(Math.pow(getDouble(), o.getDouble()));
	}

	public WDObjet opEtBinaire(WDObjet o)
	{
		return new WDEntier(getLong() & o.getLong());
	}

	/** Compares as text when one side is a string, as numbers otherwise. */
	public int compareTo(WDObjet o)
	{
		if (isTexte(this) && isTexte(o))
		{
			return Integer.signum(getString().compareTo(o.getString()));
		}
		if (isTexte(this) || isTexte(o))
		{
			String texte = isTexte(this) ? getString() : o.getString();
			if (!Conversion.isNumerique(texte))
			{
				return Integer.signum(getString().compareTo(o.getString()));
			}
		}
		double a = getDouble();
		double b = o.getDouble();
		return NumberUtils.areEqual(a, b) ? 0 : (a < b ? -1 : 1);
	}

	public boolean opEgal(WDObjet o)
	{
		return compareTo(o) == 0;
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opSup(WDObjet o)
	{
		return compareTo(o) > 0;
	}

	public boolean opSupEgal(WDObjet o)
	{
		return compareTo(o) >= 0;
	}

	public boolean opInf(WDObjet o)
	{
		return compareTo(o) < 0;
	}

	public boolean opInfEgal(WDObjet o)
	{
		return compareTo(o) <= 0;
	}

	/** Between debut and fin; a bound whose flag is true is excluded. */
	public boolean opDans(WDObjet debut, boolean debutExclu, WDObjet fin, boolean finExclu)
	{
		int d = compareTo(debut);
		int f = compareTo(fin);
		return (debutExclu ? d > 0 : d >= 0) && (finExclu ? f < 0 : f <= 0);
	}

	/** Swaps the values of the two operands. */
	public void opEchange(WDObjet o)
	{
		WDObjet copie = getValeur().getClone();
		setValeur(o);
		o.setValeur(copie);
	}

	public OperationResult opInc()
	{
		setValeur(opPlus(new WDEntier(1)));
		return new OperationResult(this);
	}

	public OperationResult opDec()
	{
		setValeur(opMoins(new WDEntier(1)));
		return new OperationResult(this);
	}

	public OperationResult opMoinsUnaire()
	{
		return new OperationResult(new WDEntier(0).opMoins(this));
	}

	// operators with a Java operand

	public WDObjet opPlus(String o)
	{
		return opPlus(new WDChaineU(o));
	}

	public WDObjet opPlus(int o)
	{
		return opPlus(new WDEntier(o));
	}

	public WDObjet opPlus(long o)
	{
		return opPlus(new WDEntier(o));
	}

	public WDObjet opPlus(double o)
	{
		return opPlus(new WDReel(o));
	}

	public WDObjet opMoins(int o)
	{
		return opMoins(new WDEntier(o));
	}

	public WDObjet opMoins(long o)
	{
		return opMoins(new WDEntier(o));
	}

	public WDObjet opMoins(double o)
	{
		return opMoins(new WDReel(o));
	}

	public WDObjet opMult(int o)
	{
		return opMult(new WDEntier(o));
	}

	public WDObjet opMult(long o)
	{
		return opMult(new WDEntier(o));
	}

	public WDObjet opMult(double o)
	{
		return opMult(new WDReel(o));
	}

	public WDObjet opDiv(int o)
	{
		return opDiv(new WDEntier(o));
	}

	public WDObjet opDiv(long o)
	{
		return opDiv(new WDEntier(o));
	}

	public WDObjet opDiv(double o)
	{
		return opDiv(new WDReel(o));
	}

	public WDObjet opMod(int o)
	{
		return opMod(new WDEntier(o));
	}

	public WDObjet opPuissance(int o)
	{
		return opPuissance(new WDEntier(o));
	}

	public WDObjet opPuissance(double o)
	{
		return opPuissance(new WDReel(o));
	}

	public WDObjet opEtBinaire(int o)
	{
		return opEtBinaire(new WDEntier(o));
	}

	public boolean opEgal(String o)
	{
		return opEgal(new WDChaineU(o));
	}

	public boolean opEgal(int o)
	{
		return opEgal(new WDEntier(o));
	}

	public boolean opEgal(long o)
	{
		return opEgal(new WDEntier(o));
	}

	public boolean opEgal(double o)
	{
		return opEgal(new WDReel(o));
	}

	public boolean opEgal(boolean o)
	{
		return getBoolean() == o;
	}

	public boolean opDiff(String o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(int o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(long o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(double o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(boolean o)
	{
		return !opEgal(o);
	}

	public boolean opSup(String o)
	{
		return opSup(new WDChaineU(o));
	}

	public boolean opSup(int o)
	{
		return opSup(new WDEntier(o));
	}

	public boolean opSup(double o)
	{
		return opSup(new WDReel(o));
	}

	public boolean opSupEgal(int o)
	{
		return opSupEgal(new WDEntier(o));
	}

	public boolean opSupEgal(double o)
	{
		return opSupEgal(new WDReel(o));
	}

	public boolean opInf(String o)
	{
		return opInf(new WDChaineU(o));
	}

	public boolean opInf(int o)
	{
		return opInf(new WDEntier(o));
	}

	public boolean opInf(double o)
	{
		return opInf(new WDReel(o));
	}

	public boolean opInfEgal(int o)
	{
		return opInfEgal(new WDEntier(o));
	}

	public boolean opInfEgal(double o)
	{
		return opInfEgal(new WDReel(o));
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
