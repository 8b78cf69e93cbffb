/*
 * Wraps a native COM named-property object that exposes two read-only values, a GUID string and an
 * ID Variant. Each getter fills a fresh wrapper through an out-only pointer at its slot, using the
 * same pattern as IMessageItemImpl.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.INamedProperty;

public class INamedPropertyImpl extends IDispatchImpl implements INamedProperty
{
   public static final String INTERFACE_IDENTIFIER = "{3E1392BB-3B66-4A39-BBD0-259FC2BDC979}";
   /**
    * Returned by getIID to identify the interface this wrapper represents.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   public INamedPropertyImpl()
   {
   }

   protected INamedPropertyImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public INamedPropertyImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   public INamedPropertyImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public INamedPropertyImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slot 7 is the first slot after the IUnknown and IDispatch methods, and getID uses the next
    * slot, 8.
    */
   public BStr getGUID() throws ComException
   {
      BStr Value = new BStr();
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public Variant getID() throws ComException
   {
      Variant Value = new Variant();
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public IID getIID()
   {
      return _iid;
   }

   /**
    * Wraps the same native object again, and returns null if the IUnknown constructor throws
    * ComException.
    */
   public Object clone()
   {
      INamedPropertyImpl that = null;
      try
      {
         that = new INamedPropertyImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
