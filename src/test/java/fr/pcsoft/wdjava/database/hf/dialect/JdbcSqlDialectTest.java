/*
 * Checks JdbcSqlDialect against an in-memory H2 database. A conditional query with a last argument
 * of 0 must equal the plain limited query, and readValue must convert a result column according to
 * the HF type of the given column.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;

import static org.junit.Assert.assertEquals;

public class JdbcSqlDialectTest
{
	/** A column of this HF type. */
	private static Column colonne(int type)
	{
		// The proxy answers every method called on Column with the same int, so whichever getter
		// readValue calls returns that type.
		return (Column) Proxy.newProxyInstance(Column.class.getClassLoader(), new Class<?>[]{Column.class}, (proxy, metodo, argomenti) -> type);
	}

	@Test
	public void readsEachColumnByItsTypeAndLimitsConditionalQueries() throws Exception
	{
		JdbcSqlDialect dialetto = new JdbcSqlDialect();
		assertEquals(dialetto.buildLimitedQuery("nollc", "nodlc00f1", " WHERE x", "", 5), dialetto.buildConditional("nollc", "nodlc00f1", " WHERE x", "", 5, 0));
		try (Connection connessione = DriverManager.getConnection("jdbc:h2:mem:");
				ResultSet riga = connessione.createStatement().executeQuery("SELECT 'ALESSANDRIA', TIMESTAMP '2026-12-16 08:30:00'"))
		{
			riga.next();
			// A column of type 2 comes back as the text, while type 34 in the next line comes back
			// as a java.sql.Timestamp.
			assertEquals("ALESSANDRIA", dialetto.readValue(colonne(2), riga, 1));
			assertEquals(Timestamp.valueOf("2026-12-16 08:30:00"), dialetto.readValue(colonne(34), riga, 2));
		}
	}
}
