/*
 * Runs the cache's loading through a CacheLoader. createLoader makes a fresh loader, startLoading
 * restarts it with a new batch size, and stopLoader stops it only while it runs. waitForLoader
 * keeps the interface responsive until loading ends, and close stops the loader and then drops it.
 */
package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.ui.list.ListController;
import fr.pcsoft.wdjava.ui.thread.EventProcessor;

public final class ScheduledElementCache extends AbstractElementCache
{
	private CacheLoader loader;

	public ScheduledElementCache( ListController list )
	{
		super( list );
		this.loader = null;
	}

	@Override
	protected final void startLoading()
	{
		if( this.loader != null )
		{
			if( this.loader.isRunning() )
			{
				this.loader.stop();
			}
			// The batch size is set before start: 12 visible rows give 20, and 35 give 35.
			this.batchSize = Math.max( 0x14, getVisibleCount() );
			this.loader.start();
		}
	}

	@Override
	protected final void createLoader()
	{
		this.loader = new CacheLoader( this );
	}

	@Override
	protected final void stopLoader()
	{
		if( this.loader != null && this.loader.isRunning() )
		{
			this.loader.stop();
		}
	}

	@Override
	public final void reloadFrom( int indice )
	{
		super.reloadFrom( indice );
		this.list.onValueChanged();
	}

	@Override
	public final void waitForLoader()
	{
		if( this.loader != null )
		{
			// Processes pending events while the loader runs; an exception from event handling
			// ends the wait early.
			while( this.loader.isRunning() )
			{
				try
				{
					EventProcessor.processEvents();
				}
				catch( Exception ex )
				{
					return;
				}
			}
		}
	}

	@Override
	public final void close()
	{
		super.close();
		stopLoader();
		// Dropping the loader makes the other methods here do nothing until createLoader runs
		// again.
		this.loader = null;
	}
}
