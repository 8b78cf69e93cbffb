package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

/**
 * Collection wrapper; methods occupy vtable slots 7 to 11 in declaration order, and reordering
 * them breaks the calls.
 */
public class IProfilesImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IProfiles
{
   public static final String INTERFACE_IDENTIFIER = "{488637EC-1275-4D75-BE16-40630DFD4D76}";

   /**
    * Must stay the same GUID as INTERFACE_IDENTIFIER.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{488637EC-1275-4D75-BE16-40630DFD4D76}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IProfiles <code>com.peltetix.server.connectors.outlook.generated.profman.IProfiles</code>} instance.
    */
   public IProfilesImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IProfilesImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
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
   public IProfilesImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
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
   public IProfilesImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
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
   public IProfilesImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsCtx);
	}

   public com.jniwrapper.Int32 getCount( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
      // The count is written into a fresh Int32 through an out-only pointer; Value is never null
      // at this point.
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProfile getItem( com.jniwrapper.win32.automation.types.Variant Index) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl();
      // The index is a Variant, so it is passed through unchanged as the first argument before the
      // out pointer.
      invokeStandardVirtualMethod(8, (byte)2, new com.jniwrapper.Parameter[] {Index, Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProfile add( com.jniwrapper.win32.automation.types.BStr Name, com.jniwrapper.win32.automation.types.VariantBool AddDefaultServices, com.jniwrapper.win32.automation.types.VariantBool ShowDialog, com.jniwrapper.Int32 ParentWindow) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl Res = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl();
      // Arguments follow the COM order: name (read-only Const, or a null pointer when absent), two
      // flags, the parent window handle as Int32, then the out result last.
      invokeStandardVirtualMethod(9, (byte)2, new com.jniwrapper.Parameter[] {Name == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Const(Name), AddDefaultServices, ShowDialog, ParentWindow, Res == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Res)});
      return Res;
   }

   public void delete( com.jniwrapper.win32.automation.types.Variant Index) throws com.jniwrapper.win32.com.ComException
   {
      // Same Variant index form as getItem; it is passed without checking.
      invokeStandardVirtualMethod(10, (byte)2, new com.jniwrapper.Parameter[] {Index});
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProfile getDefaultProfile( ) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl();
      // Filled through an out-only pointer like the other getters; a fresh wrapper is returned on
      // every call.
      invokeStandardVirtualMethod(11, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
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
    * A ComException during the copy is discarded, and null is returned instead.
    */
   public Object clone()
    {
        IProfilesImpl that = null;
        try
        {
            that = new IProfilesImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        return that;
    }
}
