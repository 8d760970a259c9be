/*
 * Holds a key, size, flags and stamp for one record and serializes them as a UTF string, two ints
 * and a long, in that order.
 */
package fr.pcsoft.wdjava.database.hf.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Classe qui gère un enregistrement particulier de HyperFile.
 *
 */
public class SerialRecord implements Externalizable
{
  private String key;
  private int    size;
  private int    flags;
  private long   stamp;

  public SerialRecord( )
  {
    this.size  = 0;
    this.flags = 0;
    // stamp starts at -1 and has no setter, so only readExternal can change it.
    this.stamp = -1;
  }

  /**
   * Renvoi la clé associée à cet enregistrement.
   */
  public final String getKey()
  {
    return this.key;
  }

  public final void setFlags( final int flags )
  {
    this.flags = flags;
  }

  public final void setKey( final String identifier )
  {
    this.key = identifier;
  }

  public final void setSize( final int len )
  {
    this.size = len;
  }

  public final int getSize( )
  {
    return this.size;
  }

  /**
   * Left overridable; subclasses such as NamedRecord call it first so that their own fields follow
   * the parent's.
   */
  @Override
  public void readExternal( final ObjectInput in ) throws IOException , ClassNotFoundException
  {
    key   = in.readUTF();
    size  = in.readInt();
    flags = in.readInt();
    stamp = in.readLong();
  }

  @Override
  public void writeExternal( final ObjectOutput out ) throws IOException
  {
    // key has no default, so this throws a NullPointerException unless setKey was first called
    // with a non-null value.
    out.writeUTF( this.key );
    out.writeInt( this.size );
    out.writeInt( this.flags );
    out.writeLong( this.stamp );
  }

}
