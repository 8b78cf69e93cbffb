package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;

/**
 * Introduces the Delphi code:
 * <code>
 * <pre>
 * ISafeDistList = interface(_ISafeItem)
 * ['{EBB4EBA9-D546-4C85-A05A-167BF875FB83}']
 *   function getMember(Index: Integer): ISafeRecipient; safecall;
 *   procedure AddMember(const Recipient: OleVariant); safecall;
 *   procedure AddMembers(const Recipients: OleVariant); safecall;
 *   procedure RemoveMember(const Recipient: OleVariant); safecall;
 *   procedure RemoveMembers(const Recipients: OleVariant); safecall;
 *   function get_MemberCount: Integer; safecall;
 *   procedure RemoveMemberEx(Index: Integer); safecall;
 *   function AddMemberEx(Name: WideString; Address: OleVariant; AddressType: OleVariant): ISafeRecipient; safecall;
 *   property MemberCount: Integer read get_MemberCount;
 * end;
 * </pre>
 * </code>
 */
public class ISafeDistListImpl
      extends _ISafeItemImpl
      implements ISafeDistList {
  /**
   * GUID of the COM interface; the base classes query the object for this interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{EBB4EBA9-D546-4C85-A05A-167BF875FB83}";

  /**
   * The interface identifier constant.
   */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     * IComImpl->IDispatchImpl->IUnknownImpl
     */
    public ISafeDistListImpl() {
    // Unbound wrapper, meant to be filled by a native out-parameter.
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
  protected ISafeDistListImpl(IUnknownImpl that)
        throws ComException {
    // Rewraps the same COM object; clone() relies on this.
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
  public ISafeDistListImpl(IUnknown that)
        throws ComException {
    // Throws ComException if that does not support this interface.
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
  public ISafeDistListImpl(CLSID clsid, ClsCtx dwClsContext)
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
  public ISafeDistListImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException {
    // Creates the object as an aggregate under pUnkOuter.
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * The implementation of method *getMember* winapi method table index = 25.
   *
   * @return the return value, a ISafeRecipient object.
   * @throws ComException
   *           if an error occured.
   */
  public ISafeRecipient getMember(Int32 Index)
        throws ComException {
    // Creating parameters.
    ISafeRecipientImpl recipient = new ISafeRecipientImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            Index,
            recipient == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(recipient),
          });

    // The Index argument goes in before the out-pointer, matching getMember(Index) in the Javadoc.
    // Any range check on Index happens on the native side, and an error comes back as a
    // ComException. Slot 25 follows the inherited _ISafeItem methods.
    return recipient;
  }

  /**
   * The implementation of method *addMember* winapi method table index = 26.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void addMember(Variant Recipient)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            Recipient,
          });
  }

  /**
   * The implementation of method *addMembers* winapi method table index = 27.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void addMembers(Variant Recipients)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            Recipients,
          });
  }

  /**
   * The implementation of method *removeMember* winapi method table index = 28.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void removeMember(Variant Recipient)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            Recipient,
          });
  }

  /**
   * The implementation of method *removeMembers* winapi method table index = 29.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void removeMembers(Variant Recipients)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            Recipients,
          });
  }

  /**
   * The implementation of method *getMemberCount* winapi method table index = 30.
   *
   * @return the return value, a Int32 object.
   * @throws ComException
   *           if an error occured.
   */
  public Int32 getMemberCount()
        throws ComException {
    // Creating parameters.
    Int32 memberCount = new Int32();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            memberCount == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(memberCount),
          });

    // Slot 30 fills a new Int32 out-parameter. The count is read once per call and is not cached,
    // so it can change after addMember or removeMember calls.
    return memberCount;
  }

  /**
   * The implementation of method *removeMemberEx* winapi method table index = 31.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void removeMemberEx(Int32 Index)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            Index,
          });
  }

  /**
   * The implementation of method *addMemberEx* winapi method table index = 32.
   *
   * @return the return value, a ISafeRecipient object.
   * @throws ComException
   *           if an error occured.
   */
  public ISafeRecipient addMemberEx(BStr Name, Variant Address, Variant AddressType)
        throws ComException {
    // Creating parameters.
    ISafeRecipientImpl recipient = new ISafeRecipientImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            Name == null ? (Parameter) PTR_NULL : new Const(Name),
            Address,
            AddressType,
            recipient == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(recipient),
          });

    // Slot 32. A null Name is sent as a null pointer, while a non-null Name is wrapped in Const
    // because the Delphi parameter is passed by value. The two Variants are passed as they are.
    // The out-pointer comes last.
    return recipient;
  }

  /**
   * Returns an interface identifier.
   *
   * @return an interface identifier.
   */
  public IID getIID() {
    // Identifies this wrapper as ISafeDistList and not as its parent _ISafeItem.
    return _iid;
  }

  /**
   * It is used to clone typed objects.
   *
   * @return a new instance of child class object.
   */
  public Object clone() {
    // Stays null if wrapping fails.
    ISafeDistListImpl that = null;
    try {
      // Shares the COM object; no new distribution list is created.
      that = new ISafeDistListImpl(this);
    }
    catch (ComException e) {
      //shouldn't get here
    }
        // May be null, because a ComException is swallowed above.
        return that;
  }
}
