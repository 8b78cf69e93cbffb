package org.solrenex.GNOME.Evolution.Calendar;

/**
 * The factory will create calendar Cal objects.  Once you have a cal,
 * you can open it to load the data.
 **/
public interface CalFactoryOperations extends Bonobo.UnknownOperations
{
  /**
   * Any of the three declared exceptions goes back to the caller as a user exception reply, not a
   * system error.
   */
  Cal getCal(java.lang.String source, int type, CalListener listener) throws org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.NilListener, org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.InvalidURI, org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.UnsupportedMethod;
} // interface CalFactoryOperations
