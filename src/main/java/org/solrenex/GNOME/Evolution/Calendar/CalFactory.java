package org.solrenex.GNOME.Evolution.Calendar;

/**
 * The factory will create calendar Cal objects.  Once you have a cal,
 * you can open it to load the data.
 */
public interface CalFactory extends CalFactoryOperations, Bonobo.Unknown, org.omg.CORBA.portable.IDLEntity
{
}
