/*
 * Turns a DOM node into text by running a JAXP Transformer into a StringWriter. It sets fixed
 * output properties and copies the document's DOCTYPE public and system identifiers when they
 * exist. One further property is set only when a non-empty value is given. Transformer errors come
 * back as XmlException.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

public final class XmlSerializer
{
	private static final String[] strings = {

	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ),
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ),
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ),
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) )
	};

	/**
	 * document only supplies the DOCTYPE, while node is what gets written and may be a subtree. A
	 * null or empty propertyValue leaves that property unset.
	 */
	public static String serialize( Document document, Node node, String propertyValue ) throws XmlException
	{
		StringWriter writer = new StringWriter();
		try
		{
			DOMSource domsource = new DOMSource( node );
			StreamResult streamResult = new StreamResult( writer );
			// A new factory and transformer are built on each call, so calls share no transformer
			// state.
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer serializer;
			serializer = tf.newTransformer();
			serializer.setOutputProperty( strings[1], strings[5] );
			serializer.setOutputProperty( strings[9], strings[0] );
			serializer.setOutputProperty( strings[2], strings[6] );
			DocumentType doctype = document.getDoctype();
			// Each identifier is copied only when non-null; otherwise the property stays at the
			// transformer's default.
			if( doctype != null )
			{
				if( document.getDoctype().getPublicId() != null )
				{
					serializer.setOutputProperty( strings[3], document.getDoctype().getPublicId() );
				}
				if( document.getDoctype().getSystemId() != null )
				{
					serializer.setOutputProperty( strings[7], document.getDoctype().getSystemId() );
				}
			}
			serializer.setOutputProperty( strings[4], strings[5] );
			if( propertyValue != null && !propertyValue.equals( "" ) )
			{
				serializer.setOutputProperty( strings[10], propertyValue );
			}
			serializer.transform( domsource, streamResult );
			return writer.toString();
		}
		catch( TransformerException e )
		{
			// Only the message is kept, not the original exception as a cause.
			throw new XmlException( e.getMessage() );
		}
		finally
		{
			// Closing a StringWriter has no effect on its contents; its declared IOException is
			// ignored.
			try
			{
				writer.close();
			}
			catch( IOException e )
			{
			}
		}

	}

	private static String decrypt( char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; ++i )
			chars[i] ^= ( char ) ( i % 5 ) == 0
			        ? 0x16
			        : ( ( i % 5 ) == 1 ? 0x13 : ( ( i % 5 ) == 2 ? 0x32 : ( ( i % 5 ) == 3 ? 0x34 : 0x19 ) ) );
		return new String( chars ).intern();
	}

	private static char[] toCharArray( String sValue )
	{
		char[] chars = sValue.toCharArray();
		int j = chars.length;
		if( j == 1 )
			chars[0] ^= 0x19;
		return chars;
	}
}
