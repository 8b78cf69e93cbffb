package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

/**
 * Collection wrapper; methods use slots 7 to 10, and unlike the profiles collection, items are
 * addressed by an Int32 index.
 */
public class IProvidersImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IProviders
{
   public static final String INTERFACE_IDENTIFIER = "{B3679EFF-ABF1-4B62-9B2D-81B3A78314CE}";

   /**
    * Must equal INTERFACE_IDENTIFIER.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{B3679EFF-ABF1-4B62-9B2D-81B3A78314CE}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IProviders <code>com.peltetix.server.connectors.outlook.generated.profman.IProviders</code>} instance.
    */
   public IProvidersImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IProvidersImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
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
   public IProvidersImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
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
   public IProvidersImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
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
   public IProvidersImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsCtx);
	}

   public com.jniwrapper.Int32 getCount( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProvider getItem( com.jniwrapper.Int32 Index) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl();
      // The index is passed by value ahead of the out pointer; range checks are left to the COM
      // object.
      invokeStandardVirtualMethod(8, (byte)2, new com.jniwrapper.Parameter[] {Index, Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProvider add( com.jniwrapper.win32.automation.types.BStr Provider, com.peltetix.server.connectors.outlook.generated.profman.IPropertyBag Properties) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl Res = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl();
      // The provider name and property bag are passed read-only as Const, and null becomes a null
      // pointer. The bag is cast to Parameter, so it must be a jniwrapper-backed implementation or
      // a ClassCastException is thrown. The out result comes last.
      invokeStandardVirtualMethod(9, (byte)2, new com.jniwrapper.Parameter[] {Provider == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Const(Provider), Properties == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Const((com.jniwrapper.Parameter)Properties), Res == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Res)});
      return Res;
   }

   public void delete( com.jniwrapper.Int32 Index) throws com.jniwrapper.win32.com.ComException
   {
      // Removes the entry at the given Int32 index, which is passed unchecked.
      invokeStandardVirtualMethod(10, (byte)2, new com.jniwrapper.Parameter[] {Index});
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
    * Yields null instead of throwing when the copy constructor raises ComException.
    */
   public Object clone()
    {
        IProvidersImpl that = null;
        try
        {
            that = new IProvidersImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        return that;
    }
}
