/*
 * Range traversal tied to an array owner that adds two checks after those of RangeTraversal. The
 * owner must be associative, and the loop variable must have exactly the owner's value type. A
 * failed check is reported through WDErreurManager.raiseError with a message looked up from
 * messageKeys.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.range.RangeTraversal;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

final class CheckedTraversal extends RangeTraversal {
	/**
	 * Index 0 is the message for a variable type mismatch, formatted with the value type's name;
	 * index 1 is the one for a non-associative owner.
	 */
	private static final String[] messageKeys = { decodeChars(prepareChars("")),
			decodeChars(prepareChars("")) };

	private static String decodeChars(char[] encoded) {
		int length = encoded.length;
		for (int i = 0; length > i; i++) {
			int separator = 0;
			int slot = i % 5;
			char c = encoded[i];
			switch (slot) {
			case 0:
				separator = 24;
				break;
			case 1:
				separator = 75;
				break;
			case 2:
				separator = 122;
				break;
			case 3:
				separator = 65;
				break;
			default:
				separator = 118;
				break;
			}
			encoded[i] = (char) (c ^ separator);
		}

		return new String(encoded).intern();
	}

	private static char[] prepareChars(String props) {
		char[] result = props.toCharArray();
		if (result.length == 1) {
			result[0] ^= 118;
		}

		return result;
	}

	final TableauBase owner;

	CheckedTraversal(TableauBase owner, Traversable source, WDObjet start,
			WDObjet end, WDObjet step, boolean oneWay, boolean caseSensitive) {
		super(source, start, end, step, oneWay, caseSensitive);
		this.owner = owner;
	}

	@Override
	protected final void checkCollection() {
		// The base check runs first, so any error it raises comes before the associativity error.
		super.checkCollection();
		if (!owner.isAssociative()) {
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[1]));
		}
	}

	@Override
	protected final void checkVariable() {
		super.checkVariable();
		if (owner.getValueType() != variable.getTypeVar()) {
			WDErreurManager.raiseError(Messages.formatMessage(messageKeys[0],
					TypeNames.getName(owner.getValueType())));
		}
	}
}
