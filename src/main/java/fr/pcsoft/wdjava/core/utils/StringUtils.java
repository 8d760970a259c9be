/*
 * Template formatting handed entirely to Messages.format, with the template and arguments passed
 * unchanged.
 */
package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Text templates whose %1, %2... are replaced by the arguments.
 */
public final class StringUtils
{
	public static String format(String modele, String[] arguments)
	{
		return Messages.format(modele, arguments);
	}
}
