/*
 * Exception for XML failures, carrying a message and optionally a code, both passed to
 * BaseException.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.BaseException;

public final class XmlException extends BaseException
{
	public XmlException( String msg )
	{
		super( msg );
	}

	public XmlException( String msg, String code )
	{
		super( msg, code );
	}
}
