/*
 * Entry for a key that may already be in the associative array. Every operation looks the key up
 * again with findValue, and reads never add anything. The first write or arithmetic operation
 * creates the element when the key is absent.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;

final class ExistingEntry extends AbstractEntry {

	public ExistingEntry(WDTableauAssociatif tableau, double key, int hash) {
		super(tableau, key, hash);
	}

	public ExistingEntry(WDTableauAssociatif tableau, int key, int hash) {
		super(tableau, key, hash);
	}

	public ExistingEntry(WDTableauAssociatif tableau, long key, int hash) {
		super(tableau, key, hash);
	}

	public ExistingEntry(WDTableauAssociatif tableau, WDObjet key, int hash) {
		super(tableau, key, hash);
	}

	public ExistingEntry(WDTableauAssociatif tableau, String key, int hash) {
		super(tableau, key, hash);
	}

	public ExistingEntry(WDTableauAssociatif tableau, boolean key, int hash) {
		super(tableau, key, hash);
	}

	@Override
	public final WDObjet getTarget() {
		WDObjet retVal = null;
		retVal = owner.findValue(key, hash);
		if (retVal == null) {
			// An absent key yields the owner's template instead of null, so reading a missing key
			// gives a value rather than a null target.
			retVal = owner.template;
		}

		return retVal;
	}

	@Override
	protected final int getOccurrenceCount() {
		return owner.findValue(key, hash) == null ? 0 : 1;
	}

	@Override
	protected final boolean isEmpty() {
		return owner.findValue(key, hash) == null;
	}

	// creates the element only when the key is not present yet
	@Override
	protected final WDObjet resolveValue() {
		WDObjet retVal = owner.findValue(key, hash);
		if (retVal == null) {
			// The new value is allocated from the owner's allocator, and the node stores this
			// entry's key object itself, not a copy.
			retVal = ObjectFactory.create(owner.valueType, owner.allocator);

			AssocNode node = new AssocNode(key, retVal, hash);
			owner.insertNode(node);
		}

		return retVal;
	}

}
