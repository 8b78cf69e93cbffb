/*
 * Wraps a native COM message object so Java code can read and change it. Each accessor forwards to
 * one slot of the object's interface table through invokeStandardVirtualMethod, inherited from the
 * JNIWrapper IDispatchImpl base. Getters make an empty wrapper (BStr, Int32, Date, VariantBool,
 * Variant, or a typed interface implementation such as IAttachmentsImpl), pass it as an out-only
 * pointer for the native method to fill, and then return it. Setters and actions pass their
 * arguments in the order the native method declares them. Apart from the static interface
 * identifier, the class holds no fields of its own.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry;
import com.peltetix.server.connectors.outlook.generated.redemption.IAttachments;
import com.peltetix.server.connectors.outlook.generated.redemption.IMessageItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipients;

public class IMessageItemImpl extends IDispatchImpl implements IMessageItem
{
   public static final String INTERFACE_IDENTIFIER = "{C18D120C-B7AB-4499-8BDC-0CD2BD0861FD}";
   /**
    * Parsed once from INTERFACE_IDENTIFIER and handed out by getIID, which tells the base class
    * which interface this wrapper stands for.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Leaves the wrapper unattached to any native object, which is the form other getters use as an
    * out-parameter target before the native call fills it.
    */
   public IMessageItemImpl()
   {
   }

   protected IMessageItemImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   /**
    * Attaches this wrapper to an existing COM object reference, viewed as this interface.
    */
   public IMessageItemImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Creates a new COM object of the given class in the given execution context.
    */
   public IMessageItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * Same as the two-argument form, but creates the object aggregated under pUnkOuter.
    */
   public IMessageItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slot 7 is the first one after IUnknown's three methods and IDispatch's four, so the slot
    * numbers below follow the interface's declared method order. Moving any number by one calls a
    * different native method with the same arguments. The Value == null test is always false here,
    * so the out-only pointer is what gets passed.
    */
   public IDispatch getApplication() throws ComException
   {
      IDispatchImpl Value = new IDispatchImpl();
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public IAttachments getAttachments() throws ComException
   {
      IAttachmentsImpl Value = new IAttachmentsImpl();
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * The PropTag input comes before the out Variant, matching the native signature, where the
    * returned value is the last parameter.
    */
   public Variant getFields(Int32 PropTag) throws ComException
   {
      Variant Res = new Variant();
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{PropTag, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
      return Res;
   }

   /**
    * A property's get and put take consecutive slots, so setFields at 10 directly follows
    * getFields at 9. The Variant is passed as it stands, with no Const wrapping.
    */
   public void setFields(Int32 PropTag, Variant Res) throws ComException
   {
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{PropTag, Res});
   }

   public BStr getBCC() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getBody() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * BStr inputs are wrapped in Const so they travel as read-only values. A null argument becomes
    * PTR_NULL, the native null pointer, instead of a wrapped string.
    */
   public void setBody(BStr Value) throws ComException
   {
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Const(Value)});
   }

   public BStr getCC() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Int32 invokeGetClass() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Date getCreationTime() throws ComException
   {
      Date Value = new Date();
      invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Date getDeferredDeliveryTime() throws ComException
   {
      Date Value = new Date();
      invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * Unlike the BStr setters, Date, VariantBool and Int32 setters place the value directly in the
    * parameter array, without a Const wrapper or a null check.
    */
   public void setDeferredDeliveryTime(Date Value) throws ComException
   {
      invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Value});
   }

   public VariantBool getDeleteAfterSubmit() throws ComException
   {
      VariantBool Value = new VariantBool();
      invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setDeleteAfterSubmit(VariantBool Value) throws ComException
   {
      invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Value});
   }

   public BStr getEntryID() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Int32 getImportance() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setImportance(Int32 Value) throws ComException
   {
      invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{Value});
   }

   public Date getLastModificationTime() throws ComException
   {
      Date Value = new Date();
      invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * The native object comes back as a bare IUnknownImpl rather than one of the typed wrappers
    * used by getAttachments or getRecipients.
    */
   public IUnknown getMAPIOBJECT() throws ComException
   {
      IUnknownImpl Value = new IUnknownImpl();
      invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getMessageClass() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setMessageClass(BStr Value) throws ComException
   {
      invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Const(Value)});
   }

   public IDispatch getParent() throws ComException
   {
      IDispatchImpl Value = new IDispatchImpl();
      invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Date getReceivedTime() throws ComException
   {
      Date Value = new Date();
      invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * An ISafeRecipientsImpl made with its no-argument constructor is filled by slot 30.
    * getReplyRecipients fills the same type from slot 45.
    */
   public ISafeRecipients getRecipients() throws ComException
   {
      ISafeRecipientsImpl Value = new ISafeRecipientsImpl();
      invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getSenderName() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public VariantBool getSent() throws ComException
   {
      VariantBool Value = new VariantBool();
      invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Date getSentOn() throws ComException
   {
      Date Value = new Date();
      invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public IDispatch getSession() throws ComException
   {
      IDispatchImpl Value = new IDispatchImpl();
      invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Int32 getSize() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getSubject() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setSubject(BStr Value) throws ComException
   {
      invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Const(Value)});
   }

   public VariantBool getSubmitted() throws ComException
   {
      VariantBool Value = new VariantBool();
      invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getTo() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public VariantBool getUnRead() throws ComException
   {
      VariantBool Value = new VariantBool();
      invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setUnRead(VariantBool Value) throws ComException
   {
      invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{Value});
   }

   /**
    * save, delete and send take no arguments, so an empty parameter array is passed, and only the
    * slot number selects the action.
    */
   public void save() throws ComException
   {
      invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{});
   }

   public void delete() throws ComException
   {
      invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{});
   }

   /**
    * Parameters go in native order: GUID as a Const string (or PTR_NULL when null), ID as the
    * caller's Variant, and the Int32 out-value last, which is returned.
    */
   public Int32 getIDsFromNames(BStr GUID, Variant ID) throws ComException
   {
      Int32 Res = new Int32();
      invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{GUID == null ? PTR_NULL : new Const(GUID), ID, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
      return Res;
   }

   public ISafeRecipients getReplyRecipients() throws ComException
   {
      ISafeRecipientsImpl Value = new ISafeRecipientsImpl();
      invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getVersion() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void send() throws ComException
   {
      invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{});
   }

   /**
    * Path follows the same Const-or-PTR_NULL rule as the BStr setters. Type is passed through
    * unchanged as a Variant.
    */
   public void saveAs(BStr Path, Variant Type) throws ComException
   {
      invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{Path == null ? PTR_NULL : new Const(Path), Type});
   }

   public IAddressEntry getSender() throws ComException
   {
      IAddressEntryImpl Value = new IAddressEntryImpl();
      invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public BStr getHTMLBody() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * Slot 51 is the highest slot used in this class. Path is wrapped as in saveAs, and Type is
    * passed through as an Int32.
    */
   public void invokeImport(BStr Path, Int32 Type) throws ComException
   {
      invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{Path == null ? PTR_NULL : new Const(Path), Type});
   }

   public IID getIID()
   {
      return _iid;
   }

   /**
    * Builds a second wrapper over the same native object through the IUnknown constructor, rather
    * than copying the message. It returns null if that constructor throws ComException.
    */
   public Object clone()
   {
      IMessageItemImpl that = null;
      try
      {
         that = new IMessageItemImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
