package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

/**
 * IDL user exception that a calendar factory call may raise; it holds no data besides its message.
 */
public final class UnsupportedMethod
    extends org.omg.CORBA.UserException
{
    /**
     * Default constructor
     */
    public UnsupportedMethod()
    {
        super(UnsupportedMethodHelper.id());
    } //ctor

    /**
     * Constructor with reason
     */
    public UnsupportedMethod(String $reason)
    {
        // The message is the repository id, two spaces, then the reason, so the id always leads
        // the text.
        super(UnsupportedMethodHelper.id() + "  " + $reason);
    } //ctor

} // class UnsupportedMethod
