/*
 * Formats runtime messages by placeholder substitution; the other accessors return the text as
 * given or format it in the same way.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Texts of the runtime's messages; %1, %2... are replaced by the arguments.
 */
public final class Messages
{
	public static String format(String texte, String... arguments)
	{
		String resultat = texte;
		// Placeholders are replaced from the last down, so %1 cannot eat the start of %10: with 10
		// arguments, %10 is replaced before %1. String.valueOf turns a null argument into "null".
		for (int i = arguments.length; i >= 1; i--)
		{
			resultat = resultat.replace("%" + i, String.valueOf(arguments[i - 1]));
		}
		return resultat;
	}

	public static String getMessage(String texte, String... arguments)
	{
		return format(texte, arguments);
	}

	public static String getErrorMessage(String texte, String... arguments)
	{
		return format(texte, arguments);
	}

	public static String formatMessage(String texte, String... arguments)
	{
		return format(texte, arguments);
	}

	public static String getLabel(String texte)
	{
		return texte;
	}

	public static String getText(String texte)
	{
		return texte;
	}
}
