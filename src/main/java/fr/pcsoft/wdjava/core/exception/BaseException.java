package fr.pcsoft.wdjava.core.exception;

/**
 * Checked exception of the runtime's services, with an optional error code.
 */
public class BaseException extends Exception
{
	private final String code;

	public BaseException(String message)
	{
		this(message, "");
	}

	public BaseException(String message, String code)
	{
		super(message);
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
