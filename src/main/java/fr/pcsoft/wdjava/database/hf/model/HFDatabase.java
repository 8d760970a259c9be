/*
 * Declares the operations a HyperFile database binding must provide: inserting, reading, updating,
 * deleting and locking records, reading and writing fields addressed by numeric references or
 * string identifiers, creating files, checking connection state, and duplicating the binding.
 * Every method is declared to throw both HFDatabaseException and WDExceptionJNI, so callers must
 * handle both checked exceptions on each call. The interface extends Cloneable, and duplicate()
 * offers a separate way to obtain another instance typed as HFDatabase.
 */
package fr.pcsoft.wdjava.database.hf.model;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

/**
 * Interface définissant le rôle d'une base HyperFile.
 *
 */
public interface HFDatabase extends Cloneable
{
	public int compareKeys( long first,long second ) throws HFDatabaseException , WDExceptionJNI;

	public long insertRecord( long identifier,long set,long recordId,int mode ) throws HFDatabaseException , WDExceptionJNI;

	public String readStringField( long section,long recordId,String mask,String fieldRef,String value ) throws HFDatabaseException , WDExceptionJNI;

	public String readBinaryField( long section,long recordId,String keyContact,byte[] buffer,String key ) throws HFDatabaseException , WDExceptionJNI;

	public String writeBinaryField( long fileRef,long sectionRef,byte[] page,String itemId,String value ) throws HFDatabaseException , WDExceptionJNI;

	public String transformBinary( long fileRef,long sectionRef,byte[] in,byte[] out,String password ) throws HFDatabaseException , WDExceptionJNI;

	public String readFields( long fileRef,long sectionRef,String[] depth ) throws HFDatabaseException , WDExceptionJNI;

	public void disconnect( ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * checkStatus and getErrorCode both take an int status value; one returns a boolean and the
	 * other an int code.
	 */
	public boolean checkStatus( int status ) throws HFDatabaseException , WDExceptionJNI;

	public boolean lockRecord( long fileRef,String key ) throws HFDatabaseException , WDExceptionJNI;

	public int getErrorCode( int status ) throws HFDatabaseException , WDExceptionJNI;

	public boolean updateRecord( long set,long identifier,String xml ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * createFile takes seven strings and one int, so arguments must follow the declared order
	 * exactly, because most parameters share the String type.
	 */
	public boolean createFile( String path,String diary,String blobPath,String description,String databucket,String password,int cryptSection,String confirm ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * Cloneable itself declares no method, so callers of this interface use duplicate() to get
	 * another instance typed as HFDatabase.
	 */
	public HFDatabase duplicate( ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * getFileName, like getType, takes an int file reference, while most other reference
	 * parameters here are long.
	 */
	public String getFileName( int fileRef ) throws HFDatabaseException , WDExceptionJNI;

	public String getRecordName( long sectionRef ) throws HFDatabaseException , WDExceptionJNI;

	public String getFieldValue( long sectionRef,long fieldId ) throws HFDatabaseException , WDExceptionJNI;

	public String getBinaryValue( long sectionRef,long fieldId,byte[] dest ) throws HFDatabaseException , WDExceptionJNI;

	public String getFieldValues( long sectionRef,long depth,String[] fields ) throws HFDatabaseException , WDExceptionJNI;

	public String getStringValue( long section,String fieldId ) throws HFDatabaseException , WDExceptionJNI;

	public boolean setIntField( long sectionRef,String fieldId,int value ) throws HFDatabaseException , WDExceptionJNI;

	public boolean setRecordField( long sectionRef,String fieldId,String field,String value,int mode ) throws HFDatabaseException , WDExceptionJNI;

	public long findId( String string ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * queryRecords is the only method here that returns a WDChaine rather than a plain String.
	 */
	public WDChaine queryRecords( long source,long sectionCount,String[] depth ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * Declared without public, but interface methods are implicitly public, so isOpen has the same
	 * access as the others.
	 */
	boolean isOpen( long refHID ) throws HFDatabaseException , WDExceptionJNI;

	public int countRecords( long fileRef,long sectionRef ) throws HFDatabaseException , WDExceptionJNI;

	public long getLongValue( long ref,int value ) throws HFDatabaseException , WDExceptionJNI;

	public boolean deleteRecord( long fileRef,long recordRef ) throws HFDatabaseException , WDExceptionJNI;

	public boolean deleteAll( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public int getType( int fichier ) throws HFDatabaseException , WDExceptionJNI;

	public String readName( long ref,long itemRef ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isConnected( ) throws HFDatabaseException , WDExceptionJNI;

	public boolean exists( String name ) throws HFDatabaseException , WDExceptionJNI;

	public boolean containsKey( long fileRef,long keyRef ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isLocked( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isDeleted( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public int getRecordLength( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isRecordInSet( long recordRef,long setRef ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isModified( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public long getIdByName( String idRubrique ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isAvailable( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isValidRecord( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public boolean isRelated( long firstRef,long secondRef ) throws HFDatabaseException , WDExceptionJNI;

	public long getCount( long ref ) throws HFDatabaseException , WDExceptionJNI;

	public boolean hasNext( long ref ) throws HFDatabaseException , WDExceptionJNI;

	/**
	 * Returns NamedRecord objects, which carry a title and a description on top of the serialized
	 * SerialRecord fields.
	 */
	public NamedRecord[] getRecordInfos( long ref ) throws WDExceptionJNI , HFDatabaseException;

	public void flush( long ref ) throws HFDatabaseException , WDExceptionJNI;


}
