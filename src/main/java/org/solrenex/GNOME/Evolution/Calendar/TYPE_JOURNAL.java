/*
 * Constant 4, one of the bits in TYPE_ANY's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface TYPE_JOURNAL
{
   final  int value = (int)(4);
}
