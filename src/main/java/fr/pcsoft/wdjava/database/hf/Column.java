/*
 * An interface describing a table column for SQL generation. It gives the column's names, quoted
 * by a dialect on request, its type, size and default value, its nullability, and its key roles;
 * composite keys expose their components by name.
 */
package fr.pcsoft.wdjava.database.hf;

import java.util.Map;

/**
 * Une colonne d'une table décrite pour le SQL.
 */
public interface Column
{
	/** Nom de la colonne, entouré par le dialecte si bEntoure. */
	String getName(boolean bEntoure, DatabaseDescriptor dialecte);

	String getSqlName(boolean bEntoure, DatabaseDescriptor dialecte);

	/** Type HyperFile de la colonne. */
	int getType();

	int getSize();

	Object getDefaultValue();

	boolean isDefaultValueIgnored();

	boolean isNullable();

	boolean isVirtual();

	boolean isKey();

	boolean isPrimaryKey();

	boolean isUniqueKey();

	/** 1 : index avec doublons, 2 : index texte. */
	int getIndexType();

	/** Clé composée : ses composantes, par nom. */
	boolean isComposite();

	Map<String, ?> getComponents();
}
