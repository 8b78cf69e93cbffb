package com.ralrarex.payment;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Wrapper for Verisign exceptions
 *
 */
public class VerisignException extends Exception {

    /**
     * Internal reference to the exception that this class was created to handle.
     */
    private Throwable rootCause = null;

    /**
     * Constructor for VerisignException.  The rootCause is required and
     * should reference the original exception resulting in the
     * creation of this wrapper exception
     *
     * @param inRootCause - The root exception
     */
    public VerisignException(Throwable inRootCause) {
        // The message stays null, so toString shows only the class name followed by the root
        // cause.
        super();
        rootCause = inRootCause;
    }
    /**
     * Constructor for VerisignException.
     *
     * @param inMessage - Simple message string
     * @param inRootCause - The root exception
     */
    public VerisignException(String inMessage, Throwable inRootCause) {
        super(inMessage);
        rootCause = inRootCause;
    }

    /**
     * Constructor for a simple exception.
     *
     * @param inMessage - Simple message string
     */
    public VerisignException(String inMessage) {
        super(inMessage);
        // No root cause, so the printStackTrace overrides and toString print only this exception.
        rootCause = null;
    }

    /**
     * Prints the stack trace of this instance and of the
     * wrapped exception.
     *
     * @see java.lang.Throwable#printStackTrace()
     */
    public void printStackTrace() {
        // Throwable's own cause chain is never set, so the wrapped exception's trace is printed
        // here as a separate second block.
        super.printStackTrace();
        if (rootCause != null) {
            // This overload labels the block "Wrapper Exception:" while the stream and writer
            // overloads say "Wrapped Exception:". Both go to standard out here, whereas super
            // printed to standard error.
            System.out.println("Wrapper Exception:");
            rootCause.printStackTrace();
        }
    }

    /**
     * @see java.lang.Throwable#printStackTrace(PrintStream)
     */
    public void printStackTrace(PrintStream inStream) {
        super.printStackTrace(inStream);
        if (rootCause != null) {
            inStream.println("Wrapped Exception:");
            rootCause.printStackTrace(inStream);
        }
    }

    /**
     * @see java.lang.Throwable#printStackTrace(PrintWriter)
     */
    public void printStackTrace(PrintWriter printWriter) {
        super.printStackTrace(printWriter);
        if (rootCause != null) {
            printWriter.println("Wrapped Exception:");
            rootCause.printStackTrace(printWriter);
        }
    }

    /**
     * Returns a richer string representation of this exception.  If a
     * root cause is set, its string representation is appended.
     *
     * @return String - Rich simple message
     * @see java.lang.Throwable#toString()
     */
    public String toString() {
        // The root cause is appended after a "--Because--" line, so the result spans several lines
        // whenever a cause is present.
        return super.toString()
            + ((getRootCause() != null) ? "\n--Because--\n" + getRootCause().toString() : "");
    }

    /**
     * Gets the embedded exception that was raised when this wrapper exception
     * was thrown.
     *
     * @return Throwable - The nested or root exception
     */
    public Throwable getRootCause() {
        return rootCause;
    }

}
