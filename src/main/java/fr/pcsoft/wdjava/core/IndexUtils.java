package fr.pcsoft.wdjava.core;

/**
 * The language counts from 1, Java from 0.
 */
public final class IndexUtils
{
	public static int toDisplayIndex(int index)
	{
		return index + 1;
	}
}
