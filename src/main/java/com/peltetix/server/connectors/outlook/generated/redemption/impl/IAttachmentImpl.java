/*
 * Wraps an attachment COM dispatch interface through slots 7 to 30, in the same way as the other
 * wrappers in this package. Getters pass a fresh BStr, Int32, Variant or wrapper as an out-only
 * pointer and return it once filled. BStr setters send PTR_NULL for null. Int32 and Variant
 * arguments go into the array unchanged. Results that are themselves interfaces come back as
 * IDispatchImpl, IUnknownImpl or IMessageItemImpl wrappers.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAttachment;
import com.peltetix.server.connectors.outlook.generated.redemption.IMessageItem;

public class IAttachmentImpl extends IDispatchImpl implements IAttachment {
  /**
   * The interface identifier constant.
   */
  public static final String INTERFACE_IDENTIFIER = "{47146231-B550-4B13-B9E7-4257F740F39D}";
  /**
   * Parsed once at class load and returned by getIID for every instance.
   */
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  public IAttachmentImpl() {
  }

  protected IAttachmentImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public IAttachmentImpl(IUnknown that) throws ComException {
    super(that);
  }

  public IAttachmentImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public IAttachmentImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 follows the three IUnknown and four IDispatch methods; the callee writes its dispatch
   * pointer into the empty wrapper.
   */
  public IDispatch getApplication() throws ComException {
    IDispatchImpl Application = new IDispatchImpl();

    invokeStandardVirtualMethod(7,
            (byte)2,
            new Parameter[] { (Application==null?PTR_NULL:new Pointer.OutOnly(Application)) });

    return Application;
  }

  /**
   * Object.getClass is final, so the getter for slot 8 takes another name; the class value fills a
   * fresh Int32.
   */
  public Int32 invokeGetClass() throws ComException {
    Int32 paramClass = new Int32();

    invokeStandardVirtualMethod(8,
            (byte)2, 
            new Parameter[] {(paramClass==null?PTR_NULL:new Pointer.OutOnly(paramClass))});
     
    return paramClass;      
  } 

  public IDispatch getSession() throws ComException {
    IDispatchImpl Session = new IDispatchImpl();

    invokeStandardVirtualMethod(9,
            (byte)2,
            new Parameter[] { (Session==null?PTR_NULL:new Pointer.OutOnly(Session)) });

    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();

    invokeStandardVirtualMethod(10,
            (byte)2,
            new Parameter[] { (Parent==null?PTR_NULL:new Pointer.OutOnly(Parent)) });

    return Parent;
  }

  public BStr getDisplayName() throws ComException {
    BStr DisplayName = new BStr();

    invokeStandardVirtualMethod(11,
            (byte)2,
            new Parameter[] { (DisplayName==null?PTR_NULL:new Pointer.OutOnly(DisplayName)) });

    return DisplayName;
  }

  /**
   * A null DisplayName is sent as a null pointer; saveAsFile and setAsText treat null the same
   * way.
   */
  public void setDisplayName(BStr DisplayName) throws ComException {
    invokeStandardVirtualMethod(12,
            (byte)2,
            new Parameter[] { (DisplayName==null?PTR_NULL:new Const(DisplayName)) });
  }

  /**
   * FileName, Index and PathName have only getters here, at slots 13, 14 and 16.
   */
  public BStr getFileName() throws ComException {
    BStr FileName = new BStr();

    invokeStandardVirtualMethod(13,
            (byte)2,
            new Parameter[] { (FileName==null?PTR_NULL:new Pointer.OutOnly(FileName)) });

    return FileName;
  }

  public Int32 getIndex() throws ComException {
    Int32 Index = new Int32();

    invokeStandardVirtualMethod(14,
            (byte)2,
            new Parameter[] { (Index==null?PTR_NULL:new Pointer.OutOnly(Index)) });

    return Index;
  }

  /**
   * Returned as a plain IUnknownImpl with no narrower interface attached; no setter for it exists
   * in this class.
   */
  public IUnknown getMAPIOBJECT() throws ComException {
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();

    invokeStandardVirtualMethod(15,
            (byte)2,
            new Parameter[] { (MAPIOBJECT==null?PTR_NULL:new Pointer.OutOnly(MAPIOBJECT)) });

    return MAPIOBJECT;
  }

  public BStr getPathName() throws ComException {
    BStr PathName = new BStr();

    invokeStandardVirtualMethod(16,
            (byte)2,
            new Parameter[] { (PathName==null?PTR_NULL:new Pointer.OutOnly(PathName)) });

    return PathName;
  }

  public Int32 getPosition() throws ComException {
    Int32 Position = new Int32();

    invokeStandardVirtualMethod(17,
            (byte)2,
            new Parameter[] { (Position==null?PTR_NULL:new Pointer.OutOnly(Position)) });

    return Position;
  }

  /**
   * Position goes into the array as is, unlike the BStr setters, which wrap their value in Const.
   */
  public void setPosition(Int32 Position) throws ComException {
    invokeStandardVirtualMethod(18,
            (byte)2,
            new Parameter[] { Position });
  }

  public Int32 getType() throws ComException {
    Int32 Type = new Int32();

    invokeStandardVirtualMethod(19,
            (byte)2,
            new Parameter[] { (Type==null?PTR_NULL:new Pointer.OutOnly(Type)) });

    return Type;
  }

  public void delete() throws ComException {
    invokeStandardVirtualMethod(20,
            (byte)2,
            new Parameter[] {  });
  }

  /**
   * Has no out pointer, so the only result is whether the call throws ComException.
   */
  public void saveAsFile(BStr Path) throws ComException {
    invokeStandardVirtualMethod(21,
            (byte)2,
            new Parameter[] { (Path==null?PTR_NULL:new Const(Path)) });
  }

  /**
   * Text access uses slots 22 and 23 with BStr values; array access uses slots 24 and 25 with
   * Variant values.
   */
  public BStr getAsText() throws ComException {
    BStr Value = new BStr();

    invokeStandardVirtualMethod(22,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public void setAsText(BStr Value) throws ComException {
    invokeStandardVirtualMethod(23,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Const(Value)) });
  }

  public Variant getAsArray() throws ComException {
    Variant Value = new Variant();

    invokeStandardVirtualMethod(24,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  /**
   * The Variant is placed into the array directly, with no null check.
   */
  public void setAsArray(Variant Value) throws ComException {
    invokeStandardVirtualMethod(25,
            (byte)2,
            new Parameter[] { Value });
  }

  public Int32 getSize() throws ComException {
    Int32 Value = new Int32();

    invokeStandardVirtualMethod(26,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  /**
   * Takes the tag first and fills a fresh Variant through slot 27; setFields writes through slot
   * 28 with the tag before the value.
   */
  public Variant getFields(Int32 PropTag) throws ComException {
    Variant Value = new Variant();

    invokeStandardVirtualMethod(27,
            (byte)2,
            new Parameter[] { PropTag,
                      (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public void setFields(Int32 PropTag,
              Variant Value) throws ComException {
    invokeStandardVirtualMethod(28,
            (byte)2,
            new Parameter[] { PropTag,
                      Value });
  }

  /**
   * The embedded message is filled into an IMessageItemImpl, so it can be used through
   * IMessageItem at once.
   */
  public IMessageItem getEmbeddedMsg() throws ComException {
    IMessageItemImpl Value = new IMessageItemImpl();

    invokeStandardVirtualMethod(29,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  /**
   * Returned as a bare IUnknownImpl, the same way getMAPIOBJECT returns its result.
   */
  public IUnknown getOleStorage() throws ComException {
    IUnknownImpl Value = new IUnknownImpl();

    invokeStandardVirtualMethod(30,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public IID getIID() {
    return _iid;
  }

  /**
   * Wraps this object's pointer again through the IUnknownImpl constructor; a ComException from it
   * is dropped, and null is returned.
   */
  public Object clone() {
    IAttachmentImpl that = null;
    try {
      that = new IAttachmentImpl(this);
    } catch (ComException e) {
    }
    return that;
  }

}
