/*
 * Wraps a DOM Document, or null for an empty variable, and exposes its root element as an
 * xmlNoeud.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDObjetBase;

import org.w3c.dom.Document;

/**
 * An XML document (xmlDocument variable): xmlOuvre fills it.
 */
public class WDXMLDocument extends WDObjetBase
{
	/**
	 * Never replaced after construction; null when built with no argument.
	 */
	private final Document document;

	public WDXMLDocument()
	{
		this(null);
	}

	public WDXMLDocument(Document document)
	{
		this.document = document;
	}

	/** PROP_NOEUDRACINE: the document's element (a node that does not exist when nothing is open). */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_NOEUDRACINE)
		{
			// A new wrapper on every read. With no document it wraps null, so its PROP_EXISTE is
			// false.
			return new WDXMLNoeud(document == null ? null : document.getDocumentElement());
		}
		return super.getProp(propriete);
	}

	@Override
	public String getNomType()
	{
		return "xmlDocument";
	}

	@Override
	public int getTypeVar()
	{
		return TypeNames.INSTANCE;
	}
}
