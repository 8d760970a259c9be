/*
 * Implements an associative array that maps keys to values with a chained hash table whose nodes
 * are also threaded, through a sentinel, into a circular doubly linked list that keeps insertion
 * order. Each lookup hashes the key for the declared key type: KeyHash.hashObjet for WDObjet keys,
 * or the hashFrom* methods for raw Java keys. It masks the hash to a bucket index, then walks the
 * bucket chain comparing the stored hash first and the key second, using keysEqual or a matches*
 * method. A missing key makes get return a new ExistingEntry, or a MissingEntry when duplicates
 * are allowed, bound to this table, the key and its hash. insertNode appends to both lists and
 * doubles the bucket array once count reaches threshold. The get(key, match) overloads pick the
 * n-th node with a given key.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.ObjectFactory;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.Debug;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDObjetBase;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.utils.ChaineUtils;
import fr.pcsoft.wdjava.core.utils.KeyHash;
import fr.pcsoft.wdjava.core.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Gestion des tableaux associatifs.
 */
public class WDTableauAssociatif extends WDObjetBase implements ITableau {

	/**
	 * Message texts indexed by position and passed to Messages.format, getMessage and getLabel;
	 * each is built once at class load by toChars followed by decrypt.
	 */
	private static final String[] texts = { decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")) };

	/**
	 * Objet de sentinelle de la liste
	 */
	private AssocNode sentinel;

	/**
	 * Table contenant tous les éléments
	 */
	AssocNode[] buckets;

	/**
	 * Number of linked nodes: insertNode increments it, unlink decrements it and clear resets it
	 * to zero.
	 */
	private int count;

	/**
	 * Count at which the next insertNode doubles buckets: 0.75 of the bucket length, or
	 * Integer.MAX_VALUE once the length reaches 2^30.
	 */
	private int threshold;

	/**
	 * Type de la clé.
	 */
	int keyType;

	/**
	 * Type de la valeur.
	 */
	int valueType;

	/**
	 * Options du tableau
	 */
	int options;

	/**
	 * Indique si les clés dupliquées sont autorisées ou non.
	 */
	private boolean allowDuplicates;

	/**
	 * Value object made from valueType and seeded with the constructor's value; it stays null when
	 * duplicates are allowed.
	 */
	WDObjet template;

	protected IWDAllocateur allocator;

	/**
	 * String keys and string values, with a requested capacity of 16, which gives 16 buckets and a
	 * threshold of 12.
	 */
	public WDTableauAssociatif() {
		this(null, WDChaine.getCodeType(), 16, WDChaine.getCodeType());
	}

	/**
	 * Capacity 0 falls back to the default 16-bucket table; the given value is copied into
	 * template.
	 */
	public WDTableauAssociatif(WDObjet value) {
		this(value, WDChaine.getCodeType(), 0, WDChaine.getCodeType());
	}

	private WDTableauAssociatif(WDObjet value, int keyType, int capacity, int valueType) {
		// Starting at 1 lets the doubling loop below land on the smallest power of two that is at
		// least limit.
		int size = 1;
		this.keyType = WDChaine.getCodeType();
		this.valueType = WDChaine.getCodeType();
		this.options = 0;
		this.allowDuplicates = false;
		this.template = null;
		this.allocator = null;
		this.count = 0;
		this.threshold = 0;
		// The sentinel carries no key or value and never sits in a bucket; it only anchors the
		// order ring.
		this.sentinel = new AssocNode(null, null, 0);
		this.options = 0;
		if ((this.options & 0x40000000) == 1073741824) {
			this.allowDuplicates = true;
			this.options -= 1073741824;
		}

		// A capacity of zero or less uses the default of 16 buckets and a threshold of 12 (16 ×
		// 0.75).
		if (capacity <= 0) {
			size = 16;
			this.threshold = 12;
		} else {
			// Capacity is clamped to between 16 and 2^30. For example, capacity 100 gives limit
			// 100; size doubles 1, 2, 4 … 128, and the threshold becomes 96.
			int limit = Math.min(Math.max(capacity, 16), 1073741824);

			// Taille arrondie à la puissance de 2 supérieure
			while (size < limit) {
				size <<= 1;
			}

			this.threshold = (int) (size * 0.75F);
		}

		// Bucket lengths built here and in insertNode are powers of two, so hash & (length - 1)
		// always yields a valid index.
		this.buckets = new AssocNode[size];
		// A key type of zero or less keeps the string default; only the listed codes are accepted,
		// and any other code raises an error and ends construction.
		if (keyType > 0) {
			switch (keyType) {
			case 1:
			case 4:
			case 5:
			case 8:
			case 9:
			case 10:
			case 12:
			case 14:
			case 16:
			case 19:
			case 24:
			case 25:
			case 26:
				this.keyType = keyType;
				break;
			default:
				WDErreurManager.raise(Messages.format(texts[12], Conversion.intToString(keyType)));
				return;
			}
		}

		// Any positive value type is accepted without a check, unlike the key type.
		if (valueType > 0) {
			this.valueType = valueType;
		}

		this.allocator = null;
		if (this.allocator != null) {
			this.template = WDObjet.NULL;
		} else if (!this.allowDuplicates) {
			// ObjectFactory builds the template from the final valueType, so it must run after
			// valueType is resolved above.
			this.template = ObjectFactory.create(this.valueType);
			if (value != null) {
				this.template.setValeur(value);
			}
		}

		// An empty ring has the sentinel linked to itself both ways; every traversal stops when it
		// comes back to the sentinel.
		this.sentinel.nextInOrder = this.sentinel.prevInOrder = this.sentinel;
	}

	/**
	 * Permet d'affecter une nouvelle valeur à partir d'une clé sous forme
	 * WDObjet.
	 * 
	 * @param value le nouvel objet.
	 * @param key la clé associée.
	 */
	private synchronized void put(WDObjet value, WDObjet key) {
		// A null value raises an error that names the calling procedure from the current call
		// context.
		if (value == null) {
			WDErreurManager.raise(
				Messages.format(
					texts[15],
					WDAppelContexte.getContexte().getCallerName()));
		}

		// The hash is computed once and handed to the entry wrapper, so the stored node's hash
		// matches what later lookups compute for the same key.
		int hash = KeyHash.hashObjet(key, options, this.keyType);
		AbstractEntry newEntry;
		// With duplicates allowed, no lookup is made, so a new node is added even when the key
		// already exists.
		if (this.allowDuplicates) {
			newEntry = new MissingEntry(this, key, hash);
		} else {
			// Without duplicates, an existing key raises a detailed error instead of being
			// overwritten.
			WDObjet val = this.findValue(key, hash);
			if (val != null) {
				WDErreurManager.raiseDetailed(Messages.getMessage(texts[14]), "", Messages.format(texts[13]));
			}

			newEntry = new ExistingEntry(this, key, hash);
		}

		// The actual storage is delegated to the entry wrapper's setValeur.
		newEntry.setValeur(value);
	}

	/**
	 * Permet de supprimer un nœud de la table.
	 * 
	 * @param node Nœud à supprimer.
	 * @param index l'index.
	 */
	private void unlink(AssocNode node, int index) {
		// Removes the node from both its bucket chain and the order ring, and decrements count.
		--this.count;
		AssocNode next = node.nextInBucket;
		AssocNode prev = node.prevInBucket;
		// A node with no predecessor is the bucket head, so the bucket slot itself must point to
		// the next node.
		if (prev == null) {
			this.buckets[index] = next;
			if (next != null) {
				next.prevInBucket = null;
			}
		} else {
			prev.nextInBucket = next;
			if (next != null) {
				next.prevInBucket = prev;
			}
		}

		// The node is spliced out of the order ring and its order links are nulled; remove()
		// restores them when a traversal still needs to step from the node.
		node.prevInOrder.nextInOrder = node.nextInOrder;
		node.nextInOrder.prevInOrder = node.prevInOrder;
		node.nextInOrder = null;
		node.prevInOrder = null;
	}

	/**
	 * Compares a stored key with a raw double according to keyType: integer types go through
	 * NumberUtils.areEqual on the truncated stored value, money and string types compare text
	 * forms, and date, time and date-time keys (24, 25, 26) raise an error because a double cannot
	 * match them.
	 */
	private boolean matchesDouble(WDObjet obj, double val) {
		boolean result = false;
		switch (this.keyType) {
		case 4:
		case 8:
			result = NumberUtils.areEqual(obj.getInt(), val);
			break;
		case 5:
		case 9:
		case 14:
			result = NumberUtils.areEqual(obj.getLong(), val);
			break;
		case 10:
			result = obj.getMonetaire().toString().equals(String.valueOf(val));
			break;
		case 12:
		case 13:
			result = NumberUtils.areEqual(obj.getDouble(), val);
			break;
		case 16:
		case 19:
			result = obj.getString().equals(String.valueOf(val));
			break;
		case 24:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[7])));
			break;
		case 25:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[6])));
			break;
		case 26:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[1])));
			break;
		default:
			result = obj.opEgal(val);
		}

		return result;
	}

	/**
	 * Same dispatch as matchesDouble for a long, but integer key types use exact equality.
	 */
	private boolean matchesLong(WDObjet obj, long val) {
		boolean result = false;
		switch (this.keyType) {
		case 4:
		case 8:
			if (obj.getInt() == val) {
				result = true;
			}
			break;
		case 5:
		case 9:
		case 14:
			if (obj.getLong() == val) {
				result = true;
			}
			break;
		case 10:
			result = obj.getMonetaire().toString().equals(String.valueOf(val));
			break;
		case 12:
		case 13:
			result = NumberUtils.areEqual(obj.getDouble(), val);
			break;
		case 16:
		case 19:
			result = obj.getString().equals(String.valueOf(val));
			break;
		case 24:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[7])));
			break;
		case 25:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[6])));
			break;
		case 26:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[1])));
			break;
		default:
			result = obj.opEgal(val);
		}

		return result;
	}

	/**
	 * Converts the text to the key's type before comparing, so with integer keys the string "42"
	 * matches a stored 42.
	 */
	private boolean matchesString(WDObjet obj, String text) {
		boolean result = true;
		switch (this.keyType) {
		case 4:
		case 8:
			if (obj.getInt() != Conversion.toInt(text)) {
				result = false;
			}
			break;
		case 5:
		case 9:
		case 14:
			if (obj.getLong() != Conversion.toLong(text)) {
				result = false;
			}
			break;
		case 10:
			result = obj.getMonetaire().compareTo(BigDecimal.valueOf(Conversion.toDouble(text))) == 0;
			break;
		case 12:
		case 13:
			result = NumberUtils.areEqual(obj.getDouble(), Conversion.toDouble(text));
			break;
		case 16:
		case 19:
			// Positive options select the ChaineUtils comparison flags, for example for
			// case-insensitive matching; otherwise the strings must be exactly equal.
			if (this.options > 0) {
				if (ChaineUtils.compare(obj.getString(), text, this.options) != 0) {
					result = false;
				}
			} else {
				result = obj.getString().equals(text);
			}
			break;
		case 24:
			// Text longer than 8 characters is cut to its first 8 before it is compared with
			// getDate(); times are cut to 9 characters and date-times to 17.
			if (text.length() > 8) {
				text = text.substring(0, 8);
			}

			result = obj.getDate().equals(text);
			break;
		case 25:
			if (text.length() > 9) {
				text = text.substring(0, 9);
			}

			result = obj.getHeure().equals(text);
			break;
		case 26:
			if (text.length() > 17) {
				text = text.substring(0, 17);
			}

			result = obj.getDateHeure().equals(text);
			break;
		default:
			result = obj.opEgal(text);
		}

		return result;
	}

	/**
	 * Booleans are matched as integers: true as 1, false as 0.
	 */
	private boolean matchesBoolean(WDObjet obj, boolean val) {
		return this.matchesInt(obj, val ? 1 : 0);
	}

	/**
	 * Raw-key hashing must agree with KeyHash.hashObjet for a stored key of the same value and
	 * type, because every lookup rejects a node whose stored hash differs. For example, with
	 * keyType 8 the double 3.7 is truncated and hashed as hashInt(3).
	 */
	private int hashFromDouble(double value) {
		int result;
		switch (this.keyType) {
		case 1:
			result = KeyHash.hashBoolean(value != 0.0D);
			break;
		case 8:
			result = KeyHash.hashInt((int) value);
			break;
		case 9:
			result = KeyHash.hashLong((long) value);
			break;
		case 12:
			result = KeyHash.hashDouble(value);
			break;
		// These key codes are all hashed as text, using the table's string options.
		case 16:
		case 19:
		case 21:
		case 22:
		case 23:
		case 28:
			result = KeyHash.hashString(String.valueOf(value), this.options);
			break;
		// Date and time key types hash the string form of the converted value with options 0,
		// matching how hashFromString treats those types.
		case 24:
			result = KeyHash.hashString((new WDDate(value)).getString(), 0);
			break;
		case 25:
			result = KeyHash.hashString((new WDHeure(value)).getString(), 0);
			break;
		case 26:
			result = KeyHash.hashString((new WDDateHeure(value)).getString(), 0);
			break;
		case 27:
			result = KeyHash.hashString((new WDDuree(value)).getString(), 0);
			break;
		default:
			result = KeyHash.hashDouble(value);
		}

		return result;
	}

	/**
	 * With keyType 9 the int is widened and hashed as a long; with keyType 12 it is hashed as a
	 * double.
	 */
	private int hashFromInt(int value) {
		int result;
		switch (this.keyType) {
		case 1:
			result = KeyHash.hashBoolean(value != 0);
			break;
		case 8:
			result = KeyHash.hashInt(value);
			break;
		case 9:
			result = KeyHash.hashLong(value);
			break;
		case 12:
			result = KeyHash.hashDouble(value);
			break;
		case 16:
		case 19:
		case 21:
		case 22:
		case 23:
		case 28:
			result = KeyHash.hashString(String.valueOf(value), this.options);
			break;
		case 24:
			result = KeyHash.hashString((new WDDate(value)).getString(), 0);
			break;
		case 25:
			result = KeyHash.hashString((new WDHeure(value)).getString(), 0);
			break;
		case 26:
			result = KeyHash.hashString((new WDDateHeure(value)).getString(), 0);
			break;
		case 27:
			result = KeyHash.hashString((new WDDuree(value)).getString(), 0);
			break;
		default:
			result = KeyHash.hashInt(value);
		}

		return result;
	}

	/**
	 * With keyType 8 the long is cast to int, so 4294967297L hashes like 1.
	 */
	private int hashFromLong(long value) {
		int result;
		switch (this.keyType) {
		case 1:
			result = KeyHash.hashBoolean(value != 0);
			break;
		case 8:
			result = KeyHash.hashInt((int) value);
			break;
		case 9:
			result = KeyHash.hashLong(value);
			break;
		case 12:
			result = KeyHash.hashDouble(value);
			break;
		case 16:
		case 19:
		case 21:
		case 22:
		case 23:
		case 28:
			result = KeyHash.hashString(String.valueOf(value), this.options);
			break;
		case 24:
			result = KeyHash.hashString((new WDDate(value)).getString(), 0);
			break;
		case 25:
			result = KeyHash.hashString((new WDHeure(value)).getString(), 0);
			break;
		case 26:
			result = KeyHash.hashString((new WDDateHeure(value)).getString(), 0);
			break;
		case 27:
			result = KeyHash.hashString(new WDDuree(value).getString(), 0);
			break;
		default:
			result = KeyHash.hashLong(value);
		}

		return result;
	}

	/**
	 * Numeric key types hash true as 1 and false as 0, in their own width.
	 */
	private int hashFromBoolean(boolean value) {
		int result;
		switch (this.keyType) {
		case 1:
			result = KeyHash.hashBoolean(value);
			break;
		case 8:
			result = KeyHash.hashInt(value ? 1 : 0);
			break;
		case 9:
			result = KeyHash.hashLong(value ? 1L : 0L);
			break;
		case 12:
			result = KeyHash.hashDouble(value ? 1.0D : 0.0D);
			break;
		case 16:
		case 19:
		case 21:
		case 22:
		case 23:
		case 28:
			result = KeyHash.hashString(value ? "" : "", this.options);
			break;
		case 24:
			result = KeyHash.hashString((new WDDate(value)).getString(), 0);
			break;
		case 25:
			result = KeyHash.hashString((new WDHeure(value)).getString(), 0);
			break;
		case 26:
			result = KeyHash.hashString((new WDDateHeure(value)).getString(), 0);
			break;
		case 27:
			result = KeyHash.hashString((new WDDuree(value ? 1 : 0)).getString(), 0);
			break;
		default:
			result = KeyHash.hashBoolean(value);
		}

		return result;
	}

	/**
	 * The text is parsed into the key type before hashing, so "7" for an integer key hashes like
	 * the int 7. Money (10) and real (12) keys both go through hashDouble.
	 */
	private int hashFromString(String value) {
		int result;
		switch (this.keyType) {
		case 1:
			result = KeyHash.hashBoolean(Conversion.toBoolean(value));
			break;
		case 8:
			result = KeyHash.hashInt(Conversion.toInt(value));
			break;
		case 9:
			result = KeyHash.hashLong(Conversion.toLong(value));
			break;
		case 10:
		case 12:
			result = KeyHash.hashDouble(Conversion.toDouble(value));
			break;
		case 16:
		case 19:
		case 21:
		case 22:
		case 23:
		case 28:
			result = KeyHash.hashString(value, this.options);
			break;
		case 24:
			result = KeyHash.hashString(value, 0);
			break;
		case 25:
			result = KeyHash.hashString(value, 0);
			break;
		case 26:
			result = KeyHash.hashString(value, 0);
			break;
		case 27:
			result = KeyHash.hashString(value, 0);
			break;
		default:
			result = KeyHash.hashString(value, 0);
		}

		return result;
	}

	/**
	 * Compte les éléments dont la clé correspond à celle donnée.
	 */
	static int countOccurrences(WDTableauAssociatif table, WDObjet key, int hash) {
		// A hash of -1 means "not yet computed"; it is then derived from the key here.
		if (hash == -1) {
			hash = KeyHash.hashObjet(key, table.options, table.keyType);
		}

		// Subtraction binds tighter than &, so this is (length - 1) & hash: with 16 buckets, hash
		// 37 gives index 5.
		int index = table.buckets.length - 1 & hash;
		AssocNode entry = table.buckets[index];
		int matchCount = 0;

		// Every node in the bucket is checked, so duplicate keys are all counted.
		for (; entry != null; entry = entry.nextInBucket) {
			if (entry.hash == hash && table.keysEqual(entry.key, key)) {
				++matchCount;
			}
		}

		return matchCount;
	}

	/**
	 * Returns null instead of the sentinel once the end of the order ring is reached.
	 */
	private AssocNode nextInOrder(AssocNode node) {
		node = node.nextInOrder;
		return node == this.sentinel ? null : node;
	}

	/**
	 * Integer raw keys can match date and time keys through dateFromInt and heureFromInt;
	 * date-time keys (26) raise an error instead.
	 */
	private boolean matchesInt(WDObjet obj, int val) {
		boolean result = false;
		switch (this.keyType) {
		case 4:
		case 8:
			if (obj.getInt() == val) {
				result = true;
			}
			break;
		case 5:
		case 9:
		case 14:
			if (obj.getLong() == val) {
				result = true;
			}
			break;
		case 10:
			result = obj.getMonetaire().toString().equals(String.valueOf(val));
			break;
		case 12:
		case 13:
			result = NumberUtils.areEqual(obj.getDouble(), val);
			break;
		case 16:
		case 19:
			result = obj.getString().equals(String.valueOf(val));
			break;
		case 24:
			result = obj.getDate().equals(Conversion.formatDate(Conversion.dateFromInt(val)));
			break;
		case 25:
			result = obj.getHeure().equals(Conversion.formatHeure(Conversion.heureFromInt(val)));
			break;
		case 26:
			WDErreurManager.raise(Messages.format(texts[0], this.getNomType(), Messages.getLabel(texts[1])));
			break;
		default:
			result = obj.opEgal(val);
		}

		return result;
	}

	/**
	 * An identical reference is always equal; otherwise the comparison follows keyType, for
	 * example integer values for codes 4 and 8, or text with the options flags for string keys.
	 */
	private boolean keysEqual(WDObjet first, WDObjet second) {
		boolean result = true;
		if (first != second) {
			switch (this.keyType) {
			case 4:
			case 8:
				if (first.getInt() != second.getInt()) {
					result = false;
				}
				break;
			case 5:
			case 9:
			case 14:
				if (first.getLong() != second.getLong()) {
					result = false;
				}
				break;
			case 10:
				result = first.getMonetaire().equals(second.getMonetaire());
				break;
			case 12:
			case 13:
				result = NumberUtils.areEqual(first.getDouble(), second.getDouble());
				break;
			case 16:
			case 19:
				if (this.options > 0) {
					if (ChaineUtils.compare(first.getString(), second.getString(), this.options) != 0) {
						result = false;
					}
				} else {
					result = first.getString().equals(second.getString());
				}
				break;
			case 24:
				result = first.getDate().equals(second.getDate());
				break;
			case 25:
				result = first.getHeure().equals(second.getHeure());
				break;
			case 26:
				result = first.getDateHeure().equals(second.getDateHeure());
				break;
			default:
				result = first.opEgal(second);
			}
		}

		return result;
	}

	/**
	 * Returns the stored value of the first node whose hash and key match, or null when none does;
	 * -1 asks for the hash to be computed.
	 */
	final WDObjet findValue(WDObjet key, int hash) {
		if (hash == -1) {
			hash = KeyHash.hashObjet(key, this.options, this.keyType);
		}

		int index = hash & this.buckets.length - 1;

		for (AssocNode entry = this.buckets[index]; entry != null; entry = entry.nextInBucket) {
			if (entry.hash == hash && this.keysEqual(entry.key, key)) {
				return entry.value;
			}
		}

		return null;
	}

	/**
	 * Permet d'insérer un nœud à la fin de la table de hashage.
	 * 
	 * @param node Le nœud à insérer.
	 */
	final void insertNode(AssocNode node) {
		// Nodes are appended at the bucket tail, so within a bucket, duplicate keys keep insertion
		// order; the get(key, match) overloads rely on this to pick the n-th duplicate.
		int hash = node.hash;
		int mask = this.buckets.length - 1;
		int bucketIndex = hash & mask;
		AssocNode currentEntry = this.buckets[bucketIndex];
		if (currentEntry == null) {
			this.buckets[bucketIndex] = node;
		} else {

			while (currentEntry.nextInBucket != null) {
				currentEntry = currentEntry.nextInBucket;
			}

			currentEntry.nextInBucket = node;
			node.prevInBucket = currentEntry;
		}

		// Linking just before the sentinel makes the node the last one in iteration order.
		node.nextInOrder = this.sentinel;
		node.prevInOrder = this.sentinel.prevInOrder;
		node.prevInOrder.nextInOrder = node;
		node.nextInOrder.prevInOrder = node;
		// The post-increment compares the count before this insert: with 16 buckets and threshold
		// 12, the 13th insert sees 12 >= 12 and grows the table to 32 buckets with threshold 24.
		if (this.count++ >= this.threshold) {
			int newSize = this.buckets.length * 2;
			// At 2^30 buckets the table stops growing, and the threshold is raised so this check
			// never fires again.
			if (this.buckets.length == 1073741824) {
				this.threshold = Integer.MAX_VALUE;
			} else {
				AssocNode[] table = new AssocNode[newSize];

				for (int i = 0; i < this.buckets.length; ++i) {
					AssocNode entry = this.buckets[i];
					if (entry != null) {
						this.buckets[i] = null;

						int slot;
						AssocNode nextEntry;
						// Each node moves to hash & (newSize - 1), which is either its old index
						// or the old index plus the old length. Appending at the new tail keeps
						// the relative order within each bucket.
						do {
							nextEntry = entry.nextInBucket;
							slot = entry.hash & newSize - 1;
							entry.nextInBucket = null;
							currentEntry = table[slot];
							if (currentEntry == null) {
								table[slot] = entry;
								entry.prevInBucket = null;
							} else {
								while (currentEntry.nextInBucket != null) {
									currentEntry = currentEntry.nextInBucket;
								}

								currentEntry.nextInBucket = entry;
								entry.prevInBucket = currentEntry;
							}

							entry = nextEntry;
						} while (nextEntry != null);
					}
				}

				this.buckets = table;
				this.threshold = (int) (newSize * 0.75F);
			}
		}

	}

	/**
	 * The first node in insertion order, or null when the ring is empty.
	 */
	private AssocNode firstNode() {
		return this.sentinel.nextInOrder != this.sentinel ? this.sentinel.nextInOrder : null;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, then interns the
	 * resulting string.
	 */
	private static String decrypt(char[] chars) {
		int length = chars.length;

		for (int index = 0; length > index; ++index) {
			char current = chars[index];

			byte key;
			switch (index % 5) {
			case 0:
				key = 20;
				break;
			case 1:
				key = 78;
				break;
			case 2:
				key = 50;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 30;
			}

			chars[index] = (char) (current ^ key);
		}

		return (new String(chars)).intern();
	}

	/**
	 * Applies an extra XOR to single-character input before decrypt processes it.
	 */
	private static char[] toChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 30;
		}

		return chars;
	}

	/**
	 * Calling by index is not supported; an error naming the type is raised, and 0 is returned if
	 * raise returns.
	 */
	@Override
	public final int invoke(int index, WDObjet[] args) {
		WDErreurManager.raiseMessages(new String[] { Messages.format(texts[3], this.getNomType()) });
		return 0;
	}

	@Override
	public final long getKeyAt(int index) {
		return this.size();
	}

	/**
	 * Converts the 0-based index to getValueByKey's 1-based position, so getAt(0) yields the first
	 * value in insertion order.
	 */
	@Override
	public final WDObjet getAt(long index) {
		return this.getValueByKey(1L + index);
	}

	@Override
	public final WDObjet getByName(String name) {
		// Member access by name is a plain string-key lookup, with the same missing-key behavior
		// as get(String).
		return this.get(name);
	}

	/**
	 * Iteration is delegated to AssociatifCursor, which receives this table together with the loop
	 * variables, filter criterion, direction and copy flag.
	 */
	@Override
	public final IWDParcours createIterator(WDObjet variable, WDObjet variable2, WDObjet variable3, WDObjet critere,
			boolean ascendant, boolean copie) {
		return new AssociatifCursor(this, variable, variable2, variable3, critere, ascendant, copie);
	}

	/**
	 * With a key, walks the bucket backwards to the previous node with the same key; without one,
	 * returns the previous node in insertion order, or null at the start.
	 */
	public final AssocNode findPrevNode(AssocNode node, WDObjet key, int hash) {
		AssocNode result = null;
		if (key != null) {
			for (result = node.prevInBucket; result != null; result = result.prevInBucket) {
				if (result.hash == hash && this.keysEqual(result.key, key)) {
					return result;
				}
			}

			return null;
		} else {
			node = node.prevInOrder;
			if (node != this.sentinel) {
				result = node;
			}

			return result;
		}
	}

	@Override
	public final synchronized void clear() {
		// Resetting the sentinel and nulling every bucket drops all nodes at once; the bucket
		// length and threshold are kept.
		this.sentinel.nextInOrder = this.sentinel.prevInOrder = this.sentinel;

		for (int i = 0; i < this.buckets.length; ++i) {
			this.buckets[i] = null;
		}

		this.count = 0;
	}

	@Override
	public final synchronized void remove(WDObjet obj) {
		AssocNode node;
		// A void argument means "delete the current element" of a traversal over this table that
		// is running in the current call context; any other traversal, or none, raises an error.
		if (obj.isVoid()) {
			node = null;
			IWDParcours parcours = WDAppelContexte.getContexte().getCurrentParcours();
			if (parcours == null || parcours.getSource() != this
					|| (node = (AssocNode) parcours.getElementCourant()) == null) {
				WDErreurManager.raise(Messages.getMessage(texts[2]));
			} else {
				// The order links are restored after unlink so the cursor can still step from the
				// removed node to its neighbors.
				AssocNode savedNext = node.nextInOrder;
				AssocNode savedPrev = node.prevInOrder;
				this.unlink(node, node.hash & this.buckets.length - 1);
				node.nextInOrder = savedNext;
				node.prevInOrder = savedPrev;
				return;
			}
		}

		// Removal by key: without duplicates it stops after the first match; with duplicates it
		// removes every node with that key.
		int hash = KeyHash.hashObjet(obj, this.options, this.keyType);
		int bucketIndex = hash & this.buckets.length - 1;
		node = this.buckets[bucketIndex];

		boolean searching = true;
		while (searching && node != null) {
			// The next node is read before a possible unlink so the walk can go on past the
			// removed node.
			AssocNode next = node.nextInBucket;
			if (node.hash == hash && this.keysEqual(node.key, obj)) {
				this.unlink(node, bucketIndex);
				if (!this.allowDuplicates) {
					searching = false;
				}
			}

			node = next;
		}

	}

	@Override
	public final synchronized void copyFrom(ITableau table) {
		// The source must be associative and share key type, value type and flags; each mismatch
		// raises an error.
		if (!table.isTableauAssociatif()) {
			WDErreurManager.raise(Messages.getMessage(texts[4]));
		}

		WDTableauAssociatif source = (WDTableauAssociatif) table;
		if (source.keyType != this.keyType || source.valueType != this.valueType || source.getFlags() != this.getFlags()) {
			WDErreurManager.raise(Messages.getMessage(texts[5]));
		}

		// The target is emptied, then each source pair is re-added through put in the source's
		// insertion order.
		this.clear();

		for (AssocNode node = source.sentinel.nextInOrder; node != null && node != source.sentinel; node = node.nextInOrder) {
			this.put(node.value, node.key);
		}

	}

	@Override
	public final void fillKeys(int[] keys, int index) {
		// Only logs an error through Debug; no keys are written.
		Debug.error(texts[23]);
	}

	public final int getValueType() {
		return this.valueType;
	}

	@Override
	public final int indexOf(WDObjet value) {
		// Searching by value is not supported and raises the same error as invoke.
		WDErreurManager.raiseMessages(new String[] { Messages.format(texts[3], this.getNomType()) });
		return 0;
	}

	/**
	 * Position is 1-based and follows insertion order: position 3 starts at the first node and
	 * advances twice. A position of zero or less, or one past the end, returns null.
	 */
	@Override
	public final WDObjet getValueByKey(long position) {
		WDObjet result = null;
		if (position > 0L) {
			AssocNode node = this.firstNode();
			for (; position > 1L; --position) {
				if (node == null) {
					return result;
				}

				node = this.nextInOrder(node);
			}

			if (node != null) {
				result = node.value;
			}
		}

		return result;
	}

	/**
	 * With a key, finds the next node in the bucket with the same key; without one, returns the
	 * next node in insertion order.
	 */
	public final AssocNode findNextNode(AssocNode node, WDObjet key, int hash) {
		if (key != null) {
			for (node = node.nextInBucket; node != null; node = node.nextInBucket) {
				if (node.hash == hash && this.keysEqual(node.key, key)) {
					return node;
				}
			}

			return null;
		} else {
			return this.nextInOrder(node);
		}
	}

	/**
	 * With a key, returns the first matching node in the bucket; a null key returns the first node
	 * in insertion order.
	 */
	public final AssocNode findNode(WDObjet key, int hash) {
		AssocNode node;
		if (key != null) {
			int index = hash & this.buckets.length - 1;

			for (node = this.buckets[index]; node != null; node = node.nextInBucket) {
				if (node.hash == hash && this.keysEqual(node.key, key)) {
					return node;
				}
			}

			return null;
		} else {
			node = this.firstNode();
			return node;
		}
	}

	/**
	 * With a key, returns the last matching node in bucket order; without one, returns the tail of
	 * the order ring, or null when the table is empty.
	 */
	public final AssocNode findLastNode(WDObjet key, int hash) {
		AssocNode result = null;
		if (key != null) {
			int index = hash & this.buckets.length - 1;

			for (AssocNode node = this.buckets[index]; node != null; node = node.nextInBucket) {
				if (node.hash == hash && this.keysEqual(node.key, key)) {
					result = node;
				}
			}

			return result;
		} else {
			if (this.sentinel.prevInOrder != this.sentinel) {
				result = this.sentinel.prevInOrder;
			}

			return result;
		}
	}

	@Override
	public final boolean isAssociative() {
		return true;
	}

	@Override
	public final synchronized long size() {
		return this.count;
	}

	@Override
	public final boolean isEmpty() {
		return this.count == 0;
	}

	@Override
	public final int getCount() {
		return 1;
	}

	public final int getKeyType() {
		return this.keyType;
	}

	@Override
	public final long getMaxKey() {
		return this.size();
	}

	/**
	 * Puts the duplicates bit 0x40000000 back into the options, so copyFrom treats tables that
	 * differ only in duplicate policy as incompatible.
	 */
	public final int getFlags() {
		int flags = this.options;
		if (this.allowDuplicates) {
			flags += 1073741824;
		}

		return flags;
	}

	/**
	 * Without duplicates, an existing key returns its stored value object directly; a missing key,
	 * or any key when duplicates are allowed, returns a new entry wrapper.
	 */
	@Override
	public WDObjet get(WDObjet key) {
		int hash = KeyHash.hashObjet(key, this.options, this.keyType);
		WDObjet result;
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;

			for (AssocNode entry = this.buckets[index]; entry != null; entry = entry.nextInBucket) {
				if (entry.hash == hash && this.keysEqual(entry.key, key)) {
					return entry.value;
				}
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	/**
	 * match is 1-based because matchCount is incremented before the test. With two nodes keyed 5
	 * and match 3, the walk ends with matchCount 2 and raises an error reporting 2 and 3. No match
	 * at all raises a different error. A match of zero or less never equals matchCount, so it
	 * always ends in an error.
	 */
	@Override
	public WDObjet get(int key, int match) {
		int hash = this.hashFromInt(key);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.matchesInt(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * Same n-th-match walk as get(int, match), but the key is hashed with hashObjet and compared
	 * with keysEqual.
	 */
	@Override
	public WDObjet get(WDObjet key, int match) {
		int hash = KeyHash.hashObjet(key, this.options, this.keyType);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.keysEqual(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * Same n-th-match walk for a double key, using hashFromDouble and matchesDouble.
	 */
	@Override
	public WDObjet get(double key, int match) {
		int hash = this.hashFromDouble(key);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.matchesDouble(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * An int key is hashed by hashFromInt and compared with matchesInt. The resulting wrapper
	 * carries that raw int as its key.
	 */
	@Override
	public WDObjet get(int key) {
		int hash = this.hashFromInt(key);
		WDObjet result;
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;

			for (AssocNode entry = this.buckets[index]; entry != null; entry = entry.nextInBucket) {
				if (entry.hash == hash && this.matchesInt(entry.key, key)) {
					result = entry.value;
					return result;
				}
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	/**
	 * Same n-th-match walk for a long key, using hashFromLong and matchesLong.
	 */
	@Override
	public WDObjet get(long key, int match) {
		int hash = this.hashFromLong(key);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.matchesLong(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * A long key follows the same found-or-wrapper rule as get(WDObjet).
	 */
	@Override
	public WDObjet get(long key) {
		WDObjet result;
		int hash = this.hashFromLong(key);
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;
			AssocNode entry = this.buckets[index];

			while (entry != null) {
				if (entry.hash == hash && this.matchesLong(entry.key, key)) {
					result = entry.value;
					return result;
				}

				entry = entry.nextInBucket;
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	/**
	 * Same n-th-match walk for a boolean key, using hashFromBoolean and matchesBoolean.
	 */
	@Override
	public WDObjet get(boolean key, int match) {
		int hash = this.hashFromBoolean(key);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.matchesBoolean(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * A boolean key follows the same found-or-wrapper rule as get(WDObjet).
	 */
	@Override
	public WDObjet get(boolean key) {
		WDObjet result;
		int hash = this.hashFromBoolean(key);
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;
			AssocNode entry = this.buckets[index];

			while (entry != null) {
				if (entry.hash == hash && this.matchesBoolean(entry.key, key)) {
					result = entry.value;
					return result;
				}

				entry = entry.nextInBucket;
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	/**
	 * Same n-th-match walk for a string key, parsed into the key type through hashFromString and
	 * matchesString.
	 */
	@Override
	public WDObjet get(String key, int match) {
		int hash = this.hashFromString(key);
		int index = hash & this.buckets.length - 1;
		AssocNode entry = this.buckets[index];
		int matchCount = 0;
		WDObjet result = null;

		while (entry != null) {
			if (entry.hash == hash && this.matchesString(entry.key, key)) {
				++matchCount;
				result = entry.value;
				if (match == matchCount) {
					return result;
				}
			}

			entry = entry.nextInBucket;
		}

		if (result == null) {
			WDErreurManager.raise(Messages.getMessage(texts[18]));
		} else {
			WDErreurManager.raise(Messages.format(texts[17], String.valueOf(matchCount), String.valueOf(match)));
		}

		return null;
	}

	/**
	 * A string key follows the same found-or-wrapper rule as get(WDObjet).
	 */
	@Override
	public WDObjet get(String key) {
		WDObjet result;
		int hash = this.hashFromString(key);
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;
			AssocNode entry = this.buckets[index];

			while (entry != null) {
				if (entry.hash == hash && this.matchesString(entry.key, key)) {
					result = entry.value;
					return result;
				}

				entry = entry.nextInBucket;
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	/**
	 * A double key follows the same found-or-wrapper rule as get(WDObjet).
	 */
	@Override
	public WDObjet get(double key) {
		WDObjet result;
		int hash = this.hashFromDouble(key);
		if (!this.allowDuplicates) {
			int index = hash & this.buckets.length - 1;
			AssocNode entry = this.buckets[index];

			while (entry != null) {
				if (entry.hash == hash && this.matchesDouble(entry.key, key)) {
					result = entry.value;
					return result;
				}

				entry = entry.nextInBucket;
			}

			result = new ExistingEntry(this, key, hash);
		} else {
			result = new MissingEntry(this, key, hash);
		}

		return result;
	}

	@Override
	public WDObjet getClone() {
		// The superclass clone shares node structures, so a fresh sentinel and bucket array of the
		// same length are built. Each node is copied with its links cleared and re-inserted in
		// order, which keeps iteration order in the clone.
		WDTableauAssociatif clone = (WDTableauAssociatif) super.getClone();
		clone.sentinel = new AssocNode(null, null, 0);
		clone.buckets = new AssocNode[this.buckets.length];
		clone.sentinel.nextInOrder = clone.sentinel.prevInOrder = clone.sentinel;

		for (AssocNode node = this.sentinel.nextInOrder; node != this.sentinel; node = node.nextInOrder) {
			AssocNode copy = node.copy();
			copy.prevInBucket = copy.nextInBucket = copy.nextInOrder = copy.prevInOrder = null;
			clone.insertNode(copy);
		}

		return clone;
	}

	@Override
	public WDObjet getElement(String name) {
		// Named sub-elements are not supported and raise an error.
		WDErreurManager.raise(Messages.getMessage(texts[22]));
		return null;
	}

	@Override
	public String getNomType() {
		return Messages.getLabel(texts[20]);
	}

	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(this.size());
	}

	@Override
	public int getTypeVar() {
		return TypeNames.TABLEAU_ASSOCIATIF;
	}

	@Override
	public WDObjet getValeur() {
		return this;
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(this.size() == 0L);
	}

	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public boolean isTableau() {
		return true;
	}

	@Override
	public boolean isTableauAssociatif() {
		return true;
	}

	@Override
	public void razVariable() {
	}

	/**
	 * Clears the links of each bucket's head node, then drops the sentinel, buckets, template and
	 * allocator references.
	 */
	@Override
	public void release() {
		if (this.count != 0) {
			int length = this.buckets.length;

			for (int i = 0; i < length; ++i) {
				AssocNode node = this.buckets[i];
				if (node != null) {
					node.prevInBucket = null;
					node.nextInBucket = null;
					node.prevInOrder = null;
					node.nextInOrder = null;
				}
			}

			this.threshold = 12;
			this.buckets = new AssocNode[this.threshold];
			this.sentinel.prevInOrder = this.sentinel.nextInOrder = this.sentinel;
		}

		this.allocator = null;
		this.sentinel = null;
		this.buckets = null;
		this.template = null;
	}

	@Override
	public void setValeur(WDObjet value) {
		// Accepts a series of two-column rows, each row holding a key then a value, or another
		// associative array to copy; anything else raises an error.
		int i = 0;
		WDSerie serie = value.checkType(WDSerie.class);
		if (serie != null) {
			// Unreported dimensions stay at -1; a getDimensions failure leaves valid false, and
			// either case leads to the error below.
			int[] dimensions = new int[10];
			Arrays.fill(dimensions, -1);
			boolean valid = false;

			try {
				serie.getDimensions(dimensions, 0, true);
				valid = true;
			} catch (WDException ignored) {
			}

			// dimensions[1] is the column count, which must be exactly 2 (key and value).
			if (dimensions[1] != 2 || !valid) {
				WDErreurManager.raise(Messages.getMessage(texts[21]));
			}

			WDObjet[] elements = serie.getElements();

			for (; i < elements.length; ++i) {
				WDObjet element = elements[i];
				// Elements that are not series are skipped, as are rows with fewer than two items.
				if (element.isSerie()) {
					WDObjet[] pair = ((WDSerie) element).getElements();

					// Chaque sous-série contient la clé puis la valeur
					if (pair.length >= 2) {
						this.put(pair[1], pair[0]);
					}
				}
			}
		} else {
			// A non-series value must be an associative array; copyFrom then checks that types and
			// flags match.
			WDTableauAssociatif associatif = value.checkType(WDTableauAssociatif.class);
			if (associatif != null) {
				this.copyFrom(associatif);
			} else {
				WDErreurManager.raise(Messages.getMessage(texts[19]));
			}
		}
	}
}
