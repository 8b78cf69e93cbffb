package org.solrenex.GNOME.Evolution.Calendar;

/**
 * This represents an Evolution Calendar.
 */
public interface Cal extends CalOperations, Bonobo.Unknown, org.omg.CORBA.portable.IDLEntity
{
}
