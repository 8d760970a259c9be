/*
 * Element reader that returns the value of one reflected field of the given element, cast to
 * WDObjet.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;

final class FieldReader implements ElementReader {
	private static final String messageKey;

	static {
		char[] array = "".toCharArray();
		if (array.length == 1) {
			array[0] ^= 81;
		}
		int n = array.length;
		for (int i = 0; n > i; ++i) {
			final char c = array[i];
			int n2 = 0;
			switch (i % 5) {
			case 0:
				n2 = 98;
				break;
			case 1:
				n2 = 123;
				break;
			case 2:
				n2 = 16;
				break;
			case 3:
				n2 = 77;
				break;
			default:
				n2 = 81;
				break;
			}
			array[i] = (char) (n2 ^ c);
		}
		messageKey = new String(array).intern();
	}
	final WDTableauSimple owner;
	final Field member;

	FieldReader(WDTableauSimple tableau, Field field) {
		owner = tableau;
		member = field;
	}

	@Override
	public final WDObjet read(WDObjet element) {
		WDObjet retVal = null;
		try {
			// A null element on an instance field makes Field.get throw NullPointerException, and
			// a non-WDObjet value makes the cast throw ClassCastException. Neither is caught; only
			// IllegalAccessException is logged, and it turns into a null result.
			retVal = (WDObjet) member.get(element);
		} catch (IllegalAccessException e) {
			DebugLog.logError(messageKey, e);
		}

		return retVal;
	}
}
