/*
 * Constant 1, one of the bits combined into MODE_ANY's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MODE_LOCAL
{
   final  int value = (int)(1);
}
