/*
 * A checked exception that keeps a wrapped Throwable in its own field, not in the standard cause,
 * and adds that throwable's trace and text to its own output.
 */
package com.ralrarex;

import java.io.PrintStream;
import java.io.PrintWriter;

public class BaseException extends Exception
{
	private Throwable rootCause = null;
	public BaseException(Throwable inRootCause)
	{
		super();
		this.rootCause = inRootCause;
	}
	public BaseException(String inMessage, Throwable inRootCause)
	{
		super(inMessage);
		this.rootCause = inRootCause;
	}
	public BaseException(String inMessage)
	{
		super(inMessage);
		rootCause = null;
	}
    public void printStackTrace()
    {
        super.printStackTrace();
        if (rootCause != null)
        {
        	// The heading goes to standard output, while both traces go through the no-argument
        	// printStackTrace.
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
		// For example, new BaseException("save failed", e) gives "com.ralrarex.BaseException: save
		// failed", then "--Because--", then e's own text.
		return super.toString() + (
		this.getRootCause() != null ? "\n--Because--\n" + this.getRootCause().toString() : ""
		);
	}
	public Throwable getRootCause()
	{
	  return rootCause;
    }
}
