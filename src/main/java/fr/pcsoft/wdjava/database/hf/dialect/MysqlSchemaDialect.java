/*
 * Builds SQL text for table creation, key columns, ranges, limits and prefixed identifiers, and
 * runs two single-query lookups on the inherited connection. Every SQL fragment comes from the
 * static _S array, which a static initializer rewrites once at class load, so all methods depend
 * on that step. Failures are not thrown: queryLong and isAutoIncrement store the driver's code and
 * message in the inherited errorCode and errorMessage, and mapErrorCode later translates the
 * stored code.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDescriptor;

import java.sql.SQLException;
import java.sql.Statement;

public final class MysqlSchemaDialect extends AbstractSqlDialect implements DatabaseDescriptor {
	/**
	 * Joins two _S fragments around the column and table SQL names, runs the query and returns the
	 * first column of the first row, or 0 when no row comes back; an SQLException stores its code
	 * and message and yields -1, so -1 means failure and 0 means an empty result.
	 */
	@Override
	public final long queryLong(final Table table, final Column column) {
		final var vReturn = -1L;
		Statement statement = null;
		try {
			{
				final var vStrQuery = new StringBuffer();
				vStrQuery.append(_S[38]).append(column.getSqlName(true, this)).append(_S[37]).append(table.getSqlName(true, this));
				statement = connection.createStatement();
				// The return value of executeQuery is discarded, and the rows are read back
				// through getResultSet() on the same statement.
				statement.executeQuery(vStrQuery.toString());
				return statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0L;
			}
		} catch (final SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return vReturn;
		} finally {
			// Closing in finally releases the statement on both the success and the error path; a
			// close failure also overwrites the stored error.
			if (statement != null)
				try {
					statement.close();
				} catch (final SQLException ee) {
					errorCode = ee.getErrorCode();
					errorMessage = ee.getLocalizedMessage();
					return vReturn;
				}
		}
	}

	/**
	 * Appends datatype, nullable and defaultValue with no separators between them, so callers must
	 * put any spacing inside those strings; the length suffix is added only for length >= 0, so -1
	 * leaves it off.
	 */
	@Override
    public final String buildKeySql(final String name, final String datatype, final String nullable,
                                    final String defaultValue, final int length) {
		final var constraint = new StringBuffer("");
		constraint.append(_S[29]).append(name).append(_S[1]);
		constraint.append(datatype).append(nullable).append(defaultValue);
		if (length >= 0) {
			constraint.append(_S[28]).append(length);
		}
		return constraint.toString();
	}

	/**
	 * Same layout as buildKeySql, but rowMin and rowMax are always appended, joined by _S[30],
	 * with no check on their order.
	 */
	@Override
    public final String buildSqlWithRange(final String name, final String datatype, final String nullable,
                                          final String defaultValue, long rowMin, long rowMax) {
		final var constraint = new StringBuffer("");
		constraint.append(_S[29]).append(name).append(_S[1]);
		constraint.append(datatype).append(nullable);
		constraint.append(defaultValue).append(_S[28]).append(rowMin).append(_S[30]).append(rowMax);
		return constraint.toString();
	}

	@Override
    public final String prefixIdentifier(final String identifier) {
		return _S[27] + identifier;
	}

	@Override
    public final boolean withLimit(final String query, final int count) {
		// A positive count is appended after _S[28] before delegating; zero or a negative count
		// leaves the query unchanged, though count still reaches the superclass.
		return super.withLimit(count > 0 ? query + _S[28] + count : query, count);
	}

	/**
	 * One pass over the columns writes each non-composite column definition, followed by _S[30],
	 * into requete and writes key and index clauses into contraintes, then joins the two into a
	 * one-element array. trouvepk records whether the first _S[31] clause was already written;
	 * later primary or unique columns get _S[33].
	 */
	@Override
    public final String[] buildCreateTable(final Table table) {
		final var requete = new StringBuffer(_S[34]);
		requete.append(table.getSqlName(true, this)).append("");
		final var contraintes = new StringBuffer();
		var trouvepk = false;
		for (Column c : table.getColumns().values()) {
			// Cleared for the types whose definition takes no default; such columns fall through
			// to the nullable branch.
			var withdefaultvalue = true;
			if (!c.isComposite()) {
				final var colcreat = new StringBuffer("");
				colcreat.append(c.getSqlName(true, this)).append(" ");
				// column type to SQL type
				switch (c.getType()) {
					case 2, 39: {
						final int l = c.getSize();
						// For example, size 300 takes _S[17] with no default, while size 100 gives
						// _S[9] followed by 100; type codes with no case add no type text.
						if (l > 256) {
							colcreat.append(_S[17]);
							withdefaultvalue = false;
						} else {
							colcreat.append(_S[9]).append(l).append("");
						}
						break;
					}
					case 3:
						colcreat.append(_S[13]);
						break;
					case 4:
						colcreat.append(_S[15]);
						break;
					case 5:
						colcreat.append(_S[18]);
						break;
					case 6:
						colcreat.append(_S[3]);
						break;
					case 7:
					case 41:
						colcreat.append(_S[5]);
						break;
					case 9:
						colcreat.append(_S[16]);
						break;
					case 11:
						colcreat.append(_S[11]);
						break;
					case 12:
						colcreat.append(_S[8]);
						break;
					case 14:
						colcreat.append(_S[20]);
						break;
					case 17:
						colcreat.append(_S[6]);
						break;
					case 24:
						colcreat.append(_S[19]);
						withdefaultvalue = false;
						break;
					case 25:
						colcreat.append(_S[4]);
						break;
					case 26:
						colcreat.append(_S[12]);
						break;
					case 27:
						colcreat.append(_S[23]);
						break;
					case 28:
						colcreat.append(_S[9]).append(c.getSize()).append("");
						break;
					case 29:
					case 40:
						colcreat.append(_S[10]);
						break;
					case 30:
						colcreat.append(_S[25]);
						break;
					case 34:
						colcreat.append(_S[7]);
						break;
					case 35:
						colcreat.append(_S[18]);
						break;
					case 36:
						colcreat.append(_S[14]);
						break;
					case 37:
						colcreat.append(_S[15]);
						break;
					case 38:
						colcreat.append(_S[21]);
						withdefaultvalue = false;
						break;
				}
				// A default takes precedence, so a nullable column that has a usable default gets
				// only the default clause.
				if (c.getDefaultValue() != null && withdefaultvalue) {
					colcreat.append(_S[22]).append(formatValue(c, c.getDefaultValue(), 0));
				} else if (c.isNullable()) {
					colcreat.append(_S[24]);
				}
				requete.append(colcreat.toString());
				requete.append(_S[30]);
			}
			if (c.isPrimaryKey()) {
				if (!trouvepk) {
					contraintes.append(_S[31]);
					trouvepk = true;
				} else {
					contraintes.append(_S[33]);
				}
			} else if (c.isUniqueKey()) {
				// A unique column becomes the _S[31] clause only if neither an earlier column nor
				// the table already supplies a primary key.
				if (trouvepk || table.hasPrimaryKey()) {
					contraintes.append(_S[33]);
				} else {
					contraintes.append(_S[31]);
					trouvepk = true;
				}
			} else if (c.getIndexType() == 1) {
				contraintes.append(_S[33]);
			} else if (c.getIndexType() == 2) {
				contraintes.append(_S[35]);
			}
			if (c.isComposite()) {
				contraintes.append(c.getSqlName(true, this)).append("");
				var nbComposantes = 0;
                // Component keys are written in the map's iteration order, with _S[30] between
                // them.
                for (String key : c.getComponents().keySet()) {
                    if (nbComposantes > 0) {
                        contraintes.append(_S[30]);
                    }
                    contraintes.append(key);
                    nbComposantes++;
                }
				contraintes.append("");
			} else if (c.isKey() || c.isPrimaryKey()) {
				contraintes.append("").append(c.getSqlName(true, this));
                // Uses the same size threshold of 256 as the column type above, so only long
                // columns of types 2 or 39 add their size and _S[32].
                if ((c.getType() == 2 || c.getType() == 39) && c.getSize() > 256) {
                    contraintes.append("").append(c.getSize()).append(_S[32]);
                } else {
                    contraintes.append("");
                }
			}
		}
		var requeteStr = requete.toString().trim();
		// Drops one trailing ',' if the trimmed definition text ends with it, before the
		// constraints are appended.
		if (requeteStr.lastIndexOf(',') == requeteStr.length() - 1) {
			requeteStr = requeteStr.substring(0, requeteStr.length() - 1);
		}
		requeteStr += contraintes.toString().trim();
		return new String[]{requeteStr + ""};
	}

	@Override
	public final boolean isAutoIncrement(final Table table, final Column column) {
		Statement statement = null;
		var isAuto = false;
		try {
			final var vStrQuery = new StringBuffer();
			vStrQuery.append(_S[2]).append(column.getSqlName(true, this)).append(_S[1]).append(table.getSqlName(true, this)).append(_S[0]);
			statement = connection.createStatement();
			statement.executeQuery(vStrQuery.toString());
			isAuto = statement.getResultSet().getMetaData().isAutoIncrement(1);
		} catch (final SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		} finally {
			if (statement != null)
				try {
					statement.close();
				} catch (final SQLException ee) {
					errorCode = ee.getErrorCode();
					errorMessage = ee.getLocalizedMessage();
				}
		}
		return isAuto;
	}

	/**
	 * Entries are rewritten in place by the static block below, so each index refers to the
	 * rewritten text.
	 */
	private static final String[] _S = new String[] {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
};

static {
	// Runs once at class load, passing each entry through prepareChars and then decodeString.
	for(var i = 0; i < _S.length;i++)
		_S[i] = decodeString(prepareChars(_S[i]));
}

/**
 * XORs each character in place with one of five fixed keys, chosen by its position modulo 5, and
 * returns the interned string.
 */
private static String decodeString(final char[] charStr) {
	final var len = charStr.length;
	for (var i = 0; len > i; i++) {
		var key = 0;
		switch (i % 5) {
			case 1:
				key = 68;
				break;
			case 2:
				key = 22;
				break;
			case 3:
				key = 105;
				break;
			case 0:
				key = 61;
				break;
			default:
				key = 90;
				break;
		}
		charStr[i] = (char) (key ^ charStr[i]);
	}
	return new String(charStr).intern();
}

	private static char[] prepareChars(final String s) {
		final var charStr = s.toCharArray();
		final var len = charStr.length;
		// Only a one-character string is XORed with 90 here, so that character is XORed again with
		// 61 by decodeString at position 0; other lengths pass through unchanged.
		if (len == 1) {
			final var i = 0;
			final var key = 90;
			charStr[i] = (char) (key ^ charStr[i]);
		}
		return charStr;
	}

	@Override
	public final String getTypeName() {
		return _S[36];
	}

	@Override
	public final boolean supportsAlter() {
		return true;
	}

	// Translates the last driver error code into the framework's error code.
	@Override
	public final int mapErrorCode() {
		// Codes other than the three listed map to 99, and errorCode holds whatever the most
		// recently caught SQLException stored.
		int erreur = 99;
		switch (errorCode) {
			case 1146 :
				erreur = 70018;
				break;
			case 1062 :
				erreur = 1;
				break;
			case 1054 :
				erreur = 3;
				break;
		}
		return erreur;
	}
}
