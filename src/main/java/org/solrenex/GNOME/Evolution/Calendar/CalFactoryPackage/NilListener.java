package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

/**
 * IDL user exception that a calendar factory call may raise; it has no fields of its own.
 */
public final class NilListener
    extends org.omg.CORBA.UserException
{
    /**
     * Default constructor
     */
    public NilListener()
    {
        super(NilListenerHelper.id());
    } //ctor

    /**
     * Constructor with reason
     */
    public NilListener(String $reason)
    {
        // The message is the repository id, two spaces, then the reason, so the id always leads
        // the text.
        super(NilListenerHelper.id() + "  " + $reason);
    } //ctor

} // class NilListener
