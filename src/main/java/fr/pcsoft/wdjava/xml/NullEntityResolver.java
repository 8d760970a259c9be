package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

final class NullEntityResolver implements EntityResolver
{
	/**
	 * Resolves every external entity to an empty input, so that no external content is loaded
	 * (prevents XXE injections).
	 */
	@Override
	public final InputSource resolveEntity( String publicID, String systemID ) throws SAXException, IOException
	{
		return new InputSource( new StringReader( "" ) );
	}
}
