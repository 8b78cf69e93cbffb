package org.solrenex.GNOME.Evolution.Calendar;

/**
 * CalListener interface receives responses from the calendar servers
 */
public interface CalListener extends CalListenerOperations, Bonobo.Unknown, org.omg.CORBA.portable.IDLEntity
{
} // interface CalListener
