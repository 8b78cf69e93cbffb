/*
 * Wraps a COM interface pointer so Java code can read and set a control's enabled state, back and
 * fore colours, read-only flag, font and special effect through direct vtable calls. Each getter
 * creates an empty holder, passes it to invokeStandardVirtualMethod as an out-only pointer so the
 * call fills it in, then returns that holder; each setter passes its argument to the next slot.
 * Slot numbers start at 7 because IUnknown's three methods and IDispatch's four take slots 0 to 6,
 * and every property here uses a get slot followed by its put slot.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook._IRecipientControl;

public class _IRecipientControlImpl
      extends IDispatchImpl
      implements _IRecipientControl
{

   // UID for the _IRecipientControl interface

   public static final String INTERFACE_IDENTIFIER = "{D87E7E16-6897-11CE-A6C0-00AA00608FAA}";

   /**
    * Parsed once from INTERFACE_IDENTIFIER and shared by all instances, so getIID reports the same
    * interface for every wrapper.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Leaves the wrapper unbound, so it can serve as the target a native call fills through an out
    * parameter.
    */
   public _IRecipientControlImpl()
   {
   }

   protected _IRecipientControlImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   /**
    * Binds this wrapper to an existing COM object; a failure in the superclass surfaces as
    * ComException.
    */
   public _IRecipientControlImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Has the superclass create a new COM object for the class id in the given execution context.
    */
   public _IRecipientControlImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * As above, but pUnkOuter is handed on as the controlling outer unknown for an aggregated
    * object.
    */
   public _IRecipientControlImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public VariantBool getEnabled() throws ComException
   {
      VariantBool Enabled = new VariantBool();
      // The holder goes in as an out-only pointer, so the call writes the current value into it
      // instead of reading from it.
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            Enabled == null ? PTR_NULL : new Pointer.OutOnly(Enabled)});
      return Enabled;
   }

   public void setEnabled(VariantBool Enabled) throws ComException
   {
      // The put slot sits right after its get slot (8 after 7), and the value is passed as is
      // rather than through a pointer.
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Enabled});
   }

   public Int32 getBackColor() throws ComException
   {
      Int32 BackColor = new Int32();
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            BackColor == null ? PTR_NULL : new Pointer.OutOnly(BackColor)});
      return BackColor;
   }

   public void setBackColor(Int32 BackColor) throws ComException
   {
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{BackColor});
   }

   public Int32 getForeColor() throws ComException
   {
      Int32 ForeColor = new Int32();
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            ForeColor == null ? PTR_NULL : new Pointer.OutOnly(ForeColor)});
      return ForeColor;
   }

   public void setForeColor(Int32 ForeColor) throws ComException
   {
      invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{ForeColor});
   }

   public VariantBool getReadOnly() throws ComException
   {
      VariantBool ReadOnly = new VariantBool();
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            ReadOnly == null ? PTR_NULL : new Pointer.OutOnly(ReadOnly)});
      return ReadOnly;
   }

   public void setReadOnly(VariantBool ReadOnly) throws ComException
   {
      invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ReadOnly});
   }

   public IDispatch getFont() throws ComException
   {
      IDispatchImpl Font = new IDispatchImpl();
      invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            Font == null ? PTR_NULL : new Pointer.OutOnly(Font)});
      return Font;
   }

   public void setFont(IDispatch Font) throws ComException
   {
      // Unlike the numeric setters, the font interface is cast to Parameter and wrapped in Const
      // as an input argument; a null font is sent as PTR_NULL.
      invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Font == null ? PTR_NULL : new Const((Parameter) Font)});
   }

   public Int32 getSpecialEffect() throws ComException
   {
      Int32 Effect = new Int32();
      // Special effect is the sixth property, so its get slot is 7 + 5 × 2 = 17 and its put slot
      // is 18.
      invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            Effect == null ? PTR_NULL : new Pointer.OutOnly(Effect)});
      return Effect;
   }

   public void setSpecialEffect(Int32 Effect) throws ComException
   {
      invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Effect});
   }

   public IID getIID()
   {
      return _iid;
   }

   /**
    * Builds a second wrapper around the same COM object through the IUnknownImpl constructor; if
    * that throws ComException it is caught and null is returned, so callers must check the result.
    */
   public Object clone()
   {
      _IRecipientControlImpl that = null;
      try
      {
         that = new _IRecipientControlImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
