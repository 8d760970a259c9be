package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.debug.Debug;

public abstract class AbstractStyle
{
	private static final String[] strings = {
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) )
	};

	private static String decrypt( char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; ++i )
			chars[i] ^= ( char ) ( i % 5 ) == 0
			        ? 0x15
			        : ( ( i % 5 ) == 1 ? 0x48 : ( ( i % 5 ) == 2 ? 0x7B : ( ( i % 5 ) == 3 ? 0x06 : 0x1D ) ) );
		return new String( chars ).intern();
	}

	private static char[] toCharArray( String sValue )
	{
		char[] chars = sValue.toCharArray();
		int j = chars.length;
		if( j == 1 )
			chars[0] ^= 0x1D;
		return chars;
	}

	/**
	 * @param i Index de la propriété dont on veut connaitre la valeur
	 * @return retourne la valeur de la propriété dont l'index a été passé en paramètre.
	 */
	public Object getProperty( int i )
	{
		Debug.fail( strings[0]+i+strings[1] );
		return null;
	}

	/**
	 * @param i Index de la propriété à mettre à jour.
	 * @param o valeur de la propriété indiqué à mettre à jour.
	 */
	public void setProperty( int i, Object o )
	{
		Debug.fail( strings[0]+i+strings[1] );
	}

	public final Object fetchProperty( int i )
	{
		return getProperty( i );
	}
}
