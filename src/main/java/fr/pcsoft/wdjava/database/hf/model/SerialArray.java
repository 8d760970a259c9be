/*
 * Serializes an optional array of objects together with three state flags, writing and reading
 * them in the same fixed order.
 */
package fr.pcsoft.wdjava.database.hf.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Gère une liste d'objets externalisable.
 */
public final class SerialArray implements Externalizable
{
  /**
   * transient has no effect under Externalizable; these flags are written explicitly by
   * writeExternal.
   */
  private transient boolean closed = false;

  private transient boolean modified = false;
  private transient boolean loaded   = false;
  private transient Object[] items;

  /**
   * Externalizable deserialization needs this public no-argument constructor.
   */
  public SerialArray( )
  {
  }

  public final boolean isClosed( )
  {
    return closed;
  }

  public final void setItems( final Object[] items )
  {
    this.items = items;
  }

  @Override
  public final void readExternal( final ObjectInput in ) throws IOException , ClassNotFoundException
  {
    // read all items
    final int length = in.readInt();
    // A negative length marks a null array: a null array writes -1 and reads back as null, while
    // an empty array writes 0 and reads back as an empty array.
    if( length >= 0 )
    {
      items = new Object[ length ];
      for( int i = 0 ; i < length ; i++ )
      {
        items[ i ] = in.readObject();
      }
    }
    else
    {
      items = null;
    }

    // The three flags must be read in the order loaded, modified, closed to match writeExternal.
    loaded   = in.readBoolean();
    modified = in.readBoolean();
    closed   = in.readBoolean();
  }

  @Override
  public final void writeExternal( final ObjectOutput out ) throws IOException
  {
    // write all items
    int len = -1;
    if( items != null )
    {
      len = items.length;
    }

    out.writeInt( len );
    if( items != null )
    {
      for( int i = 0 ; i < len ; i++ )
      {
        out.writeObject( items[ i ] );
      }
    }
    out.writeBoolean( loaded );
    out.writeBoolean( modified );
    out.writeBoolean( closed );

    out.flush();
  }
}
