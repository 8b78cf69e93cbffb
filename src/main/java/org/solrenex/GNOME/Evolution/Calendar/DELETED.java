/*
 * Integer constant 4, a single bit distinct from MODIFIED's 2.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface DELETED
{
   final  int value = (int)(4);
}
