/*
 * Client-side COM proxy for a collection of services, using the same slot-call pattern as
 * IServiceImpl. Slot 7 reports the count, slot 8 returns one item by index, slot 9 adds a service
 * and slot 10 deletes one by index. getItem and add each return an IServiceImpl that starts empty
 * and is bound by the native call through an out pointer, so the result can be used with
 * IServiceImpl's getters directly.
 */
package com.peltetix.server.connectors.outlook.generated.profman.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.profman.IService;
import com.peltetix.server.connectors.outlook.generated.profman.IServices;

public class IServicesImpl extends IDispatchImpl implements IServices
{

	/**
	 * Interface identifier. Assigned to the interface in IDL library.
	 */   
	public static final String INTERFACE_IDENTIFIER = "{7F2ADF03-03AF-458A-BD3D-2CDEDED294FA}";

    /**
     * Parsed once and shared by every instance through getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IServicesImpl()
	{
	}

	protected IServicesImpl(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public IServicesImpl(IUnknown that) throws ComException
    {
        super(that);
    }

	public IServicesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public IServicesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
		super(clsid, pUnkOuter, dwClsContext);
    }

    public Int32 getCount() throws ComException
	{
		Int32 Value = new Int32();
		// The count arrives through the out pointer into the Int32 created just above.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
			Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public IService getItem(Int32 Index) throws ComException
	{
		IServiceImpl Value = new IServiceImpl();
		// Index is an input passed by value ahead of the out pointer, matching the in-then-out
		// parameter order of the native method.
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			Index, Value == null? PTR_NULL: new Pointer.OutOnly(Value)});
		return Value;
	}

    public IService add(BStr ServiceName,BStr DisplayName,VariantBool ShowUI,Int32 ParentHandle) throws ComException
	{
		IServiceImpl Res = new IServiceImpl();
		// Arguments go in this order: name, display name, ShowUI flag, parent handle, then the out
		// pointer for the new service. A null name or display name is sent as a null pointer.
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			ServiceName == null? PTR_NULL: new Const(ServiceName), DisplayName == null? PTR_NULL: new Const(DisplayName), ShowUI,
			ParentHandle, Res == null? PTR_NULL: new Pointer.OutOnly(Res)});
		return Res;
	}

    public void delete(Int32 Index) throws ComException
	{
		// Only the index is passed, and nothing comes back to the caller.
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
			Index});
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
		// Returns null if wrapping this object throws ComException; otherwise the copy shares the
		// same COM object.
		IServicesImpl that = null;
		try
        {
            that = new IServicesImpl(this);
        }
        catch(ComException ignore)
        {
        }
        return that;
	}

}
