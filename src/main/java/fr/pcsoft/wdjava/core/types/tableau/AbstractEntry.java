/*
 * Proxy for one key of a WDTableauAssociatif that reports the owner's value type as its own. It
 * answers the vide and occurrence properties through isEmpty and getOccurrenceCount. Every write,
 * increment, decrement and negation goes through resolveValue. Subclasses decide what these three
 * methods do against the owner, using the stored key and hash. Each constructor stores a key
 * object of the owner's key type, either by converting the argument or by cloning a key that
 * already has that type.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IndirectObject;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;
import fr.pcsoft.wdjava.core.types.OperationResult;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

abstract class AbstractEntry extends IndirectObject {
	/**
	 * The owner's keyType shapes the stored key, and its valueType is reported as this entry's
	 * type.
	 */
	final WDTableauAssociatif owner;
	protected WDObjet key = null;
	/**
	 * The key's hash is supplied by the caller and passed unchanged to the owner's lookups by
	 * subclasses.
	 */
	protected int hash = 0;

	public AbstractEntry(WDTableauAssociatif tableau, double key, int hash) {
		owner = tableau;
		// Each primitive constructor builds a fresh key object of the owner's key type and lets
		// that object's setValeur convert the argument into it.
		this.key = ObjectFactory.create(tableau.keyType);

		this.key.setValeur(key);

		this.hash = hash;
	}

	public AbstractEntry(WDTableauAssociatif tableau, int key, int hash) {
		owner = tableau;
		this.key = ObjectFactory.create(tableau.keyType);

		this.key.setValeur(key);

		this.hash = hash;
	}

	public AbstractEntry(WDTableauAssociatif tableau, long key, int hash) {
		owner = tableau;
		this.key = ObjectFactory.create(tableau.keyType);

		this.key.setValeur(key);

		this.hash = hash;
	}

	public AbstractEntry(WDTableauAssociatif tableau, WDObjet key, int hash) {
		owner = tableau;
		// a key of the right type is cloned, any other one is converted
		if (key.getValeur().getTypeVar() == tableau.keyType) {
			this.key = key.getClone();
		} else {
			this.key = ObjectFactory.create(tableau.keyType);

			this.key.setValeur(key);
		}

		this.hash = hash;
	}

	public AbstractEntry(WDTableauAssociatif tableau, String key, int hash) {
		owner = tableau;
		this.key = ObjectFactory.create(tableau.keyType);

		this.key.setValeur(key);

		this.hash = hash;
	}

	public AbstractEntry(WDTableauAssociatif tableau, boolean key, int hash) {
		owner = tableau;
		this.key = ObjectFactory.create(tableau.keyType);

		this.key.setValeur(key);

		this.hash = hash;
	}

	protected abstract int getOccurrenceCount();

	protected abstract boolean isEmpty();

	protected abstract WDObjet resolveValue();

	@Override
	public String getNomType() {
		return TypeNames.getName(owner.valueType);
	}

	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(getOccurrenceCount());
	}

	@Override
	public WDObjet getProp(EWDPropriete propType) {
		WDObjet result = null;
		// Only vide and occurrence are answered by the entry itself; every other property goes to
		// the parent class.
		switch (propType) {
		case PROP_VIDE:
			result = getVide();
			break;
		case PROP_OCCURRENCE:
			result = getOccurrence();
			break;
		default:
			result = super.getProp(propType);
		}

		return result;
	}

	@Override
	public int getTypeVar() {
		return owner.valueType;
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(isEmpty());
	}

	@Override
	public OperationResult opDec() {
		// Increment, decrement and negation act on the value resolveValue returns, so in the
		// subclasses they can create the element first.
		return resolveValue().opDec();
	}

	@Override
	public OperationResult opInc() {
		return resolveValue().opInc();
	}

	@Override
	public OperationResult opMoinsUnaire() {
		return resolveValue().opMoinsUnaire();
	}

	@Override
	public void release() {
		// Only the key reference is dropped; the owner and hash stay as they are.
		key = null;
	}

	@Override
	public void setValeur(double valeur) {
		// All setValeur overloads write into resolveValue's result, so an assignment through an
		// entry lands in the stored element, not in the entry.
		resolveValue().setValeur(valeur);
	}

	@Override
	public void setValeur(int valeur) {
		resolveValue().setValeur(valeur);
	}

	@Override
	public void setValeur(long valeur) {
		resolveValue().setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		resolveValue().setValeur(valeur);
	}

	@Override
	public void setValeur(String valeur) {
		resolveValue().setValeur(valeur);
	}

	@Override
	public void setValeur(boolean valeur) {
		resolveValue().setValeur(valeur);
	}
}
