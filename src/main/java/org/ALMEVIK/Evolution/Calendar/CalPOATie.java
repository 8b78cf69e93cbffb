/*
 * Tie servant that lets any CalOperations object serve calendar requests without extending CalPOA.
 * The inherited _invoke decodes each request and calls the methods here. Each of them forwards to
 * the current delegate with its arguments unchanged and returns its result. An optional POA given
 * at construction overrides the servant's default POA.
 */
package org.ALMEVIK.Evolution.Calendar;

public class CalPOATie extends CalPOA
{
  /**
   * Receives every forwarded call; it may be swapped at any time through _delegate, and requests
   * arriving while it is null fail with a NullPointerException.
   */
  private CalOperations _impl;
  /**
   * Null when the one-argument constructor is used, which makes _default_POA fall back to the
   * inherited choice.
   */
  private org.omg.PortableServer.POA _poa;

  public CalPOATie(CalOperations delegate)
  {
    this._impl = delegate;
  }
  
  public CalPOATie(CalOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public CalOperations _delegate()
  {
    return this._impl;
  }

  /**
   * Replaces the delegate; later requests are forwarded to the new object without re-activating
   * the servant.
   */
  public void _delegate(final CalOperations delegate)
  {
    this._impl = delegate;
  }

  /**
   * Gives the POA passed to the two-argument constructor, or else Servant's default, which is the
   * ORB's root POA.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public String uri()
  {
    return this._impl.uri();
  }

  public void open(final boolean only_if_exists, final String username, final String password)
  {
    this._impl.open(only_if_exists, username, password);
  }

  public void remove()
  {
    this._impl.remove();
  }

  public void isReadOnly()
  {
    this._impl.isReadOnly();
  }

  public void getStaticCapabilities()
  {
    this._impl.getStaticCapabilities();
  }

  public void getCalAddress()
  {
    this._impl.getCalAddress();
  }

  public void getAlarmEmailAddress()
  {
    this._impl.getAlarmEmailAddress();
  }

  public void getLdapAttribute()
  {
    this._impl.getLdapAttribute();
  }

  public void setMode(final int mode)
  {
    this._impl.setMode(mode);
  }

  public void getDefaultObject()
  {
    this._impl.getDefaultObject();
  }
	
  public void getObject(final String uid, final String rid)
  {
    this._impl.getObject(uid, rid);
  }

  public void getObjectList(final String sexp)
  {
    this._impl.getObjectList(sexp);
  }

  public void getTimezone(final String tzid)
  {
    this._impl.getTimezone(tzid);
  }

  public void addTimezone(final String tz)
  {
    this._impl.addTimezone(tz);
  }

  public void setDefaultTimezone(final String tzid)
  {
    this._impl.setDefaultTimezone(tzid);
  }

  public void getChanges(final String changeId)
  {
    this._impl.getChanges(changeId);
  }

  public void getFreeBusy(final String[] users, int start, int end)
  {
    this._impl.getFreeBusy(users, start, end);
  }

  public void discardAlarm(final String uid, final String auid)
  {
    this._impl.discardAlarm(uid, auid);
  }

  public void getAttachmentList(final String uid, final String rid)
  {
    this._impl.getAttachmentList(uid, rid);
  }

  public void createObject(final String calobj)
  {
    this._impl.createObject(calobj);
  }

  public void modifyObject(final String calobj, final int mod)
  {
    this._impl.modifyObject(calobj, mod);
  }

  public void removeObject(final String uid, final String rid, final int mod)
  {
    this._impl.removeObject(uid, rid, mod);
  }

  public void receiveObjects(final String calobj)
  {
    this._impl.receiveObjects(calobj);
  }

  public void sendObjects(final String calobj)
  {
    this._impl.sendObjects(calobj);
  }

  public void getQuery(final String sexp, final CalViewListener ql)
  {
    this._impl.getQuery(sexp, ql);
  }

  public void ref()
  {
    this._impl.ref();
  } 

  public void unref()
  {
    this._impl.unref();
  }

  /**
   * ref, unref and queryInterface forward to the delegate too, so reference counting and interface
   * lookup are handled by the wrapped object rather than by this tie.
   */
  public Bonobo.Unknown queryInterface(final String repoid)
  {
    return this._impl.queryInterface(repoid);
  }
  
}
