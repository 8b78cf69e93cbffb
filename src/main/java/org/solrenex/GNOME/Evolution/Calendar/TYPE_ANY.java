/*
 * 1 | 2 | 4 gives 7, combining TYPE_EVENT, TYPE_TODO and TYPE_JOURNAL.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface TYPE_ANY
{
   final  int value = (int)((1 | 2 | 4));
}
