package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Creates a new variable of a type code, or through an allocator for structures and objects.
 */
public final class ObjectFactory
{
	public static WDObjet create(int type)
	{
		return create(type, null);
	}

	public static WDObjet create(int type, IWDAllocateur allocateur)
	{
		if (allocateur != null)
		{
			return allocateur.creerInstance();
		}
		switch (type)
		{
			case 1:
				return new WDBooleen();
			case 4:
			case 5:
			case 8:
			case 9:
			case 14:
				return new WDEntier();
			case 10:
			case 12:
			case 13:
				return new WDReel();
			case 16:
				return new WDChaineU();
			case 19:
				return new WDChaineA();
			case 24:
				return new WDDate();
			case 25:
				return new WDHeure();
			case 26:
				return new WDDateHeure();
			case 27:
				return new WDDuree();
			case 28:
				return new WDBuffer();
			default:
				WDErreurManager.raise("Type " + type + " inconnu.");
				return null;
		}
	}
}
