/*
 * Constant 1, one of the three bits combined into MOD_ALL.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MOD_THIS
{
   final  int value = (int)(1);
}
