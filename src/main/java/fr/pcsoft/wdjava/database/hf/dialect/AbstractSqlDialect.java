/*
 * Gives SQL dialects a shared JDBC connection, error recording and statement execution. open must
 * succeed before execute or getIdentifierQuote, since both use the connection it sets. Any driver
 * failure is recorded in lastErrorCode and lastErrorMessage and reported to the caller as false or
 * an empty string. Only buildCreateTable must be defined by a subclass; every other dialect member
 * raises an error through WDErreurManager until it is overridden.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Base des dialectes SQL : la connexion JDBC, la dernière erreur du pilote, l'exécution des requêtes.</p>
 * <p>Les membres propres à un dialecte lèvent une erreur tant que le dialecte ne les définit pas.</p>
 */
public abstract class AbstractSqlDialect
{
	/**
	 * Null until open succeeds.
	 */
	protected Connection connection;
	/**
	 * Vendor-specific code of the last failed driver call; a later success does not reset it or
	 * lastErrorMessage.
	 */
	protected int lastErrorCode;
	protected String lastErrorMessage;
	protected int errorCode;
	protected String errorMessage;

	/** Ouvre la connexion JDBC ; faux en cas d'échec (lastErrorCode, lastErrorMessage). */
	public boolean open(String connectionString, String username, String password, String driverName, String extraParams)
	{
		try
		{
			// DriverManager picks a registered driver that accepts the URL; when none does, a
			// SQLException is thrown and recorded like any other failure.
			connection = DriverManager.getConnection(connectionString, username, password);
			return true;
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	/** Exécute la requête avec ses paramètres ; faux en cas d'échec. */
	public boolean execute(String requete, Object[] params)
	{
		// try-with-resources closes the statement, and with it any result set, so execute reports
		// only success or failure.
		try (PreparedStatement statement = connection.prepareStatement(requete))
		{
			// A null params array binds nothing; JDBC indexes are 1-based, so params[0] fills the
			// first placeholder.
			for (int i = 0; params != null && i < params.length; i++)
			{
				// setObject leaves the SQL type to the driver, based on the Java class of each
				// value.
				statement.setObject(i + 1, params[i]);
			}
			statement.execute();
			return true;
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	/** Exécute la requête, déjà limitée à count enregistrements par le dialecte. */
	public boolean withLimit(String query, int count)
	{
		return execute(query, null);
	}

	/** Caractère qui entoure les identifiants, donné par le pilote. */
	protected String getIdentifierQuote()
	{
		try
		{
			// Under JDBC, a driver that cannot quote identifiers returns a single space here.
			return connection.getMetaData().getIdentifierQuoteString();
		}
		catch (SQLException e)
		{
			noterErreur(e);
			// On failure the error is recorded and the empty string is returned.
			return "";
		}
	}

	/**
	 * Shared by every catch, so all driver errors land in the same two fields.
	 */
	private void noterErreur(SQLException e)
	{
		lastErrorCode = e.getErrorCode();
		lastErrorMessage = e.getLocalizedMessage();
	}

	public abstract String[] buildCreateTable(Table table);

	protected Object readValue(Column colonne, ResultSet resultat, int numero) throws SQLException
	{
		// The value after raise is returned only if raise returns normally; every stub below
		// follows the same pattern.
		WDErreurManager.raise("AbstractSqlDialect.readValue n'est pas disponible");
		return null;
	}

	public String getTypeName(int type)
	{
		WDErreurManager.raise("AbstractSqlDialect.getTypeName n'est pas disponible");
		return null;
	}

	public String getTypeName()
	{
		WDErreurManager.raise("AbstractSqlDialect.getTypeName n'est pas disponible");
		return null;
	}

	public String buildConversion(String valeur, String format)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildConversion n'est pas disponible");
		return null;
	}

	public String buildLimitedQuery(String selectClause, String tableName, String whereClause, String orderByClause, int nbRecordToRead)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildLimitedQuery n'est pas disponible");
		return null;
	}

	public String buildConditional(String selectClause, String tableName, String whereClause, String orderByClause, long top, long offset)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildConditional n'est pas disponible");
		return null;
	}

	public String buildKeySql(String name, String datatype, String nullable, String defaultValue, int length)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildKeySql n'est pas disponible");
		return null;
	}

	public String buildSqlWithRange(String name, String datatype, String nullable, String defaultValue, long rowMin, long rowMax)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildSqlWithRange n'est pas disponible");
		return null;
	}

	protected String buildColumnConstraint(Table table, Column colonne)
	{
		WDErreurManager.raise("AbstractSqlDialect.buildColumnConstraint n'est pas disponible");
		return null;
	}

	protected String formatValue(Column colonne, Object valeur, int mode)
	{
		WDErreurManager.raise("AbstractSqlDialect.formatValue n'est pas disponible");
		return null;
	}

	public String quoteIdentifier(String identifier)
	{
		WDErreurManager.raise("AbstractSqlDialect.quoteIdentifier n'est pas disponible");
		return null;
	}

	public String prefixIdentifier(String identifier)
	{
		WDErreurManager.raise("AbstractSqlDialect.prefixIdentifier n'est pas disponible");
		return null;
	}

	public int getMaxNameLength()
	{
		WDErreurManager.raise("AbstractSqlDialect.getMaxNameLength n'est pas disponible");
		return 0;
	}

	public boolean supportsSequences()
	{
		WDErreurManager.raise("AbstractSqlDialect.supportsSequences n'est pas disponible");
		return false;
	}

	public boolean supportsAlter()
	{
		WDErreurManager.raise("AbstractSqlDialect.supportsAlter n'est pas disponible");
		return false;
	}

	public boolean needsSequence(Table table, Column colonne)
	{
		WDErreurManager.raise("AbstractSqlDialect.needsSequence n'est pas disponible");
		return false;
	}

	public boolean isAutoIncrement(Table table, Column colonne)
	{
		WDErreurManager.raise("AbstractSqlDialect.isAutoIncrement n'est pas disponible");
		return false;
	}

	public boolean isCaseSensitive()
	{
		WDErreurManager.raise("AbstractSqlDialect.isCaseSensitive n'est pas disponible");
		return false;
	}

	public String getName()
	{
		WDErreurManager.raise("AbstractSqlDialect.getName n'est pas disponible");
		return null;
	}

	public Object getDefaultValue()
	{
		WDErreurManager.raise("AbstractSqlDialect.getDefaultValue n'est pas disponible");
		return null;
	}

	/**
	 * JdbcSqlParser is a SqlParser built around a dialect.
	 */
	public SqlParser createParser()
	{
		WDErreurManager.raise("AbstractSqlDialect.createParser n'est pas disponible");
		return null;
	}

	public long queryCount(Table table, Column colonne)
	{
		WDErreurManager.raise("AbstractSqlDialect.queryCount n'est pas disponible");
		return 0;
	}

	public long queryLong(Table table, Column colonne)
	{
		WDErreurManager.raise("AbstractSqlDialect.queryLong n'est pas disponible");
		return 0;
	}

	public int mapErrorCode()
	{
		WDErreurManager.raise("AbstractSqlDialect.mapErrorCode n'est pas disponible");
		return 0;
	}
}
