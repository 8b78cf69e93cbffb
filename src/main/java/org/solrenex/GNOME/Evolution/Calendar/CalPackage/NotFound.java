package org.solrenex.GNOME.Evolution.Calendar.CalPackage;

/**
 * IDL user exception that a calendar call may raise; it has no fields of its own.
 */
public final class NotFound
    extends org.omg.CORBA.UserException
{
    /**
     * Default constructor
     */
    public NotFound()
    {
        super(NotFoundHelper.id());
    } //ctor

    /**
     * Constructor with reason
     */
    public NotFound(String $reason)
    {
        // The message is the repository id, two spaces, then the reason, so the id always leads
        // the text.
        super(NotFoundHelper.id() + "  " + $reason);
    } //ctor

} // class NotFound
