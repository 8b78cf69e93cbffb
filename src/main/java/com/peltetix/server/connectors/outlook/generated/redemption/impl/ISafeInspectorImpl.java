package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IPlainTextEditor;
import com.peltetix.server.connectors.outlook.generated.redemption.IRTFEditor;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeInspector;

/**
 * Introduces the Delphi code:
 * <code>
 * <pre>
 * ISafeInspector = interface(IDispatch)
 * ['{6E4C6020-2932-4DDD-BDA8-998AE4CDF50D}']
 *   function get_Item: IDispatch; safecall;
 *   procedure set_Item(const Item: IDispatch); safecall;
 *   function get_HTMLEditor: IDispatch; safecall;
 *   function get_WordEditor: IDispatch; safecall;
 *   function get_SelText: BSTR; safecall;
 *   procedure set_SelText(SelText: BSTR); safecall;
 *   function get_PlainTextEditor: IPlainTextEditor; safecall;
 *   function get_Text: BSTR; safecall;
 *   procedure set_Text(const Text: BSTR); safecall;
 *   function get_RTFEditor: IRTFEditor; safecall;
 *   property Item: IDispatch read get_Item write set_Item;
 *   property HTMLEditor: IDispatch read get_HTMLEditor;
 *   property WordEditor: IDispatch read get_WordEditor;
 *   property SelText: BSTR read get_SelText write set_SelText;
 *   property PlainTextEditor: IPlainTextEditor read get_PlainTextEditor;
 *   property Text: BSTR read get_Text write set_Text;
 *   property RTFEditor: IRTFEditor read get_RTFEditor;
 * end;
 * </pre>
 * </code>
 */
public class ISafeInspectorImpl
      extends IDispatchImpl
      implements ISafeInspector {
  /**
   * GUID of the COM interface this wrapper binds to.
   */
  public static final String INTERFACE_IDENTIFIER = "{6E4C6020-2932-4DDD-BDA8-998AE4CDF50D}";

  /**
   * The interface identifier constant.
   */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     * IComImpl->IDispatchImpl->IUnknownImpl
     */
    public ISafeInspectorImpl() {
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
  protected ISafeInspectorImpl(IUnknownImpl that)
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
  public ISafeInspectorImpl(IUnknown that)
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
  public ISafeInspectorImpl(CLSID clsid, ClsCtx dwClsContext)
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
  public ISafeInspectorImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException {
    // Creates the object as an aggregate under pUnkOuter.
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * The implementation of method *getItem* winapi method table index = 7.
   *
   * @return the return value, a IDispatch object.
   * @throws ComException
   *           if an error occured.
   */
  public IDispatch getItem()
        throws ComException {
    // Creating parameters.
    IDispatchImpl item = new IDispatchImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            item == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(item),
          });

    // Slot 7 comes straight after the seven IDispatch methods (slots 0 to 6), because this
    // interface extends IDispatch directly. The item is returned as a plain IDispatch, not as a
    // typed wrapper.
    return item;
  }

  /**
   * The implementation of method *setItem* winapi method table index = 8.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void setItem(IDispatch item)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            item == null ? (Parameter) PTR_NULL : new Const((Parameter) item),
          });
  }

  /**
   * The implementation of method *getHTMLEditor* winapi method table index = 9.
   *
   * @return the return value, a IDispatch object.
   * @throws ComException
   *           if an error occured.
   */
  public IDispatch getHTMLEditor()
        throws ComException {
    // Creating parameters.
    IDispatchImpl htmlEditor = new IDispatchImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            htmlEditor == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(htmlEditor),
          });

    // Slot 9. The editor comes back as an IDispatch, so any use of it has to go through late
    // binding.
    return htmlEditor;
  }

  /**
   * The implementation of method *getWordEditor* winapi method table index = 10.
   *
   * @return the return value, a IDispatch object.
   * @throws ComException
   *           if an error occured.
   */
  public IDispatch getWordEditor()
        throws ComException {
    // Creating parameters.
    IDispatchImpl wordEditor = new IDispatchImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            wordEditor == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(wordEditor),
          });

    // Slot 10, handled the same way as slot 9.
    return wordEditor;
  }

  /**
   * The implementation of method *getSelText* winapi method table index = 11.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getSelText()
        throws ComException {
    // Creating parameters.
    BStr selText = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            selText == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(selText),
          });

    // Slot 11, a new BStr on every call.
    return selText;
  }

  /**
   * The implementation of method *setSelText* winapi method table index = 12.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void setSelText(BStr selText)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            selText == null ? (Parameter) PTR_NULL : new Const(selText),
          });
  }

  /**
   * The implementation of method *getPlainTextEditor* winapi method table index = 13.
   *
   * @return the return value, a IPlainTextEditor object.
   * @throws ComException
   *           if an error occured.
   */
  public IPlainTextEditor getPlainTextEditor()
        throws ComException {
    // Creating parameters.
    IPlainTextEditorImpl plainTextEditor = new IPlainTextEditorImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            plainTextEditor == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(plainTextEditor),
          });

    // Slot 13. The result is a typed IPlainTextEditorImpl wrapper rather than a plain IDispatch.
    return plainTextEditor;
  }

  /**
   * The implementation of method *getText* winapi method table index = 14.
   *
   * @return the return value, a BStr object.
   * @throws ComException
   *           if an error occured.
   */
  public BStr getText()
        throws ComException {
    // Creating parameters.
    BStr text = new BStr();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            text == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(text),
          });

    // Slot 14; get and set of Text are adjacent slots, 14 and 15.
    return text;
  }

  /**
   * The implementation of method *setText* winapi method table index = 15.
   *
   * @throws ComException
   *           if an error occured.
   */
  public void setText(BStr text)
        throws ComException {
    // Calling a method.
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            text == null ? (Parameter) PTR_NULL : new Const(text),
          });
  }

  /**
   * The implementation of method *getRTFEditor* winapi method table index = 16.
   *
   * @return the return value, a IRTFEditor object.
   * @throws ComException
   *           if an error occured.
   */
  public IRTFEditor getRTFEditor()
        throws ComException {
    // Creating parameters.
    IRTFEditorImpl rtfEditor = new IRTFEditorImpl();

    // Calling a method and returning the value.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            rtfEditor == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(rtfEditor),
          });

    // Slot 16 is the last slot this interface declares, and the result is a typed IRTFEditorImpl
    // wrapper.
    return rtfEditor;
  }

  /**
   * Returns an interface identifier.
   *
   * @return an interface identifier.
   */
  public IID getIID() {
    // Identifies this wrapper as ISafeInspector.
    return _iid;
  }

  /**
   * It is used to clone typed objects.
   *
   * @return a new instance of child class object.
   */
  public Object clone() {
    // Stays null if wrapping fails.
    ISafeInspectorImpl that = null;
    try {
      // Shares the COM object; no new inspector is created.
      that = new ISafeInspectorImpl(this);
    }
    catch (ComException e) {
      //shouldn't get here
    }
        // May be null, because a ComException is swallowed above.
        return that;
  }
}
