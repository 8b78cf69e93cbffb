/*
 * Constant 2, a single bit distinct from DELETED's 4.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MODIFIED
{
   final  int value = (int)(2);
}
