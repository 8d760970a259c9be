/*
 * Holds a map marker's position, texts and click action, exposed as properties. The position
 * object is created once and is replaced only in clones, so every reference obtained through
 * getPosition or PROP_POSITION stays tied to this marker.
 */
package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDObjetBase;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * A marker of a map: its position, name, description, image and the procedure run when it is touched.
 */
public class WDMarqueur extends WDObjetBase
{
	/**
	 * Shared with callers of getPosition and PROP_POSITION; changes made through them move the
	 * marker.
	 */
	private WDGeoPosition position = new WDGeoPosition();
	private String nom = "";
	private String description = "";
	private String image = "";
	private String actionClic = "";

	public WDGeoPosition getPosition()
	{
		return position;
	}

	public String getNom()
	{
		return nom;
	}

	public String getActionClic()
	{
		return actionClic;
	}

	/** PROP_POSITION gives the marker's own position: setting its latitude moves the marker. */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_POSITION:
				return position;
			case PROP_NOM:
				return new WDChaineU(nom);
			case PROP_DESCRIPTION:
				return new WDChaineU(description);
			case PROP_IMAGE:
				return new WDChaineU(image);
			case PROP_ACTIONCLIC:
				return new WDChaineU(actionClic);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_POSITION:
				WDGeoPosition source = valeur.checkType(WDGeoPosition.class);
				// Copies the coordinates into the existing position instead of storing the given
				// object, so earlier references keep following the marker and later changes to the
				// source do not move it.
				position.setLatitude(source.getLatitude());
				position.setLongitude(source.getLongitude());
				break;
			case PROP_NOM:
				nom = valeur.getString();
				break;
			case PROP_DESCRIPTION:
				description = valeur.getString();
				break;
			case PROP_IMAGE:
				image = valeur.getString();
				break;
			case PROP_ACTIONCLIC:
				actionClic = valeur.getString();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public WDObjet getClone()
	{
		WDMarqueur copie = new WDMarqueur();
		// Cloned so the copy and the original do not share one position; the strings are immutable
		// and can be shared.
		copie.position = (WDGeoPosition) position.getClone();
		copie.nom = nom;
		copie.description = description;
		copie.image = image;
		copie.actionClic = actionClic;
		return copie;
	}

	@Override
	public String getNomType()
	{
		return "Marqueur";
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.INSTANCE;
	}
}
