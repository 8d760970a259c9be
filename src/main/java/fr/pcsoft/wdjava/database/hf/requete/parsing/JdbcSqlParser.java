/*
 * A SqlParser that keeps the dialect it is given and declares no behaviour of its own.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialect.AbstractSqlDialect;

/**
 * Analyseur des requêtes SQL envoyées par JDBC.
 */
public final class JdbcSqlParser implements SqlParser
{
	private final AbstractSqlDialect m_dialecte;

	public JdbcSqlParser(AbstractSqlDialect dialecte)
	{
		m_dialecte = dialecte;
	}
}
