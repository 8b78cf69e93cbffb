/*
 * Constant 1, one of the bits combined into TYPE_ANY.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface TYPE_EVENT
{
   final  int value = (int)(1);
}
