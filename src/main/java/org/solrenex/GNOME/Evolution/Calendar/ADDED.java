/*
 * Holds the integer constant 1 as the field value.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface ADDED
{
  public static final int value = (int) 1;
}
