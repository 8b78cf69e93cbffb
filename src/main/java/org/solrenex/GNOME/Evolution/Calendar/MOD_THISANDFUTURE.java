/*
 * Constant 4, one of the bits in MOD_ALL's value of 7.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MOD_THISANDFUTURE
{
   final  int value = (int)(4);
}
