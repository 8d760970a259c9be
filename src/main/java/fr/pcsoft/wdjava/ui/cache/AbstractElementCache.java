package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.core.IndexUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.cache.CacheMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.ListField;
import fr.pcsoft.wdjava.ui.list.ListController;

public abstract class AbstractElementCache extends BaseElementCache
{
	private static final String[] strings = {
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) ),
	        decrypt( toCharArray( "" ) ), decrypt( toCharArray( "" ) )
	};

	protected int fillDelay;
	protected int batchSize;

	public AbstractElementCache( ListController o )
	{
		super( o );
		this.fillDelay = 0x32;
		this.batchSize = 0;
	}

	private static String decrypt( char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; ++i )
			chars[i] ^= ( char ) ( i % 5 ) == 0
			        ? 0x64
			        : ( ( i % 5 ) == 1 ? 0x08 : ( ( i % 5 ) == 2 ? 0x6D : ( ( i % 5 ) == 3 ? 0x23 : 0x07 ) ) );
		return new String( chars ).intern();
	}

	private static char[] toCharArray( String sValue )
	{
		char[] chars = sValue.toCharArray();
		int j = chars.length;
		if( j == 1 )
			chars[0] ^= 0x07;
		return chars;
	}

	protected abstract void startLoading();

	/**
	 * Reads records in batches; the batch size doubles when a pass completes quickly.
	 */
	protected final void fillBuffer()
	{
		if( isActive() )
		{
			boolean hasCurrent = this.file.getCurrent() != null;
			if( !hasCurrent )
			{
				this.dataAccess.seek( this.file, this.key, true, 16384L );
			}
			int savedPosition = getPositions().save( this.file );
			int index;
			for( index = this.list.getElementsCount() - 1; index >= 0; index-- )
			{
				int hFPositionAt = this.list.getHFPositionAt( index );
				if( hFPositionAt >= 0 && getPositions().restore( hFPositionAt, 2 ) )
				{
					break;
				}
			}
			if( index < 0 )
			{
				if( hasCurrent )
				{
					this.dataAccess.seek( this.file, this.key, true, 16384L );
				}
			}
			else
			{
				this.dataAccess.read( this.file, this.key, true, 1L, 0L );
			}
			boolean endReached = this.dataAccess.isEndReached();
			if( !endReached )
			{
				boolean reached = endReached;
				long currentTimeMillis = System.currentTimeMillis();
				for( int pass = 0; pass <= this.batchSize || this.batchSize == -1; pass++ )
				{
					if( this.dataAccess.isEndReached() )
					{
						reached = true;
						break;
					}
					int record = fetchRecord();
					addRecord( this.list.getElementsCount(), record );
					this.dataAccess.read( this.file, this.key, true, 1L, 0L );
				}
				if( System.currentTimeMillis() - currentTimeMillis < ( long ) ( this.fillDelay / 2 ) )
				{
					this.batchSize *= 2;
				}
				endReached = reached;
			}
			if( endReached )
			{
				stopLoader();
			}
			if( savedPosition >= 0 )
			{
				getPositions().restore( savedPosition, 0 );
			}
		}
	}

	protected abstract void createLoader();

	protected abstract void stopLoader();

	@Override
	public final Object getElement( int i )
	{
		Object obj;
		int elementsCount = this.list.getElementsCount();
		if( i < 0 || i >= elementsCount )
		{
			if( this.list.getElementsCount() == 0 )
			{
				WDErreurManager.raiseError( Messages.getText( strings[2] ) + "\n" + Messages.getMessage(
						strings[0], this.list.getName(), String.valueOf( IndexUtils.toDisplayIndex( i ) ) ) );
			}
			WDErreurManager.raiseError( Messages.getMessage( strings[3], this.list.getName() ) + "\n" + Messages
					.formatMessage( strings[1], "" + IndexUtils.toDisplayIndex( i ), this.list.getName(), "", String.valueOf( elementsCount ) ) );
			obj = null;
		}
		else
		{
			obj = this.list.getElementAt( i );
		}
		return obj;
	}

	@Override
	public final void processCommand( String str )
	{
		if( str.equalsIgnoreCase( "" ) )
		{
			reloadFrom( getCurrentIndex() );
		}
		else if( str.equalsIgnoreCase( "" ) )
		{
			refresh( true );
		}
		else
		{
			super.processCommand( str );
		}
	}

	@Override
	public final boolean accepts( WDObjet wDObjet )
	{
		return false;
	}

	@Override
	public final int refresh( boolean flag )
	{
		this.list.invalidateDrawCache();
		int position = computePosition( flag );
		if( position < 0 )
		{
			( ( ListField ) this.list ).listeAffiche( 1 );
		}
		else
		{
			reloadFrom( position );
		}
		return position;
	}

	@Override
	public final void onElementChanged( int i )
	{
	}

	@Override
	public void reloadFrom( int i )
	{
		if( this.dataAccess != null && this.file != null )
		{
			this.list.invalidateDrawCache();
			stopLoader();
			clearBuffer();
			if( i >= 0 )
			{
				removeElements( this.list.getElementsCount() - i, false );
				startFilling();
				( ( ListField ) this.list ).getPosition( i + 1 );
			}
		}
	}

	@Override
	public final void update( int i, int i2 )
	{
	}

	@Override
	public final void startFilling()
	{
		createLoader();
		startLoading();
	}

	@Override
	public final CacheMode getCacheMode()
	{
		return CacheMode.MEMORY;
	}

	@Override
	public final void cancel()
	{
		stopLoader();
		this.counter = 0;
	}

	@Override
	public final boolean isAsynchronous()
	{
		return true;
	}

	@Override
	public final void release()
	{
	}
}
