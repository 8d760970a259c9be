/*
 * Adds an Integer held under property index 10 to the component style. Every other index is
 * handled by ComponentStyle, and reset clears this value along with the inherited fields.
 */
package fr.pcsoft.wdjava.ui.style;

public final class NumericStyle extends ComponentStyle
{
	private Integer value = null;

	@Override
	public final Object getProperty( int i )
	{
		Object obj;
		switch( i )
		{
			case 10:
				obj = this.value;
				break;
			default:
				obj = super.getProperty( i );
				break;
		}
		return obj;
	}

	@Override
	public final void reset()
	{
		super.reset();
		this.value = null;
	}

	@Override
	public final void setProperty( int i, Object obj )
	{
		switch( i )
		{
			case 10:
				// A non-Integer value throws ClassCastException, while null clears the value.
				this.value = ( Integer ) obj;
				break;
			default:
				super.setProperty( i, obj );
				break;
		}
	}
}
