/*
 * Constant 2, one of the bits in MOD_ALL's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MOD_THISANDPRIOR
{
   final  int value = (int)(2);
}
