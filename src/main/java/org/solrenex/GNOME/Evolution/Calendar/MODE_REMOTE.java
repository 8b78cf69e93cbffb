/*
 * Constant 2, one of the bits combined into MODE_ANY's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MODE_REMOTE
{
   final  int value = (int)(2);
}
