/*
 * Extends SerialRecord with a title and a description, both serialized after the parent's fields.
 */
package fr.pcsoft.wdjava.database.hf.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Classe qui gère un enregistrement particulier de HyperFile.
 *
 */
public final class NamedRecord extends SerialRecord
{
	  private String title;
	  private String description;

	  public NamedRecord( )
	  {
	    // The empty defaults let writeExternal run on a new instance, since writeUTF rejects null
	    // with a NullPointerException.
	    this.title = "";
	    this.description = "";
	  }

	  public final void setDescription( final String desc )
	  {
	    this.description = desc;
	  }

	  public final void setTitle( final String title )
	  {
	    this.title = title;
	  }

	  public final String getTitle( )
	  {
	    return this.title;
	  }

	  public final String getDescription( )
	  {
	    return this.description;
	  }


	@Override
	public final void readExternal( final ObjectInput in ) throws IOException , ClassNotFoundException
	{
		// The parent's fields are read first, matching the order in which writeExternal writes
		// them.
		super.readExternal( in );
	    title = in.readUTF();
	    description = in.readUTF();
	}

	@Override
	public final void writeExternal( final ObjectOutput out ) throws IOException
	{
		super.writeExternal( out );
		// A null title or description set through the setters makes this call throw.
		out.writeUTF( this.title );
		out.writeUTF( this.description );
	}

}
