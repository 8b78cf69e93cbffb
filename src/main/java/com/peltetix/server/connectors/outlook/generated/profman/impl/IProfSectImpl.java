package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;

/**
 * Wraps a COM dispatch interface; each accessor calls a fixed slot of the interface's vtable, so
 * the slot numbers must match the interface layout exactly.
 */
public class IProfSectImpl
      extends IDispatchImpl
      implements com.peltetix.server.connectors.outlook.generated.profman.IProfSect
{
   public static final String INTERFACE_IDENTIFIER = "{3E448F19-C34E-4480-9EE8-37DC7497751A}";

   /**
    * Parsed once from the same GUID text as INTERFACE_IDENTIFIER; both strings must stay
    * identical.
    */
   private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create("{3E448F19-C34E-4480-9EE8-37DC7497751A}");

   /**
    * Constructor for an empty instance of the {@link com.peltetix.server.connectors.outlook.generated.profman.IProfSect <code>com.peltetix.server.connectors.outlook.generated.profman.IProfSect</code>} instance.
    */
   public IProfSectImpl()
    {
    }

   /**
    * Constructor for clone() method.
    *
    * @see #clone
    */
   protected IProfSectImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that)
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
   public IProfSectImpl(com.jniwrapper.win32.com.IUnknown pUnknown) throws com.jniwrapper.win32.com.ComException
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
   public IProfSectImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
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
   public IProfSectImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsCtx) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsCtx);
	}

   public com.jniwrapper.win32.com.IUnknown getMAPIOBJECT( ) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.com.impl.IUnknownImpl Value = new com.jniwrapper.win32.com.impl.IUnknownImpl();
      // Slot 7 is the first method after the seven IUnknown and IDispatch entries (0 to 6). The
      // wrapper is created empty and filled by the call through an out-only pointer, so Value is
      // never null here and PTR_NULL is never passed.
      invokeStandardVirtualMethod(7, (byte)2, new com.jniwrapper.Parameter[] {Value == null ? PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public com.jniwrapper.win32.automation.types.Variant getItem( com.jniwrapper.Int32 PropTag) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.types.Variant Value = new com.jniwrapper.win32.automation.types.Variant();
      // PropTag goes in by value, then the Variant is filled as an out-only result; argument order
      // must follow the COM signature.
      invokeStandardVirtualMethod(8, (byte)2, new com.jniwrapper.Parameter[] {PropTag, Value == null ? (com.jniwrapper.Parameter)PTR_NULL : new com.jniwrapper.Pointer.OutOnly(Value)});
      return Value;
   }

   public void setItem( com.jniwrapper.Int32 PropTag, com.jniwrapper.win32.automation.types.Variant Value) throws com.jniwrapper.win32.com.ComException
   {
      // The Variant is passed as given, not wrapped as Const or out, so a null Value is handed to
      // the call unchanged.
      invokeStandardVirtualMethod(9, (byte)2, new com.jniwrapper.Parameter[] {PropTag, Value});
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
    * A ComException during the copy is swallowed, so callers get null rather than an exception.
    */
   public Object clone()
    {
        IProfSectImpl that = null;
        try
        {
            that = new IProfSectImpl(this);
        }
        catch (com.jniwrapper.win32.com.ComException e)
        {
        }
        return that;
    }
}
