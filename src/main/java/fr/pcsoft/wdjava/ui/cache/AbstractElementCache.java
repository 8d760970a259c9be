/*
 * Fills a list control from a data file a batch at a time. Subclasses supply the loader through
 * createLoader, startLoading and stopLoader. fillBuffer resumes after the last list row whose
 * recorded position can be restored, appends records and stops the loader at the end of the data.
 * reloadFrom and refresh drop rows from an index and start filling again. getElement only serves
 * rows the list already holds and raises an error for any index out of range.
 */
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

	/**
	 * Time budget in milliseconds for one fillBuffer pass; with the default of 0x32, a pass
	 * shorter than 25 ms doubles batchSize.
	 */
	protected int fillDelay;
	/**
	 * Limits a pass to batchSize + 1 records, or to none while it is -1; at 0 it stays 0 when
	 * doubled, so subclasses set it before loading.
	 */
	protected int batchSize;

	public AbstractElementCache( ListController list )
	{
		super( list );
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
		// Does nothing unless the cache is active.
		if( isActive() )
		{
			// Without a current record, the file is positioned on the key first so that there is a
			// position to save.
			boolean hasCurrent = this.file.getCurrent() != null;
			if( !hasCurrent )
			{
				this.dataAccess.seek( this.file, this.key, true, 16384L );
			}
			// A negative saved position means nothing was saved, and the final restore is skipped.
			int savedPosition = getPositions().save( this.file );
			int index;
			// Walks back from the last row and stops at the first whose position restores; with 10
			// rows where row 9 has position -1 and row 8 restores, reading resumes after row 8.
			for( index = this.list.getElementsCount() - 1; index >= 0; index-- )
			{
				int hfPosition = this.list.getHFPositionAt( index );
				if( hfPosition >= 0 && getPositions().restore( hfPosition, 2 ) )
				{
					break;
				}
			}
			// No row could be restored, so reading starts again from the key; the seek is skipped
			// when it was already done above.
			if( index < 0 )
			{
				if( hasCurrent )
				{
					this.dataAccess.seek( this.file, this.key, true, 16384L );
				}
			}
			else
			{
				// Steps one record past the restored one so that it is not added twice.
				this.dataAccess.read( this.file, this.key, true, 1L, 0L );
			}
			boolean endReached = this.dataAccess.isEndReached();
			if( !endReached )
			{
				long start = System.currentTimeMillis();
				// Each iteration appends the fetched record at the end of the list, then reads the
				// next one; with batchSize 20 it runs up to 21 times.
				for( int pass = 0; pass <= this.batchSize || this.batchSize == -1; pass++ )
				{
					if( this.dataAccess.isEndReached() )
					{
						endReached = true;
						break;
					}
					int record = fetchRecord();
					addRecord( this.list.getElementsCount(), record );
					this.dataAccess.read( this.file, this.key, true, 1L, 0L );
				}
				// Adapts the batch to speed: with fillDelay 50, a pass under 25 ms doubles
				// batchSize, for example from 20 to 40.
				if( System.currentTimeMillis() - start < this.fillDelay / 2 )
				{
					this.batchSize *= 2;
				}
			}
			if( endReached )
			{
				stopLoader();
			}
			// Puts the file back where it was before the pass.
			if( savedPosition >= 0 )
			{
				getPositions().restore( savedPosition, 0 );
			}
		}
	}

	protected abstract void createLoader();

	protected abstract void stopLoader();

	@Override
	public final Object getElement( int indice )
	{
		Object obj;
		int elementsCount = this.list.getElementsCount();
		// Valid indices are 0 to count - 1; an empty list adds a message of its own before the
		// range error.
		if( indice < 0 || indice >= elementsCount )
		{
			if( elementsCount == 0 )
			{
				WDErreurManager.raiseError( Messages.getText( strings[2] ) + "\n" + Messages.getMessage(
						strings[0], this.list.getName(), String.valueOf( IndexUtils.toDisplayIndex( indice ) ) ) );
			}
			WDErreurManager.raiseError( Messages.getMessage( strings[3], this.list.getName() ) + "\n" + Messages
					.formatMessage( strings[1], "" + IndexUtils.toDisplayIndex( indice ), this.list.getName(), "", String.valueOf( elementsCount ) ) );
			obj = null;
		}
		else
		{
			obj = this.list.getElementAt( indice );
		}
		return obj;
	}

	@Override
	public final void processCommand( String commande )
	{
		if( commande.equalsIgnoreCase( "" ) )
		{
			reloadFrom( getCurrentIndex() );
		}
		else if( commande.equalsIgnoreCase( "" ) )
		{
			refresh( true );
		}
		else
		{
			super.processCommand( commande );
		}
	}

	@Override
	public final boolean accepts( WDObjet valeur )
	{
		return false;
	}

	/**
	 * Returns the position from computePosition; a negative one calls listeAffiche(1) on the list
	 * instead of reloading.
	 */
	@Override
	public final int refresh( boolean bDepuisDebut )
	{
		this.list.invalidateDrawCache();
		int position = computePosition( bDepuisDebut );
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
	public final void onElementChanged( int indice )
	{
	}

	/**
	 * Needs both dataAccess and file. The loader is stopped and the buffer cleared before any rows
	 * are removed; for 30 rows and indice 10, 20 rows are removed, filling restarts, and row 11 is
	 * shown.
	 */
	@Override
	public void reloadFrom( int indice )
	{
		if( this.dataAccess != null && this.file != null )
		{
			this.list.invalidateDrawCache();
			stopLoader();
			clearBuffer();
			if( indice >= 0 )
			{
				removeElements( this.list.getElementsCount() - indice, false );
				startFilling();
				( ( ListField ) this.list ).afficherLigne( indice + 1 );
			}
		}
	}

	@Override
	public final void update( int indice, int nombre )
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
		// Stops loading and resets the counter to 0.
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
