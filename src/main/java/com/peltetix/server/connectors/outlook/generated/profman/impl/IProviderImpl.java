/*
 * Wraps a COM automation interface that describes one provider, turning each interface method into
 * a Java call into a fixed vtable slot. Every getter creates an empty holder (BStr, Int32 or
 * IProfSectImpl), passes it as an out-only pointer through invokeStandardVirtualMethod, and
 * returns it once the native call has filled it. getProfSect returns an IProfSectImpl, whose
 * getItem and setItem then read and write that section's properties by tag. The no-argument
 * constructor makes an unbound wrapper, which is the form IProvidersImpl.getItem and add use as an
 * out-value holder before filling it.
 */
package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

public class IProviderImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IProvider
{
   /**
    * Holds the same GUID as _iid below, so the two strings have to change together.
    */
   public static final String INTERFACE_IDENTIFIER = "{7969A230-9826-464F-8BF4-34DC6380F1BE}";

   /**
    * Parsed once at class load and shared by all instances; getIID returns this object.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{7969A230-9826-464F-8BF4-34DC6380F1BE}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IProvider <code>com.peltetix.server.connectors.outlook.generated.profman.IProvider</code>} instance.
    */
   public IProviderImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IProviderImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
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
   public IProviderImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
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
   public IProviderImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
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
   public IProviderImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		// pUnkOuter is passed for COM aggregation, where the created object delegates its IUnknown
		// calls to the outer object.
		super(clsid, pUnkOuter, dwClsCtx);
	}

   /**
    * Slots 7 to 14 follow the three IUnknown and four IDispatch methods, so each index must match
    * this method's position in the interface's vtable; changing a number calls a different native
    * method.
    */
   public com.jniwrapper.win32.automation.types.BStr getDisplayName( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      // The BStr is passed out-only, so nothing in it is sent to the callee, which writes the
      // returned string into it.
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.win32.automation.types.BStr getProviderDisplay( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      invokeStandardVirtualMethod(8, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.win32.automation.types.BStr getProviderDLLName( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      invokeStandardVirtualMethod(9, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.Int32 getResourceFlags( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
      // The result comes back as a raw 32-bit Int32; no flag bits are decoded here.
      invokeStandardVirtualMethod(10, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.Int32 getResourceType( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
      invokeStandardVirtualMethod(11, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.win32.automation.types.BStr getServiceName( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      invokeStandardVirtualMethod(12, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.peltetix.server.connectors.outlook.generated.profman.IProfSect getProfSect( ) throws com.jniwrapper.win32.com.ComException
   {
      com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl Value = new com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl();
      // Here the out parameter is an interface pointer rather than a value, and the returned
      // IProfSectImpl can serve getItem and setItem only after this call has filled it.
      invokeStandardVirtualMethod(13, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.win32.automation.types.BStr getUID( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.BStr Value = new com.jniwrapper.win32.automation.types.BStr();
      invokeStandardVirtualMethod(14, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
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

   public Object clone()
    {
        // Builds a second wrapper over the same COM pointer through the protected constructor
        // above.
        IProviderImpl that = null;
        try
        {
            that = new IProviderImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        // If that constructor throws ComException, the exception is swallowed and null is
        // returned, so callers of clone have to handle a null result.
        return that;
    }
}
