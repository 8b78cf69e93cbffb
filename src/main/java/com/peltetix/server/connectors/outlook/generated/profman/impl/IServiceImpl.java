/*
 * Client-side COM proxy for one service entry. Each getter makes an empty holder and calls
 * invokeStandardVirtualMethod with a fixed vtable slot, passing the holder wrapped in
 * Pointer.OutOnly so the native method fills it; the getter then returns that holder. Slots start
 * at 7 because the interface extends IDispatch, whose inherited IUnknown and IDispatch methods
 * occupy slots 0 to 6. Setters and configure pass their inputs by value or as Const. The providers
 * collection and the profile section come back as fresh proxies, bound by the native call through
 * the same out-pointer path.
 */
package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.profman.IProfSect;
import com.peltetix.server.connectors.outlook.generated.profman.IPropertyBag;
import com.peltetix.server.connectors.outlook.generated.profman.IProviders;
import com.peltetix.server.connectors.outlook.generated.profman.IService;
import com.peltetix.server.connectors.outlook.generated.profman.ServiceConfigureUIEnum;

public class IServiceImpl extends IDispatchImpl implements IService
{

	/**
	 * Interface identifier. Assigned to the interface in IDL library.
	 */   
	public static final String INTERFACE_IDENTIFIER = "{0929B94E-3B6B-478D-95FB-BAD024FACEBF}";

    /**
     * Parsed once from the identifier string and returned by getIID for every instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound proxy; IServicesImpl.getItem and add create one this way and let the
     * native call bind it through an out pointer.
     */
    public IServiceImpl()
	{
	}

	protected IServiceImpl(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	/**
	 * Wraps an interface pointer that already exists instead of creating a COM object.
	 */
	public IServiceImpl(IUnknown that) throws ComException
    {
        super(that);
    }

	/**
	 * Creates a new COM object of the given class in the given execution context.
	 */
	public IServiceImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	/**
	 * Like the two-argument form, but also passes pUnkOuter as the outer unknown for aggregation.
	 */
	public IServiceImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
		super(clsid, pUnkOuter, dwClsContext);
    }

    public BStr getServiceName() throws ComException
	{
		BStr Value = new BStr();
		// Slot 7 is the first one after the IDispatch methods. Value was just created, so the
		// OutOnly branch is taken and PTR_NULL is not passed here.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public Int32 getResourceFlags() throws ComException
	{
		Int32 Value = new Int32();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public BStr getDLLName() throws ComException
	{
		BStr Value = new BStr();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public BStr getServiceEntryName() throws ComException
	{
		BStr Value = new BStr();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public BStr getServiceSupportFiles() throws ComException
	{
		BStr Value = new BStr();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public void configure(ServiceConfigureUIEnum ShowUI,Int32 ParentHandle,IPropertyBag Properties) throws ComException
	{
		// Slot 12: ShowUI and ParentHandle go by value. Properties is cast to Parameter and
		// wrapped as a Const input, or sent as a null pointer when it is null.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
			ShowUI, ParentHandle, Properties == null? PTR_NULL: new Const((Parameter) Properties)});
	}

    public BStr getDisplayName() throws ComException
	{
		BStr Value = new BStr();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public void setDisplayName(BStr Value) throws ComException
	{
		// A null Value is sent as a null pointer, not as an empty string.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Const(Value)});
	}

    public IProviders getProviders() throws ComException
	{
		IProvidersImpl Value = new IProvidersImpl();
		// The native call binds this proxy through the out pointer, so the caller receives a live
		// IProviders interface rather than the empty object created above.
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public IProfSect getProfSect() throws ComException
	{
		IProfSectImpl Value = new IProfSectImpl();
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

	public IID getIID()
	{
		return _iid;
	}
	
	/**
	 * Copies object. Underlying data is shared.
	 * @return copy of this object
	 */
	public Object clone()
	{
		// Stays null, and null is returned, if wrapping this object throws ComException.
		IServiceImpl that = null;
		try
        {
            // The new proxy wraps the same interface as this one, so both refer to one COM object.
            that = new IServiceImpl(this);
        }
        catch(ComException ignore)
        {
        }
        return that;
	}

}
