package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeContactItem;

/**
 * Introduces the Delphi code:
 * <code>
 * <pre>
 * ISafeContactItem  = interface(_ISafeItem)
 * ['{3120A5E4-552D-4EDF-8C48-70C5D5FF22D2}']
 *   function get_Email1Address: BSTR; safecall;
 *   function get_Email1AddressType: BSTR; safecall;
 *   function get_Email1DisplayName: BSTR; safecall;
 *   function get_Email1EntryID: BSTR; safecall;
 *   function get_Email2Address: BSTR; safecall;
 *   function get_Email2AddressType: BSTR; safecall;
 *   function get_Email2DisplayName: BSTR; safecall;
 *   function get_Email2EntryID: BSTR; safecall;
 *   function get_Email3Address: BSTR; safecall;
 *   function get_Email3AddressType: BSTR; safecall;
 *   function get_Email3DisplayName: BSTR; safecall;
 *   function get_Email3EntryID: BSTR; safecall;
 *   function get_NetMeetingAlias: BSTR; safecall;
 *   function get_ReferredBy: BSTR; safecall;
 *   function get_HTMLBody: BSTR; safecall;
 *   function get_IMAddress: BSTR; safecall;
 *   property Email1Address: BSTR read get_Email1Address;
 *   property Email1AddressType: BSTR read get_Email1AddressType;
 *   property Email1DisplayName: BSTR read get_Email1DisplayName;
 *   property Email1EntryID: BSTR read get_Email1EntryID;
 *   property Email2Address: BSTR read get_Email2Address;
 *   property Email2AddressType: BSTR read get_Email2AddressType;
 *   property Email2DisplayName: BSTR read get_Email2DisplayName;
 *   property Email2EntryID: BSTR read get_Email2EntryID;
 *   property Email3Address: BSTR read get_Email3Address;
 *   property Email3AddressType: BSTR read get_Email3AddressType;
 *   property Email3DisplayName: BSTR read get_Email3DisplayName;
 *   property Email3EntryID: BSTR read get_Email3EntryID;
 *   property NetMeetingAlias: BSTR read get_NetMeetingAlias;
 *   property ReferredBy: BSTR read get_ReferredBy;
 *   property HTMLBody: BSTR read get_HTMLBody;
 *   property IMAddress: BSTR read get_IMAddress;
 * end;
 * </pre>
 * </code>
 */
public class ISafeContactItemImpl
      extends _ISafeItemImpl
      implements ISafeContactItem {
  /**
   * GUID of the COM interface this wrapper binds to; it must match the interface declared in the
   * class Javadoc, or the casting and querying done by the base classes will look up the wrong
   * interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{3120A5E4-552D-4EDF-8C48-70C5D5FF22D2}";

  /**
   * The interface identifier constant.
   */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     * IComImpl->IDispatchImpl->IUnknownImpl
     */
    public ISafeContactItemImpl() {
    // Makes an unbound wrapper. The getters below pass such an empty wrapper as an out-parameter,
    // and the native call fills it in.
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
  protected ISafeContactItemImpl(IUnknownImpl that)
        throws ComException {
    // Wraps the same COM object as that, viewed through this interface. clone() relies on this
    // constructor.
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
  public ISafeContactItemImpl(IUnknown that)
        throws ComException {
    // Public form of the wrapping constructor, for an interface pointer that came from elsewhere.
    // It throws ComException if the object cannot be viewed through this interface.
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
  public ISafeContactItemImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException {
    // Creates a new COM object of class clsid in the given context, not attached to any existing
    // one.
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
  public ISafeContactItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException {
    // Creates the COM object as an aggregate, with pUnkOuter as the controlling outer object.
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * The implementation of method *getEmail1Address* winapi method table index = 25.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail1Address()
        throws ComException {
    // Creating parameters.
    BStr Email1Address = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            Email1Address == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email1Address),
          });

    // The BStr was passed out-only, so it holds whatever the native side wrote into it. Slot 25 is
    // the first one after the inherited _ISafeItem methods, and the getters that follow go up by
    // one in the order declared in the Javadoc.
    return Email1Address;
  }

  /**
   * The implementation of method *getEmail1AddressType* winapi method table index = 26.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail1AddressType()
        throws ComException {
    // Creating parameters.
    BStr Email1AddressType = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            Email1AddressType == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email1AddressType),
          });

    // Slot 26. The slot number must keep following the Javadoc order; a wrong index calls a
    // different native method with the same signature, and nothing reports the mismatch.
    return Email1AddressType;
  }

  /**
   * The implementation of method *getEmail1DisplayName* winapi method table index = 27.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail1DisplayName()
        throws ComException {
    // Creating parameters.
    BStr Email1DisplayName = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            Email1DisplayName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email1DisplayName),
          });

    // Slot 27. The null check on the out BStr never takes its PTR_NULL branch, because the BStr
    // was just created.
    return Email1DisplayName;
  }

  /**
   * The implementation of method *getEmail1EntryID* winapi method table index = 28.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail1EntryID()
        throws ComException {
    // Creating parameters.
    BStr Email1EntryID = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            Email1EntryID == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email1EntryID),
          });

    // Slot 28. Every getter passes the byte 2 to invokeStandardVirtualMethod as the same call
    // flag; keep it in step with the other methods.
    return Email1EntryID;
  }

  /**
   * The implementation of method *getEmail2Address* winapi method table index = 29.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail2Address()
        throws ComException {
    // Creating parameters.
    BStr Email2Address = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            Email2Address == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email2Address),
          });

    // Slot 29. The second address group starts here and repeats the four-getter pattern of slots
    // 25 to 28.
    return Email2Address;
  }

  /**
   * The implementation of method *getEmail2AddressType* winapi method table index = 30.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail2AddressType()
        throws ComException {
    // Creating parameters.
    BStr Email2AddressType = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            Email2AddressType == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email2AddressType),
          });

    // Slot 30. Each call makes a new BStr, so callers never share a result.
    return Email2AddressType;
  }

  /**
   * The implementation of method *getEmail2DisplayName* winapi method table index = 31.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail2DisplayName()
        throws ComException {
    // Creating parameters.
    BStr Email2DisplayName = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            Email2DisplayName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email2DisplayName),
          });

    // Slot 31, the display name of the second address.
    return Email2DisplayName;
  }

  /**
   * The implementation of method *getEmail2EntryID* winapi method table index = 32.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail2EntryID()
        throws ComException {
    // Creating parameters.
    BStr Email2EntryID = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            Email2EntryID == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email2EntryID),
          });

    // Slot 32, the entry ID of the second address.
    return Email2EntryID;
  }

  /**
   * The implementation of method *getEmail3Address* winapi method table index = 33.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail3Address()
        throws ComException {
    // Creating parameters.
    BStr Email3Address = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
            Email3Address == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email3Address),
          });

    // Slot 33. The third address group runs from slot 33 to slot 36.
    return Email3Address;
  }

  /**
   * The implementation of method *getEmail3AddressType* winapi method table index = 34.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail3AddressType()
        throws ComException {
    // Creating parameters.
    BStr Email3AddressType = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
            Email3AddressType == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email3AddressType),
          });

    // Slot 34, the address type of the third address.
    return Email3AddressType;
  }

  /**
   * The implementation of method *getEmail3DisplayName* winapi method table index = 35.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail3DisplayName()
        throws ComException {
    // Creating parameters.
    BStr Email3DisplayName = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
            Email3DisplayName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email3DisplayName),
          });

    // Slot 35, the display name of the third address.
    return Email3DisplayName;
  }

  /**
   * The implementation of method *getEmail3EntryID* winapi method table index = 36.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getEmail3EntryID()
        throws ComException {
    // Creating parameters.
    BStr Email3EntryID = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
            Email3EntryID == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Email3EntryID),
          });

    // Slot 36, the entry ID of the third address.
    return Email3EntryID;
  }

  /**
   * The implementation of method *getNetMeetingAlias* winapi method table index = 37.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getNetMeetingAlias()
        throws ComException {
    // Creating parameters.
    BStr NetMeetingAlias = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
            NetMeetingAlias == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(NetMeetingAlias),
          });

    // Slot 37. It follows the three address groups, matching the Javadoc order.
    return NetMeetingAlias;
  }

  /**
   * The implementation of method *getReferredBy* winapi method table index = 38.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getReferredBy()
        throws ComException {
    // Creating parameters.
    BStr ReferredBy = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
            ReferredBy == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(ReferredBy),
          });

    // Slot 38.
    return ReferredBy;
  }

  /**
   * The implementation of method *getHTMLBody* winapi method table index = 39.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getHTMLBody()
        throws ComException {
    // Creating parameters.
    BStr htmlBody = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
            htmlBody == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(htmlBody),
          });

    // Slot 39. The result is a BStr like the other getters; any HTML content is returned as is.
    return htmlBody;
  }

  /**
   * The implementation of method *getIMAddress* winapi method table index = 40.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getIMAddress()
        throws ComException {
    // Creating parameters.
    BStr imAddress = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
            imAddress == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(imAddress),
          });

    // Slot 40 is the last slot this interface declares. A new method added to the interface would
    // take slot 41 only if it is declared after this one.
    return imAddress;
  }

  /**
   * Returns an interface identifier.
   *
   * @return an interface identifier.
   */
  public IID getIID() {
    // The base classes use this IID to identify the interface this wrapper stands for; a subclass
    // has to override it with its own IID.
    return _iid;
  }

  /**
   * It is used to clone typed objects.
   *
   * @return a new instance of child class object.
   */
  public Object clone() {
    // Stays null if the constructor throws.
    ISafeContactItemImpl that = null;
    try {
      // Makes a second wrapper over the same COM object through the protected constructor; no new
      // COM object is created.
      that = new ISafeContactItemImpl(this);
    }
    catch (ComException e) {
      //shouldn't get here
    }
        // Returns null if the ComException was swallowed, so callers cannot count on a non-null
        // clone.
        return that;
  }
}
