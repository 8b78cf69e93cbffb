package org.solrenex.GNOME.Evolution.Calendar.CalPackage;

/**
 * IDL user exception that a calendar call may raise; it carries no fields beyond its message.
 */
public final class InvalidRange
    extends org.omg.CORBA.UserException
{
    /**
     * Default constructor
     */
    public InvalidRange()
    {
        super(InvalidRangeHelper.id());
    } //ctor

    /**
     * Constructor with reason
     */
    public InvalidRange(String $reason)
    {
        // The message is the repository id, two spaces, then the reason, so the id always leads
        // the text.
        super(InvalidRangeHelper.id() + "  " + $reason);
    } //ctor

} // class InvalidRange
