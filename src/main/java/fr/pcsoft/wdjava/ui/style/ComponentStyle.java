/*
 * Keeps a fill brush, a border brush and a component under property indices 2, 3 and 4.
 * getProperty and setProperty switch on the index and pass any other index to AbstractStyle. reset
 * clears all three fields.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.component.Component;
import fr.pcsoft.wdjava.ui.paint.Brush;

public class ComponentStyle extends AbstractStyle
{
	private Component component = null;
	private Brush fillBrush = null;
	protected Brush borderBrush = null;

	/**
	 * Constructeur par défaut
	 */
	public ComponentStyle()
	{
		this.component = null;
		this.fillBrush = null;
		this.borderBrush = null;
	}

	@Override
	public Object getProperty( int i )
	{
		Object obj = null;
		switch ( i )
		{
			case 2 :
				obj = this.fillBrush;
				break;
			case 3 :
				obj = this.borderBrush;
				break;
			case 4 :
				obj = this.component;
				break;
			default :
				obj = super.getProperty( i );
				break;
		}
		return obj;
	}

	public void reset()
	{
		this.component = null;
		this.fillBrush = null;
		this.borderBrush = null;
	}

	@Override
	public void setProperty( int i, Object obj )
	{
		switch ( i )
		{
			case 2 :
				// The casts accept null, but a value of another type throws ClassCastException.
				this.fillBrush = ( Brush ) obj;
				break;
			case 3 :
				this.borderBrush = ( Brush ) obj;
				break;
			case 4 :
				this.component = ( Component ) obj;
				break;
			default :
				super.setProperty( i, obj );
				break;
		}
	}
}
