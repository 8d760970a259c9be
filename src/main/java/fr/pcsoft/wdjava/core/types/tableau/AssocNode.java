/*
 * Node of an associative array holding a key, a value and its hash. It is linked into a bucket
 * chain and into an ordered list through two pairs of doubly linked references.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

public final class AssocNode implements Cloneable {
	WDObjet key = null;
	WDObjet value = null;
	int hash = 0;
	AssocNode nextInBucket = null;
	AssocNode prevInBucket = null;
	AssocNode nextInOrder = null;
	AssocNode prevInOrder = null;

	public AssocNode(WDObjet key, WDObjet value, int hash) {
		this.key = key;
		this.value = value;
		this.hash = hash;
	}

	public final AssocNode copy() {
		AssocNode retVal = null;
		try {
			// The clone shares every link with this node and only key and value are deep-copied
			// with getClone, so the copy must be relinked before use.
			retVal = (AssocNode) clone();
			if (key != null) {
				retVal.key = key.getClone();
			}
			if (value != null) {
				retVal.value = value.getClone();
			}
		} catch (CloneNotSupportedException e) {
			retVal = this;
		}

		return retVal;
	}

	public final WDObjet getKey() {
		return key;
	}

	@Override
	protected final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public final WDObjet getValue() {
		return value;
	}

}
