package fr.pcsoft.wdjava.core;

/**
 * Type codes of the language and their names.
 */
public final class TypeNames
{
	public static final int BOOLEEN = 1;
	public static final int ENTIER = 8;
	public static final int ENTIER_8 = 9;
	public static final int REEL = 12;
	public static final int CHAINE = 16;
	public static final int CHAINE_ANSI = 19;
	public static final int DATE = 24;
	public static final int HEURE = 25;
	public static final int DATEHEURE = 26;
	public static final int DUREE = 27;
	public static final int BUFFER = 28;
	public static final int INSTANCE = 36;
	public static final int TABLEAU = 34;
	public static final int TABLEAU_ASSOCIATIF = 62;

	public static String getName(int type)
	{
		switch (type)
		{
			case BOOLEEN:
				return "booléen";
			case ENTIER:
				return "entier";
			case ENTIER_8:
				return "entier sur 8 octets";
			case REEL:
				return "réel";
			case CHAINE:
				return "chaîne";
			case CHAINE_ANSI:
				return "chaîne ANSI";
			case DATE:
				return "date";
			case HEURE:
				return "heure";
			case DATEHEURE:
				return "dateheure";
			case DUREE:
				return "durée";
			case BUFFER:
				return "buffer";
			case TABLEAU:
				return "tableau";
			case TABLEAU_ASSOCIATIF:
				return "tableau associatif";
			default:
				return "objet";
		}
	}

	public static String getTypeName(int type)
	{
		return getName(type);
	}
}
