/*
 * The checked exception thrown by the connection classes, built like BaseException but extending
 * Exception directly. Its cause lives in its own field, so getCause stays unset.
 */
package com.ralrarex.dbconn;

import java.io.PrintStream;
import java.io.PrintWriter;

public class DBException extends Exception
{
	private Throwable rootCause = null;
	public DBException(Throwable inRootCause)
	{
		// The message stays null, so toString starts with just the class name.
		super();
		this.rootCause = inRootCause;
	}
	public DBException(String inMessage, Throwable inRootCause)
	{
		super(inMessage);
		this.rootCause = inRootCause;
	}
	public DBException(String inMessage)
	{
		super(inMessage);
		rootCause = null;
	}
    public void printStackTrace()
    {
        super.printStackTrace();
        if (rootCause != null)
        {
        	System.out.println("Wrapper Exception:");
        	rootCause.printStackTrace();
        }
    }
    public void printStackTrace(PrintStream inStream)
    {
        super.printStackTrace(inStream);
        if (rootCause != null)
        {
        	inStream.println("Wrapped Exception:");
        	rootCause.printStackTrace(inStream);
        }
    }
    public void printStackTrace(PrintWriter printWriter)
    {
        super.printStackTrace(printWriter);
        if (rootCause != null)
        {
        	printWriter.println("Wrapped Exception:");
        	rootCause.printStackTrace(printWriter);
		}
	}
	public String toString()
	{
		// For example, the wrap in DBConnection.getConnection prints
		// "com.ralrarex.dbconn.DBException", "--Because--", and then the cause's text.
		return super.toString() + (
		this.getRootCause() != null ? "\n--Because--\n" + this.getRootCause().toString() : ""
		);
	}
	public Throwable getRootCause()
	{
	  return rootCause;
    }
}
