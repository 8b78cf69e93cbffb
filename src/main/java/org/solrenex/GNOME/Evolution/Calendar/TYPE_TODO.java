/*
 * Constant 2, one of the bits in TYPE_ANY's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface TYPE_TODO
{
   final  int value = (int)(2);
}
