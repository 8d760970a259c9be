/*
 * Stores a latitude and longitude, both 0 by default, and exposes them as the PROP_LATITUDE and
 * PROP_LONGITUDE properties.
 */
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDObjetBase;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * A geographic position: latitude and longitude in degrees.
 */
public class WDGeoPosition extends WDObjetBase
{
	/**
	 * No range is checked here or in the setters, so any double is stored.
	 */
	private double latitude;
	private double longitude;

	public WDGeoPosition()
	{
	}

	public WDGeoPosition(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				// A new WDReel built from the value, so changing it leaves the position unchanged.
				return new WDReel(latitude);
			case PROP_LONGITUDE:
				return new WDReel(longitude);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				// Converted by getDouble of the given object.
				latitude = valeur.getDouble();
				break;
			case PROP_LONGITUDE:
				longitude = valeur.getDouble();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public String getNomType()
	{
		return "geoPosition";
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.INSTANCE;
	}
}
