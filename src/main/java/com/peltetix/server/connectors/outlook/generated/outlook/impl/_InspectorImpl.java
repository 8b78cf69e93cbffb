/*
 * Wraps a COM interface for an item window. Through it Java code reads the owning application,
 * session, parent, command bars, current item, editor type and editors, shows or hides form pages,
 * and closes, displays or activates the window. It also reads the caption and gets and sets the
 * window's height, left, top, width and window state. Each call goes to a fixed vtable slot from 7
 * to 34 through invokeStandardVirtualMethod. Getters pass a freshly made holder or wrapper as an
 * out-only pointer and return it once filled. Setters and actions pass their arguments by value or
 * wrapped in Const, with no out parameter.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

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
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office._CommandBars;
import com.peltetix.server.connectors.outlook.generated.office.impl._CommandBarsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.OlEditorType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlWindowState;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

public class _InspectorImpl
      extends IDispatchImpl
      implements _Inspector
{

   // UID for the _Inspector interface

   public static final String INTERFACE_IDENTIFIER = "{00063005-0000-0000-C000-000000000046}";

   /**
    * Parsed once from INTERFACE_IDENTIFIER and returned by getIID for every instance.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Leaves the wrapper unbound; _InspectorsImpl.item and add create one this way as the out
    * target that the native call binds.
    */
   public _InspectorImpl()
   {
   }

   protected _InspectorImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   /**
    * Binds to an existing COM object; a failure in the superclass surfaces as ComException.
    */
   public _InspectorImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Has the superclass create a new COM object for the class id in the given execution context.
    */
   public _InspectorImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * As above, with pUnkOuter handed on as the controlling outer unknown for aggregation.
    */
   public _InspectorImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public _Application getApplication() throws ComException
   {
      // An unbound _ApplicationImpl is filled by the slot 7 call, so the result comes back typed
      // as the application interface rather than as a plain IDispatch.
      _ApplicationImpl Application = new _ApplicationImpl();
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            Application == null ? PTR_NULL : new Pointer.OutOnly(Application)});
      return Application;
   }

   public OlObjectClass invokeGetClass() throws ComException
   {
      // The object class comes back in an OlObjectClass holder filled through the out pointer in
      // slot 8.
      OlObjectClass paramClass = new OlObjectClass();
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            paramClass == null ? PTR_NULL : new Pointer.OutOnly(paramClass)});
      return paramClass;
   }

   public _NameSpace getSession() throws ComException
   {
      // Slot 9 fills a _NameSpaceImpl, so the session can be used through its typed methods at
      // once.
      _NameSpaceImpl Session = new _NameSpaceImpl();
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            Session == null ? PTR_NULL : new Pointer.OutOnly(Session)});
      return Session;
   }

   public IDispatch getParent() throws ComException
   {
      // Slots 7 to 10 (application, class, session, parent) are read-only, so each uses one slot
      // with no matching setter. The parent is returned as a generic IDispatchImpl.
      IDispatchImpl Parent = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent)});
      return Parent;
   }

   public _CommandBars getCommandBars() throws ComException
   {
      // Command bars come back as a wrapper from the office package, filled by the slot 11 call.
      _CommandBarsImpl CommandBars = new _CommandBarsImpl();
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            CommandBars == null ? PTR_NULL : new Pointer.OutOnly(CommandBars)});
      return CommandBars;
   }

   public IDispatch getCurrentItem() throws ComException
   {
      // The current item is returned as a plain IDispatchImpl, since the call gives no more
      // specific type.
      IDispatchImpl CurrentItem = new IDispatchImpl();
      invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            CurrentItem == null ? PTR_NULL : new Pointer.OutOnly(CurrentItem)});
      return CurrentItem;
   }

   public OlEditorType getEditorType() throws ComException
   {
      OlEditorType EditorType = new OlEditorType();
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            EditorType == null ? PTR_NULL : new Pointer.OutOnly(EditorType)});
      return EditorType;
   }

   public IDispatch getModifiedFormPages() throws ComException
   {
      IDispatchImpl ModifiedFormPages = new IDispatchImpl();
      invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            ModifiedFormPages == null ? PTR_NULL : new Pointer.OutOnly(ModifiedFormPages)});
      return ModifiedFormPages;
   }

   public void close(OlInspectorClose SaveMode) throws ComException
   {
      // Close passes the save-mode enum by value in slot 15; with no out parameter, nothing is
      // returned.
      invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{SaveMode});
   }

   public void display(Variant Modal) throws ComException
   {
      // The Modal Variant is passed unchanged in slot 16, so a caller must still supply a Variant
      // object.
      invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Modal});
   }

   public void hideFormPage(BStr PageName) throws ComException
   {
      // The page name is wrapped in Const as an input argument; a null name is sent as PTR_NULL
      // instead of failing in Java. setCurrentFormPage and showFormPage follow the same pattern in
      // slots 19 and 20.
      invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            PageName == null ? PTR_NULL : new Const(PageName)});
   }

   public VariantBool isWordMail() throws ComException
   {
      VariantBool IsWordMail = new VariantBool();
      // Despite the "is" prefix, this returns a VariantBool holder filled by slot 18, not a Java
      // boolean.
      invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            IsWordMail == null ? PTR_NULL : new Pointer.OutOnly(IsWordMail)});
      return IsWordMail;
   }

   public void setCurrentFormPage(BStr PageName) throws ComException
   {
      invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            PageName == null ? PTR_NULL : new Const(PageName)});
   }

   public void showFormPage(BStr PageName) throws ComException
   {
      invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            PageName == null ? PTR_NULL : new Const(PageName)});
   }

   public IDispatch getHTMLEditor() throws ComException
   {
      IDispatchImpl HTMLEditor = new IDispatchImpl();
      // Both editors, in slots 21 and 22, come back as generic IDispatchImpl wrappers.
      invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            HTMLEditor == null ? PTR_NULL : new Pointer.OutOnly(HTMLEditor)});
      return HTMLEditor;
   }

   public IDispatch getWordEditor() throws ComException
   {
      IDispatchImpl WordEditor = new IDispatchImpl();
      invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            WordEditor == null ? PTR_NULL : new Pointer.OutOnly(WordEditor)});
      return WordEditor;
   }

   public BStr getCaption() throws ComException
   {
      BStr Caption = new BStr();
      // Caption has only a getter, so slot 23 is followed directly by the height getter in slot
      // 24.
      invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            Caption == null ? PTR_NULL : new Pointer.OutOnly(Caption)});
      return Caption;
   }

   public Int32 getHeight() throws ComException
   {
      Int32 Height = new Int32();
      // Height, left, top and width each take a get/put pair in that order across slots 24 to 31.
      // For example, setWidth is 24 + 3 × 2 + 1 = 31.
      invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            Height == null ? PTR_NULL : new Pointer.OutOnly(Height)});
      return Height;
   }

   public void setHeight(Int32 Height) throws ComException
   {
      invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{Height});
   }

   public Int32 getLeft() throws ComException
   {
      Int32 Left = new Int32();
      invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            Left == null ? PTR_NULL : new Pointer.OutOnly(Left)});
      return Left;
   }

   public void setLeft(Int32 Left) throws ComException
   {
      invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{Left});
   }

   public Int32 getTop() throws ComException
   {
      Int32 Top = new Int32();
      invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            Top == null ? PTR_NULL : new Pointer.OutOnly(Top)});
      return Top;
   }

   public void setTop(Int32 Top) throws ComException
   {
      invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{Top});
   }

   public Int32 getWidth() throws ComException
   {
      Int32 Width = new Int32();
      invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            Width == null ? PTR_NULL : new Pointer.OutOnly(Width)});
      return Width;
   }

   public void setWidth(Int32 Width) throws ComException
   {
      invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{Width});
   }

   public OlWindowState getWindowState() throws ComException
   {
      OlWindowState WindowState = new OlWindowState();
      // Window state takes slots 32 and 33 and travels as an OlWindowState enum holder.
      invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            WindowState == null ? PTR_NULL : new Pointer.OutOnly(WindowState)});
      return WindowState;
   }

   public void setWindowState(OlWindowState WindowState) throws ComException
   {
      invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{WindowState});
   }

   public void activate() throws ComException
   {
      // Activate sends an empty parameter array to slot 34, the last slot this wrapper calls.
      invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{});
   }

   public IID getIID()
   {
      return _iid;
   }

   public Object clone()
   {
      // Wraps the same COM object again through the IUnknownImpl constructor; if that throws
      // ComException, null is returned instead.
      _InspectorImpl that = null;
      try
      {
         that = new _InspectorImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
