/*
 * Gives a generic JDBC connection its SQL behaviour: it builds SQL text (limited SELECTs, value
 * conversions, quoted identifiers, CREATE TABLE scripts), reads column values by field type, opens
 * connections with read-uncommitted isolation where the driver allows it, and counts rows. The SQL
 * keywords, type names and message keys come from the STRINGS table and the IDENTIFIER_TEMPLATE
 * string, which decode fills once at class initialization; the methods below only read them by
 * fixed index. Connection handling, execute and error state (connection, lastErrorCode,
 * lastErrorMessage) come from AbstractSqlDialect, which this class extends without adding instance
 * fields.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDescriptor;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.JdbcSqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public final class JdbcSqlDialect extends AbstractSqlDialect implements DatabaseDescriptor
  {
    
    // Chaines systèmes cryptées
    private static final String	IDENTIFIER_TEMPLATE=initTemplate();
    /**
     * Indexed table of SQL fragments and message keys filled once by initStrings; methods below
     * read it by fixed index, so reordering or resizing entries silently changes the SQL they
     * produce.
     */
    private static final String[] STRINGS=initStrings();

    // Encadre la valeur selon le type de champ (11, 14 ou 34)
    public static String wrapForType(String param, int typeChamp)
      {
        // Only field types 11, 14 and 34 get a prefix and suffix around param; for example 14
        // gives STRINGS[16]+param+STRINGS[15]. Any other type returns an empty string and param is
        // dropped.
        StringBuffer sbResultat=new StringBuffer();
        switch(typeChamp)
        {
          case 11:
            sbResultat.append(STRINGS[18]).append(param).append(STRINGS[19]);
          break;
          case 14:
            sbResultat.append(STRINGS[16]).append(param).append(STRINGS[15]);
          break;
          case 34:
            sbResultat.append(STRINGS[14]).append(param).append(STRINGS[17]);
          break;
        }
        return sbResultat.toString();
      }
    
    private static String initTemplate()
      {
        // The result is the format string that quoteIdentifier fills with two arguments, the
        // stripped and the original identifier.
        return decode(toChars(""));
      }
    
    /**
     * XORs each character in place with a key chosen by its position modulo 5 (4, 83, 66, 116,
     * then 75); for example index 7 gives 7%5=2 and key 66. The input array is overwritten, so it
     * must not be reused.
     */
    private static String decode(char[] car)
      {
        char	cDecode;
        int		nPas=car.length;
        int i=0;
        while(nPas>i)
        {
          cDecode=car[i];
          switch(i%5)
          {
            case 0:
              cDecode^=4;
              break;
            case 1:
              cDecode^=83;
              break;
            case 2:
              cDecode^=66;
              break;
            case 3:
              cDecode^=116;
              break;
            default:
              cDecode^=75;
              break;
          }
          car[i++]=cDecode;
        }
        // Interning makes equal results share one String instance.
        return new String(car).intern();
      }

    private static char[] toChars(String s)
      {
        // A one-character input is XORed with 75 before decode applies key 4 at index 0, so its
        // net key is 75^4=79; longer inputs pass through unchanged.
        char[] res=s.toCharArray();
        if (res.length==1)
        	res[0]^=75;
        return res;
      }
    
    private static String[] initStrings()
      {
        // Holds 42 entries, indices 0 to 41; index 41 is the highest one used, by
        // buildCreateTable.
        String[] strings=new String[42];
        strings[0]=decode(toChars(""));
        strings[1]=decode(toChars(""));
        strings[2]=decode(toChars(""));
        strings[3]=decode(toChars(""));
        strings[4]=decode(toChars(""));
        strings[5]=decode(toChars(""));
        strings[6]=decode(toChars(""));
        strings[7]=decode(toChars(""));
        strings[8]=decode(toChars(""));
        strings[9]=decode(toChars(""));
        strings[10]=decode(toChars(""));
        strings[11]=decode(toChars(""));
        strings[12]=decode(toChars(""));
        strings[13]=decode(toChars(""));
        strings[14]=decode(toChars(""));
        strings[15]=decode(toChars(""));
        strings[16]=decode(toChars(""));
        strings[17]=decode(toChars(""));
        strings[18]=decode(toChars(""));
        strings[19]=decode(toChars(""));
        strings[20]=decode(toChars(""));
        strings[21]=decode(toChars(""));
        strings[22]=decode(toChars(""));
        strings[23]=decode(toChars(""));
        strings[24]=decode(toChars(""));
        strings[25]=decode(toChars(""));
        strings[26]=decode(toChars(""));
        strings[27]=decode(toChars(""));
        strings[28]=decode(toChars(""));
        strings[29]=decode(toChars(""));
        strings[30]=decode(toChars(""));
        strings[31]=decode(toChars(""));
        strings[32]=decode(toChars(""));
        strings[33]=decode(toChars(""));
        strings[34]=decode(toChars(""));
        strings[35]=decode(toChars(""));
        strings[36]=decode(toChars(""));
        strings[37]=decode(toChars(""));
        strings[38]=decode(toChars(""));
        strings[39]=decode(toChars(""));
        strings[40]=decode(toChars(""));
        strings[41]=decode(toChars(""));
        return strings;
      }
    
    @Override
    protected final Object readValue(Column colonne,ResultSet rsRequete,int num) throws SQLException 
      {
        // The three types that wrapForType and buildCreateTable treat specially are read as
        // java.sql.Timestamp; every other type goes through getObject, and num is the JDBC 1-based
        // column index.
        switch(colonne.getType())
        {
          case 11:
          case 14:
          case 34:
            return rsRequete.getTimestamp(num);
          default:
            return rsRequete.getObject(num);
        }
      }

    @Override
    public final String getTypeName(int type)
      {
        String sTypeJdbc=null;
        // Types 50/51 and 54/55 get their own names from STRINGS; all other types keep the
        // superclass mapping.
        switch(type)
        {
          case 50:
          case 51:
          	sTypeJdbc=STRINGS[5];
          	break;
          case 54:
          case 55:
          	sTypeJdbc=STRINGS[4];
          	break;
          default:
          	sTypeJdbc=super.getTypeName(type);
        }
        return sTypeJdbc;
      }

    @Override
    public final String buildConversion(String valueStr, String format)
      {
        // The format appears twice: STRINGS[9], format, STRINGS[7], the value, STRINGS[6], format,
        // STRINGS[8].
        return new StringBuffer(STRINGS[9]).append(format).append(STRINGS[7]).
        						  append(valueStr).
        						  append(STRINGS[6]).append(format).append(STRINGS[8]).toString();
      }

    @Override
    public final String buildLimitedQuery(String selectClause, String tableName, String whereClause, String orderByClause, int nbRecordToRead)
      {
        StringBuffer requete=new StringBuffer("");
        // Zero or more appends STRINGS[1] followed by the count (10 gives STRINGS[1]+"10"); a
        // negative count picks STRINGS[2] with no number.
        if (nbRecordToRead>=0)
          requete.append(STRINGS[1]).append(nbRecordToRead);
        else
        	requete.append(STRINGS[2]);
        // Nothing is inserted between tableName, whereClause and orderByClause, so callers must
        // supply any leading spaces and keywords in those arguments.
        requete.append(selectClause).append(STRINGS[0]).append(tableName).append(whereClause).append(orderByClause);
        return requete.toString();
      }

    @Override
    public final int getMaxNameLength()
      {
        return 0;
      }

    @Override
    public final boolean open(String connectionString, String username, String password, String driverName, String extraParams)
      {
        // Isolation is configured only when the superclass open succeeded; a failed open returns
        // false untouched.
        boolean connect=super.open(connectionString, username, password, driverName, extraParams);
        if (connect)
        {
          // Configuration de la connection 
          // on autorise la lecture de données non validées
          try
          {
            // The driver metadata is checked first so that setTransactionIsolation is never called
            // for an isolation level the driver does not support.
            if ((connection!=null) && (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)))
              connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
          }
          catch (SQLException e)
          {
            // A failure here is only reported; the connection stays open and open still returns
            // true. The message joins two keyed texts with a newline and includes the driver's
            // error code and message.
            WDErreurManager.reportError(Messages.getErrorMessage(STRINGS[13],connectionString, driverName)+"\n"
                +Messages.getMessage(STRINGS[12],driverName,String.valueOf(e.getErrorCode()),e.getMessage()));
          }
        }
        return connect;
      }

    @Override
    public final boolean supportsSequences()
      {
        return false;
      }

    @Override
    public final String getName()
      {
        return STRINGS[3];
      }

    @Override
    public final Object getDefaultValue()
      {
        return null;
      }

    @Override
    public final boolean isCaseSensitive()
      {
        return false;
      }

    @Override
    public final SqlParser createParser()
      {
        return new JdbcSqlParser(this);
      }

    @Override
    public final boolean execute(String requete, Object[] params)
      {
        return super.execute(requete, params);
      }

    @Override
    public final String buildConditional(String selectClause, String tableName, String whereClause, String orderByClause, long top, long offset)
      {
        // Only offset 0 produces a query; any other offset yields an empty string. top is narrowed
        // to int, so a value of 2^31 wraps to -2147483648 and takes the negative, count-free
        // branch of buildLimitedQuery.
        return (offset==0) ? buildLimitedQuery(selectClause, tableName, whereClause, orderByClause, (int)top) : "";
      }

	@Override
	public final String quoteIdentifier(String identifier)
	{
	// Strips one surrounding quote pair before formatting: with quote " and identifier "abc", the
	// template receives abc and "abc".
	String guillemet=getIdentifierQuote();
	String identifiantNettoye=identifier;
	// The length check keeps a lone quote character from reaching substring(1,0), which would
	// throw.
	if ((guillemet!=null)&&(!guillemet.equals(""))&&(identifier.startsWith(guillemet))&&(identifier.endsWith(guillemet))&&(identifier.length()>1))
		identifiantNettoye=identifier.substring(1,identifier.length()-1);
    return StringUtils.format(IDENTIFIER_TEMPLATE,new String[]{identifiantNettoye,identifier});
	}

    @Override
    public final String[] buildCreateTable(Table descTable)
      {
        // Collects the extra statements for column constraints; once the columns are processed,
        // the CREATE TABLE text is inserted at index 0 so it comes before them.
        ArrayList<String> colonnesSupp=new ArrayList<String>();
        StringBuffer sbRequete=new StringBuffer(STRINGS[40]);
        sbRequete.append(descTable.getName(true, this)).append("").append("");
        for (Column col:descTable.getColumns().values())
        {
          // Virtual columns add nothing to the column list, but buildColumnConstraint is still
          // called for them at the end of the loop.
          if (!col.isVirtual())
          {
            StringBuffer sbColonne=new StringBuffer("");
            sbColonne.append(col.getName(true, this)).append(" ");
            // A type with no case here adds no type text, so the column definition is just the
            // name and a space.
            switch(col.getType())
            {
              case 2:
              case 39:
            	// For types 2 and 39 (and 28 below) the column size is appended right after the
            	// type fragment.
            	sbColonne.append(STRINGS[24]).append(col.getSize()).append("");
                break;
              case 3:
            	sbColonne.append(STRINGS[38]);
                break;
              case 4:
            	sbColonne.append(STRINGS[34]);
                break;
              case 5:
            	sbColonne.append(STRINGS[29]);
                break;
              case 6:
            	sbColonne.append(STRINGS[32]);
                break;
              case 7:
              case 41:
            	sbColonne.append(STRINGS[35]);
                break;
              case 9:
            	sbColonne.append(STRINGS[38]);
                break;
              case 11:
            	sbColonne.append(STRINGS[31]);
                break;
              case 12:
            	sbColonne.append(STRINGS[36]);
                break;
              case 14:
            	sbColonne.append(STRINGS[31]);
                break;
              case 17:
            	sbColonne.append(STRINGS[21]);
                break;
              case 24:
            	sbColonne.append(STRINGS[22]);
                break;
              case 25:
            	sbColonne.append(STRINGS[26]);
                break;
              case 26:
            	sbColonne.append(STRINGS[29]);
                break;
              case 27:
            	sbColonne.append(STRINGS[26]);
                break;
              case 28:
            	sbColonne.append(STRINGS[23]).append(col.getSize()).append("");
                break;
              case 29:
              case 40:
            	sbColonne.append(STRINGS[27]);
                break;
              case 30:
            	sbColonne.append(STRINGS[28]);
                break;
              case 34:
            	sbColonne.append(STRINGS[31]);
                break;
              case 35:
            	sbColonne.append(STRINGS[26]);
                break;
              case 36:
            	sbColonne.append(STRINGS[25]);
                break;
              case 37:
            	sbColonne.append(STRINGS[33]);
                break;
              case 38:
            	sbColonne.append(STRINGS[37]);
                break;
             }
             // A default value is added only when one is set and not flagged as ignored;
             // formatValue renders it as a literal.
             if ((col.getDefaultValue()!=null)&&(!col.isDefaultValueIgnored()))
               sbColonne.append(STRINGS[30]).append(formatValue(col,col.getDefaultValue(),0));
             // Primary-key columns never get the STRINGS[20] clause even when they are not
             // nullable.
             if ((!col.isNullable())&&(!col.isPrimaryKey()))
            	 sbColonne.append(STRINGS[20]);           	
             sbRequete.append(sbColonne.toString());
             // STRINGS[41] follows every column; the last one is removed after the loop.
             sbRequete.append(STRINGS[41]);
           }
           String sCondition=buildColumnConstraint(descTable, col);
           if (sCondition!=null && !sCondition.equals(""))
             colonnesSupp.add(sCondition);
         }
         // Enlève le dernier (afin de ne pas générer d'erreurs)
         String texteRequete=sbRequete.toString().trim();
         // After trimming, a single trailing comma is removed if present; any other trailing text
         // is kept as is.
         texteRequete=((texteRequete.lastIndexOf(',')==texteRequete.length()-1) ? texteRequete.substring(0,texteRequete.length()-1): texteRequete)+"";
         colonnesSupp.add(0,texteRequete);
         colonnesSupp.trimToSize();
         String[] tab=new String[colonnesSupp.size()];
         int i=0;
         for (String colonneSupp:colonnesSupp)
           tab[i++]=colonneSupp;
         return tab;
      }

	@Override
	public final boolean needsSequence(Table table, Column column)
	{
		return false;
	}

	@Override
	public final long queryCount(Table table, Column descCol)
	  {
        // -1 marks a failed query and 0 an empty result, so callers can tell them apart.
        long nbEnregistrements=-1;
        ResultSet rsRequete;
        Statement statement=null;
        try
        {
        	StringBuffer requeteFinal= new StringBuffer();
            // The query is STRINGS[11], the quoted column name, STRINGS[10] and the quoted table
            // name; the count is read from the first column of the first row.
            requeteFinal.append(STRINGS[11]).
                   append(descCol.getName(true,this)).
                   append(STRINGS[10]).
                   append(table.getName(true, this));
            statement=connection.createStatement();
            statement.executeQuery(requeteFinal.toString());
            rsRequete=statement.getResultSet();
            if (rsRequete.next()) //Appel à la méthode de lecture de l'enregistrement
                nbEnregistrements=rsRequete.getLong(1);
            else
                nbEnregistrements=0;
        }
        catch (SQLException ex)
        {
            // A query failure leaves the count at -1 and records the driver's code and message for
            // the caller.
            lastErrorCode=ex.getErrorCode();
            lastErrorMessage=ex.getLocalizedMessage();
        }
        finally
        {
            // Closing the statement also closes its result set; if the close fails, the return in
            // the catch block replaces any count already read with -1.
            try
            {
                if (statement!=null)
                    statement.close();
            }
            catch (SQLException ex2)
            {
                lastErrorCode=ex2.getErrorCode();
                lastErrorMessage=ex2.getLocalizedMessage();
                // Un échec de fermeture invalide le résultat
                return -1;
            }
        }
        return nbEnregistrements;
	}

}
