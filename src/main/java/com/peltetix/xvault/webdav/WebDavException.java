/*
 * Carries an HTTP status code with the message and cause, and WebDavServlet passes that code to
 * sendError.
 */
package com.peltetix.xvault.webdav;

import com.peltetix.XCException;

public class WebDavException extends XCException
{
	/**
	 * Constructors without a status argument keep this default of 500 (internal server error).
	 */
	private int statusCode = 500;

	public WebDavException(Throwable exception, int statusCode)
	{
		super(exception);
		this.statusCode = statusCode;
	}

	public WebDavException(String message, Throwable exception, int statusCode)
	{
		super(message, exception);
		this.statusCode = statusCode;
	}

	public WebDavException(String message, int statusCode)
	{
		super(message);
		this.statusCode = statusCode;
	}

	public WebDavException(Throwable exception)
	{
		super(exception);
	}

	public WebDavException(String message, Throwable exception)
	{
		super(message, exception);
	}

	public WebDavException(String message)
	{
		super(message);
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
