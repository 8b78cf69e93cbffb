/*
 * Tie servant that lets any CalFactoryOperations object serve factory requests: the inherited
 * _invoke calls these methods, and each one forwards to the held delegate unchanged.
 */
package org.solrenex.GNOME.Evolution.Calendar;

/**
 * The factory will create calendar Cal objects.  Once you have a cal,
 * you can open it to load the data.
 */
public class CalFactoryPOATie extends CalFactoryPOA
{
  private CalFactoryOperations _impl;
  private org.omg.PortableServer.POA _poa;

  public CalFactoryPOATie(CalFactoryOperations delegate)
  {
    _impl = delegate;
  }

  public CalFactoryPOATie(CalFactoryOperations delegate, org.omg.PortableServer.POA poa)
  {
    _impl = delegate;
    _poa = poa;
  }

  public CalFactoryOperations _delegate()
  {
    return _impl;
  }

  public void _delegate(CalFactoryOperations delegate)
  {
    _impl = delegate;
  }

  /**
   * Uses the POA given to the two-argument constructor when there is one, else the inherited
   * default.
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

  public Cal getCal(java.lang.String source, int type, CalListener listener) throws org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.NilListener, org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.InvalidURI, org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.UnsupportedMethod
  {
    // The delegate's NilListener, InvalidURI and UnsupportedMethod exceptions pass straight
    // through to CalFactoryPOA, which turns them into exception replies.
    return _impl.getCal(source, type, listener);
  }

  public void ref()
  {
    _impl.ref();
  } 

  public void unref()
  {
    _impl.unref();
  }

  public Bonobo.Unknown queryInterface(final String repoid)
  {
    return _impl.queryInterface(repoid);
  }
}
