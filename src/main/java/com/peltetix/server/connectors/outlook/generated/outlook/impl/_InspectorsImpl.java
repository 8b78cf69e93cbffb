/*
 * Wraps a COM collection of inspector windows. It shares the application, class, session and
 * parent reads at slots 7 to 10 with _InspectorImpl. It also reports the count, looks up one
 * inspector by a Variant index and adds one for a given item. Both item and add return a fresh
 * _InspectorImpl that the native call binds through an out-only pointer, so the _Inspector methods
 * work on the result right away.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspectors;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

public class _InspectorsImpl
      extends IDispatchImpl
      implements _Inspectors
{

   // UID for the _Inspectors interface

   public static final String INTERFACE_IDENTIFIER = "{00063008-0000-0000-C000-000000000046}";

   /**
    * Parsed once from INTERFACE_IDENTIFIER and shared by all instances through getIID.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   public _InspectorsImpl()
   {
   }

   protected _InspectorsImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   /**
    * Binds to an existing COM object; a failure in the superclass surfaces as ComException.
    */
   public _InspectorsImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Has the superclass create a new COM object for the class id in the given execution context,
    * optionally aggregated under pUnkOuter in the next constructor.
    */
   public _InspectorsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public _InspectorsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public _Application getApplication() throws ComException
   {
      _ApplicationImpl Application = new _ApplicationImpl();
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            Application == null ? PTR_NULL : new Pointer.OutOnly(Application)});
      return Application;
   }

   public OlObjectClass invokeGetClass() throws ComException
   {
      OlObjectClass paramClass = new OlObjectClass();
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            paramClass == null ? PTR_NULL : new Pointer.OutOnly(paramClass)});
      return paramClass;
   }

   public _NameSpace getSession() throws ComException
   {
      _NameSpaceImpl Session = new _NameSpaceImpl();
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            Session == null ? PTR_NULL : new Pointer.OutOnly(Session)});
      return Session;
   }

   public IDispatch getParent() throws ComException
   {
      IDispatchImpl Parent = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent)});
      return Parent;
   }

   public Int32 getCount() throws ComException
   {
      // The count comes back in an Int32 holder filled by slot 11, which the caller reads after
      // the call.
      Int32 Count = new Int32();
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            Count == null ? PTR_NULL : new Pointer.OutOnly(Count)});
      return Count;
   }

   public _Inspector item(Variant Index) throws ComException
   {
      _InspectorImpl Item = new _InspectorImpl();
      // The index goes first and the out pointer last, matching the order the slot 12 method takes
      // them. The index Variant is passed unchanged.
      invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Index, Item == null ? PTR_NULL : new Pointer.OutOnly(Item)});
      return Item;
   }

   public _Inspector add(IDispatch Item) throws ComException
   {
      _InspectorImpl Inspector = new _InspectorImpl();
      // The item is cast to Parameter and wrapped in Const as an input, so a non-Parameter
      // implementation throws ClassCastException; a null item is sent as PTR_NULL. The new
      // inspector arrives through the trailing out pointer.
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            Item == null ? PTR_NULL : new Const((Parameter) Item),
            Inspector == null ? PTR_NULL : new Pointer.OutOnly(Inspector)});
      return Inspector;
   }

   public IID getIID()
   {
      return _iid;
   }

   public Object clone()
   {
      // Builds a second wrapper around the same COM object; if the constructor throws
      // ComException, it is caught and null is returned.
      _InspectorsImpl that = null;
      try
      {
         that = new _InspectorsImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
