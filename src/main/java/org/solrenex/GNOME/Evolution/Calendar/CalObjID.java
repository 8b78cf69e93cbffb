/*
 * Plain data record pairing uid and rid strings; both start null and the second constructor sets
 * them together.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalObjID implements org.omg.CORBA.portable.IDLEntity
{
  public String uid = null;
  public String rid = null;

  public CalObjID ()
  {
  } // ctor

  public CalObjID (String _uid, String _rid)
  {
    uid = _uid;
    rid = _rid;
  } // ctor

} // class CalObjID
