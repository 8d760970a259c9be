/*
 * Entry for a key that is added to the associative array rather than looked up. Reading it as a
 * target raises an error, and every write or arithmetic operation inserts a fresh node. Emptiness
 * still looks the key up with findValue, while the occurrence count is delegated to
 * WDTableauAssociatif.countOccurrences with the same owner, key and hash.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

final class MissingEntry extends AbstractEntry {
	private static final String messageKey;

	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 75;
		}
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int mask;
			switch (i % 5) {
			case 0:
				mask = 78;
				break;
			case 1:
				mask = 3;
				break;
			case 2:
				mask = 30;
				break;
			case 3:
				mask = 117;
				break;
			default:
				mask = 75;
				break;
			}
			chars[i] = (char) (mask ^ c);
		}
		messageKey = new String(chars).intern();
	}
	public MissingEntry(WDTableauAssociatif tableau, double key, int hash) {
		super(tableau, key, hash);
	}

	public MissingEntry(WDTableauAssociatif tableau, int key, int hash) {
		super(tableau, key, hash);
	}

	public MissingEntry(WDTableauAssociatif tableau, long key, int hash) {
		super(tableau, key, hash);
	}

	public MissingEntry(WDTableauAssociatif tableau, WDObjet key, int hash) {
		super(tableau, key, hash);
	}

	public MissingEntry(WDTableauAssociatif tableau, String key, int hash) {
		super(tableau, key, hash);
	}

	public MissingEntry(WDTableauAssociatif tableau, boolean key, int hash) {
		super(tableau, key, hash);
	}

	@Override
	public final WDObjet getTarget() {
		WDErreurManager.raiseError(Messages.getMessage(messageKey));

		// The caller gets null whenever raiseError returns instead of throwing.
		return null;
	}

	@Override
	protected final int getOccurrenceCount() {
		return WDTableauAssociatif.countOccurrences(owner, key, hash);
	}

	@Override
	protected final boolean isEmpty() {
		return owner.findValue(key, hash) == null;
	}

	// always adds a new element for the key
	@Override
	protected final WDObjet resolveValue() {
		WDObjet retVal = null;
		// No lookup happens here, so two writes through the same entry add two nodes for the same
		// key, both sharing this entry's key object. Each value is allocated from the owner's
		// allocator.
		retVal = ObjectFactory.create(owner.valueType, owner.allocator);

		AssocNode node = new AssocNode(key, retVal, hash);
		owner.insertNode(node);

		return retVal;
	}
}
