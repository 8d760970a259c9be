package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;

final class ExistingEntry extends AbstractEntry {

	final WDTableauAssociatif owner;

	public ExistingEntry(WDTableauAssociatif tableau, double key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	public ExistingEntry(WDTableauAssociatif tableau, int key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	public ExistingEntry(WDTableauAssociatif tableau, long key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	public ExistingEntry(WDTableauAssociatif tableau, WDObjet key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	public ExistingEntry(WDTableauAssociatif tableau, String key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	public ExistingEntry(WDTableauAssociatif tableau, boolean key, int position) {
		super(tableau, key, position);
		owner = tableau;
	}

	@Override
	public final WDObjet getTarget() {
		WDObjet retVal = null;
		retVal = owner.findValue(value, index);
		if (retVal == null) {
			retVal = owner.template;
		}

		return retVal;
	}

	@Override
	protected final int getOccurrenceCount() {
		return owner.findValue(value, index) == null ? 0 : 1;
	}

	@Override
	protected final boolean isEmpty() {
		return owner.findValue(value, index) == null;
	}

	// creates the element only when the key is not present yet
	@Override
	protected final WDObjet resolveValue() {
		WDObjet retVal = owner.findValue(value, index);
		if (retVal == null) {
			retVal = ObjectFactory.create(owner.valueType, owner.allocator);

			AssocNode node = new AssocNode(value, retVal, index);
			owner.insertNode(node);
		}

		return retVal;
	}

}
