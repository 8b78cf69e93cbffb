package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

/**
 * Wraps a COM dispatch interface; accessor slot numbers start at 7 and must match the interface's
 * vtable order.
 */
public class IProfileImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IProfile
{
   public static final String INTERFACE_IDENTIFIER = "{FEDB0CD2-4AFA-4B3E-9DE2-EC6DB83C4CF6}";

   /**
    * Parsed once from the same GUID text as INTERFACE_IDENTIFIER; keep the two in step.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{FEDB0CD2-4AFA-4B3E-9DE2-EC6DB83C4CF6}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IProfile <code>com.peltetix.server.connectors.outlook.generated.profman.IProfile</code>} instance.
    */
   public IProfileImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IProfileImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
      throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

   /**
    * The constructor which takes pointer to existent IUnknown interface
    *
    * @param pUnknown IUnknown Interface
    * @throws com.jniwrapper.win32.com.ComException exception of COM subsystem
    */
   public IProfileImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
	{
	   super(pUnknown);
	}

   /**
    * The constructor which creates interface pointer by clsid
    *
    * @param clsid      Class identificator
    * @param dwClsCtx   Execution context
    * @throws com.jniwrapper.win32.com.ComException exception of COM subsystem
    */
   public IProfileImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, dwClsCtx);
	}

   /**
    * Constructor which creates interface pointer by clsid and an aggregation control interface
    *
    * @param clsid      Class identificator
    * @param dwClsCtx   Execution context
    * @param pUnkOuter  Pointer to IUnknown interface of aggregation control
    * @throws com.jniwrapper.win32.com.ComException exception of COM subsystem
    */
   public IProfileImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsCtx);
	}

   public com.jniwrapper.win32.automation.types.BStr getName( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      // The BStr starts empty and is filled by the callee through an out-only pointer; the null
      // branch can never run because Value was just created.
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public void setName( com.jniwrapper.win32.automation.types.BStr Value) throws com.jniwrapper.win32.com.ComException
   {
      // The name is passed as Const so the callee only reads it; a null name is sent as a null
      // pointer.
      invokeStandardVirtualMethod(8, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Const(Value)});
   }

   public com.jniwrapper.win32.automation.types.VariantBool getDefault( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
      invokeStandardVirtualMethod(9, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public void setDefault( com.jniwrapper.win32.automation.types.VariantBool Value) throws com.jniwrapper.win32.com.ComException
   {
      // The flag is passed by value as given, with no null check.
      invokeStandardVirtualMethod(10, (byte)2, new com.jniwrapper.Parameter[] {Value});
   }

   public void delete( ) throws com.jniwrapper.win32.com.ComException
   {
      // Takes no arguments; it acts on the object this wrapper points to, after which the wrapper
      // should not be relied on.
      invokeStandardVirtualMethod(11, (byte)2, new com.jniwrapper.Parameter[] {});
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IServices getServices( ) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IServicesImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IServicesImpl();
      // An empty IServicesImpl is filled with the returned interface pointer, so the result's
      // methods call into that object.
      invokeStandardVirtualMethod(12, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProfSect getGlobalProfSect( ) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl();
      // Returns a wrapper for the profile's global section through the same out-only pattern.
      invokeStandardVirtualMethod(13, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * Returns IID of the COM interface represented by this class.
    *
    * @return IID of the COM interface
    */
   public com.jniwrapper.win32.com.types.IID getIID()
    {
      return _iid;
    }

   /**
    * Returns null if the copy constructor throws ComException, since the exception is ignored.
    */
   public Object clone()
    {
        IProfileImpl that = null;
        try
        {
            that = new IProfileImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        return that;
    }
}
