/*
 * 2 | 1 | 4 gives 7, combining MOD_THISANDPRIOR, MOD_THIS and MOD_THISANDFUTURE.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MOD_ALL
{
   final  int value = (int)((2 | 1 | 4));
}
