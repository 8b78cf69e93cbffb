package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeCurrentUser;

/**
 * Introduces the Delphi code:
 * <code>
 * <pre>
 * ISafeCurrentUser = interface(IAddressEntry)
 * ['{D7E6FB7C-A22F-4A9D-A89D-653D1AA37324}']
 * end;
 * </pre>
 * </code>
 */
public class ISafeCurrentUserImpl
      extends IAddressEntryImpl
      implements ISafeCurrentUser {
  /**
   * This interface adds no methods of its own to IAddressEntry. Only this GUID tells it apart from
   * its parent, so it must be correct.
   */
  public static final String INTERFACE_IDENTIFIER = "{D7E6FB7C-A22F-4A9D-A89D-653D1AA37324}";

  /**
   * The interface identifier constant.
   */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     * IComImpl->IDispatchImpl->IUnknownImpl
     */
    public ISafeCurrentUserImpl() {
    // Makes an unbound wrapper, ready to be filled as an out-parameter.
    super();
  }

  /**
   * Constructs a typed object using another one as a base interface.
   * IComImpl->IDispatchImpl->IUnknownImpl
   *
   * @param that a base interface.
   * @throws ComException
   *          if the interface identifer of <code>that</code> is not inherited
   *          from IDispatch or there is no such interface on the client side.
   * @see IUnknownImpl
   */
  protected ISafeCurrentUserImpl(IUnknownImpl that)
        throws ComException {
    // Wraps the same object that the given wrapper holds; clone() relies on this.
    super(that);
  }

  /**
   * Constructs a typed object using another one as a base interface.
   * IComImpl->IDispatchImpl->IUnknownImpl
   *
   * @param that a base interface.
   * @throws ComException
   *          if the interface identifer of <code>that</code> is not inherited
   *          from IDispatch or there is no such interface on the client side.
   */
  public ISafeCurrentUserImpl(IUnknown that)
        throws ComException {
    // Throws ComException if that cannot be viewed as this interface.
    super(that);
  }

  /**
   * Constructs a typed object by CLSID and IID.
   * <p>
   * IComImpl->IDispatchImpl->IUnknownImpl
   *
   * @param clsid a class identifier;
   * @param dwClsContext a class context.
   * @throws ComException
   */
  public ISafeCurrentUserImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException {
    // Creates a new COM object of class clsid.
    super(clsid, dwClsContext);
  }

  /**
   * Constructs an aggregated object.
   * IComImpl->IDispatchImpl->IUnknownImpl
   *
   * @param clsid a class identifier;
   * @param pUnkOuter an interface implemented by an outer object;
   * @param dwClsContext a class context.
   * @throws ComException
   */
  public ISafeCurrentUserImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException {
    // Creates the object as an aggregate, with pUnkOuter as the controlling outer object.
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Returns an interface identifier.
   *
   * @return an interface identifier.
   */
  public IID getIID() {
    // Overrides the parent's IID so the wrapper is identified as this interface and not as
    // IAddressEntry.
    return _iid;
  }

  /**
   * It is used to clone typed objects.
   *
   * @return a new instance of child class object.
   */
  public Object clone() {
    // Stays null if wrapping fails.
    ISafeCurrentUserImpl that = null;
    try {
      // Shares the underlying COM object instead of copying it.
      that = new ISafeCurrentUserImpl(this);
    }
    catch (ComException e) {
      //shouldn't get here
    }
        // May be null, because a ComException is swallowed above.
        return that;
  }
}
