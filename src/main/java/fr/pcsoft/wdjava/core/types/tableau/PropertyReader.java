/*
 * Element reader that returns one fixed property of each element through getProp, paired with its
 * owning WDTableauSimple.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

final class PropertyReader implements ElementReader {
	final WDTableauSimple owner;
	final EWDPropriete property;

	PropertyReader(WDTableauSimple tableau, EWDPropriete propriete) {
		owner = tableau;
		property = propriete;
	}

	@Override
	public final WDObjet read(WDObjet element) {
		return element.getProp(property);
	}

}
