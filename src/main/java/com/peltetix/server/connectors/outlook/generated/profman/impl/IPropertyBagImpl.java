package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

/**
 * Single-method dispatch wrapper; add occupies vtable slot 7, right after the IUnknown and
 * IDispatch slots.
 */
public class IPropertyBagImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IPropertyBag
{
   public static final String INTERFACE_IDENTIFIER = "{47000673-7DB2-44C9-8AC1-65266117D280}";

   /**
    * Built from the same GUID text as INTERFACE_IDENTIFIER; the two must match.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{47000673-7DB2-44C9-8AC1-65266117D280}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IPropertyBag <code>com.peltetix.server.connectors.outlook.generated.profman.IPropertyBag</code>} instance.
    */
   public IPropertyBagImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IPropertyBagImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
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
   public IPropertyBagImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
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
   public IPropertyBagImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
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
   public IPropertyBagImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsCtx);
	}

   public void add( com.jniwrapper.Int32 PropTag, com.jniwrapper.win32.automation.types.Variant Value) throws com.jniwrapper.win32.com.ComException
   {
      // Both the tag and the value go in by value with no null handling, in the order tag then
      // value.
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {PropTag, Value});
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
    * Any ComException from the copy constructor is swallowed, so the result may be null.
    */
   public Object clone()
    {
        IPropertyBagImpl that = null;
        try
        {
            that = new IPropertyBagImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        return that;
    }
}
