/*
 * An interface for a table as SQL generation sees it: its names as quoted by a dialect, its
 * columns by name, and whether it has a primary key.
 */
package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/**
 * Une table décrite pour le SQL.
 */
public interface Table
{
	/** Nom de la table, entouré par le dialecte si bEntoure. */
	String getName(boolean bEntoure, DatabaseDescriptor dialecte);

	String getSqlName(boolean bEntoure, DatabaseDescriptor dialecte);

	/** Colonnes par nom. */
	Map<String, Column> getColumns();

	boolean hasPrimaryKey();
}
