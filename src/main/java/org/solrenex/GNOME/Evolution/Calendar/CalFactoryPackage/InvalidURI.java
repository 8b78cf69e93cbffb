package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

/**
 * IDL user exception that a calendar factory call may raise; it carries no fields beyond its
 * message.
 */
public final class InvalidURI
    extends org.omg.CORBA.UserException
{
    /**
     * Default constructor
     */
    public InvalidURI()
    {
        super(InvalidURIHelper.id());
    } //ctor

    /**
     * Constructor with reason
     */
    public InvalidURI(String $reason)
    {
        // The message is the repository id, two spaces, then the reason, so the id always leads
        // the text.
        super(InvalidURIHelper.id() + "  " + $reason);
    } //ctor

} // class InvalidURI
