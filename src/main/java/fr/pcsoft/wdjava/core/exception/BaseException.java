/*
 * Checked exception, so callers of the services must catch or declare it; both constructors carry
 * the message alone.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * Checked exception of the runtime's services; the code given with a message is not kept apart from it.
 */
public class BaseException extends Exception
{
	public BaseException(String message)
	{
		super(message);
	}

	public BaseException(String message, String code)
	{
		super(message);
	}
}
