/*
 * Walks the nodes of a WDTableauAssociatif, optionally keeping only those that match a search
 * criterion. The criterion's hash is computed once in the constructor and passed to every lookup
 * on the owner. findFirst or findLast places the cursor on a node, and findNext and findPrevious
 * then move on from that current node. In copy mode each found node is replaced by its copy before
 * it is kept. assignValues writes the current key and rank into the loop variables, and
 * finParcours writes the current value and unregisters the cursor from the call context that
 * register added it to.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.AbstractParcours;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.search.SearchModes;

final class AssociatifCursor extends AbstractParcours
{
	/**
	 * Message keys used by checkTypes and by the current-node assertions, built once when the
	 * class loads through toChars and decrypt.
	 */
	private static final String[] texts = { decrypt(toChars("")),decrypt(toChars("")) };

	final WDTableauAssociatif owner;
	
	/**
	 * Stays 0 when there is no criterion; otherwise it is derived from the criterion together with
	 * the owner's flags and key type.
	 */
	private int criteriaHash;

	/**
	 * Null until findFirst or findLast succeeds; findNext and findPrevious step from it, and
	 * release clears it.
	 */
	private AssocNode	current;

	AssociatifCursor(WDTableauAssociatif source,WDObjet variable,WDObjet variable2,WDObjet variable3,WDObjet critere,boolean ascendant,boolean copie) {
		super(variable,variable2,variable3,critere,ascendant,copie);
		owner = source;
		
		criteriaHash = 0;
		current = null;
		
		if(criteria != null)
			criteriaHash = SearchModes.compute(criteria,source.getFlags(),source.getKeyType());
	}
	
	private static String decrypt(char[] array)
	{
		char data;
		int value;

		for(int i=0, length=array.length;length>i;i++)
		{
			data = array[i];
			// Each character is XORed with a value picked by its position modulo 5, so positions 0
			// and 5 use the same value.
			switch(i % 5)
			{
				case 0:
					value = 12;
					break;
				case 1:
					value = 30;
					break;
				case 2:
					value = 5;
					break;
				case 3:
					value = 73;
					break;
				default:
					value = 81;
					break;
			}
			
			array[i] = (char) (data ^ value);
		}
		return new String(array).intern();
	}

	private static char[] toChars(String str) {
		char[] data = str.toCharArray();
		if(data.length == 1)
		{
			data[0] ^= 0x51;
		}
		return data;
	}	
	
	@Override
	protected final boolean findFirst()
	{
		boolean found = false;
		
		AssocNode node = owner.findNode(criteria, criteriaHash);
		
		// The copy is made before current is set, so in copy mode the cursor keeps the copy rather
		// than the owner's node.
		if( copyMode && node != null)
			node = node.copy();		
		
		if(node != null)
		{
			current= node;
			found = true;
		}
		
		return found;
	}
	
	@Override
	protected final boolean findLast()
	{
		boolean found = false;
		
		AssocNode node = owner.findLastNode(criteria, criteriaHash);

		if( copyMode && node != null)
			node = node.copy();		
		
		if(node != null)
		{
			current = node;
			found = true;
		}
		
		return found;
	}

	@Override
	protected final void register() {
		WDAppelContexte.getContexte().registerParcours(this);
	}
	
	@Override
	protected final boolean findNext()
	{
		boolean found = false;
		// If this runs before a successful findFirst or findLast, the assertion trips and the
		// method returns false without touching current.
		DebugUtils.assertCondition(current != null,texts[1]);
		if(current != null)
		{
			AssocNode node = owner.findNextNode(current, criteria, criteriaHash);
			
			if( copyMode && node != null)
				node = node.copy();
			
			// When no further node matches, current keeps the last node found, so finParcours
			// still reads a value from it.
			if(node != null)
			{
				found = true;
				current = node;
			}
		}
		
		return found;
	}
	
	@Override
	protected final void checkTypes()
	{
		// The value variable must have exactly the array's value type; the error message names the
		// expected type.
		if(owner.getValueType() != valueVariable.getTypeVar())
			WDErreurManager.raiseError(Messages.getMessage(texts[0],TypeNames.getTypeName(owner.getValueType())));
		
		if(keyVariable != null)
		{
			if(owner.getKeyType() != keyVariable.getTypeVar())
				WDErreurManager.raiseError(Messages.getMessage(texts[0],TypeNames.getTypeName(owner.getKeyType())));
		}		
	}
	
	@Override
	protected final void assignValues()
	{		
		if(keyVariable != null)
		{
			// Assumes a current node exists, because current.getKey() is dereferenced without a
			// check.
			keyVariable.setValeur(current.getKey());
		}
		if(indexVariable != null)
		{
			indexVariable.setValeur(rank);
		}
	}

	@Override
	public final void finParcours()
	{
		if(current != null)
		{
			// This class writes the value variable only here, not in assignValues.
			valueVariable.setValeur(current.getValue());
		}
		
		// Désenregistrement du parcours du contexte d'appel
		WDAppelContexte.getContexte().unregisterParcours();
	}

	@Override
	protected final boolean findPrevious() {
		boolean found = false;
		
		DebugUtils.assertCondition(current != null,texts[1]);
		if(current != null)
		{
			AssocNode node = owner.findPrevNode(current, criteria, criteriaHash);
			
			if( copyMode && node != null)
				node = node.copy();

			if(node != null)
			{
				found = true;
				current = node;				
			}
		}
		
		return found;
	}

	@Override
	public final Object getElementCourant() {
		return current;
	}

	@Override
	public final WDObjet getSource() {
		return owner;
	}
	
	@Override
	public final WDObjet getVariableParcours()
	{
		// Returns WDObjet.NULL rather than null when no node has been reached.
		return current != null ? current.getValue() : WDObjet.NULL;
	}

	@Override
	public final void release() {
		super.release();
		current = null;
	}	
}
