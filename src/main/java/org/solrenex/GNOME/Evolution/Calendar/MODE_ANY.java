/*
 * 1 | 2 | 4 gives 7, combining MODE_LOCAL (1), MODE_REMOTE (2) and bit 4.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface MODE_ANY
{
   final  int value = (int)((1 | 2 | 4));
}
