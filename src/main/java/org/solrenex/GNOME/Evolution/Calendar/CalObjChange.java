package org.solrenex.GNOME.Evolution.Calendar;

/**
 * This structure describes a change made to a calendar object
 */
public final class CalObjChange implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Marshalled text of the changed calendar object; null until it is set.
   */
  public String calobj = null;
  /**
   * Kind of change, as an int; 0 by default.
   */
  public int type = (int)0;

  public CalObjChange ()
  {
  } // ctor

  public CalObjChange (String _calobj, int _type)
  {
    calobj = _calobj;
    type = _type;
  } // ctor

} // class CalObjChange
