/*
 * Declares start, the single CalView operation, alongside the inherited Bonobo Unknown operations.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface CalViewOperations
   extends Bonobo.UnknownOperations
{
   void start();
}
