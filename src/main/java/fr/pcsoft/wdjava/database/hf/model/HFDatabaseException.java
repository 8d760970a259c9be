/*
 * Checked exception, carrying only a message, for HyperFile database errors.
 */
package fr.pcsoft.wdjava.database.hf.model;

/**
 * Erreur d'une base HyperFile.
 */
public class HFDatabaseException extends Exception
{
	public HFDatabaseException(String message)
	{
		super(message);
	}
}
