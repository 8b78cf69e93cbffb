/*
 * Wraps a COM base-item interface that holds an item object and reads or writes values by property
 * tag. getItem and setItem exchange an IDispatch through slots 7 and 8. getFields and setFields
 * take an Int32 tag and move a Variant through slots 9 and 10. getIDsFromNames sends a GUID string
 * and a Variant and receives an Int32, and Version is read-only at slot 12.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption._IBaseItem;

public class _IBaseItemImpl extends IDispatchImpl implements _IBaseItem
{
    public static final String INTERFACE_IDENTIFIER = "{F71D2854-2609-4A63-B4BF-BF2BA61A61CF}";
    /**
     * Single IID instance shared by every wrapper and returned from getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper for use as an out-pointer target.
     */
    public _IBaseItemImpl()
    {
        super();
    }

    protected _IBaseItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an existing COM reference without creating a new object.
     */
    public _IBaseItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public _IBaseItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public _IBaseItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // DocProperty: Interface: <b>Item</b>
    public IDispatch getItem() throws ComException{
        // The item comes back as a generic IDispatchImpl, not as a more specific wrapper type.
        IDispatchImpl Value = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // DocProperty: Interface: <b>Item</b>
    public void setItem(IDispatch Value) throws ComException{
        // A null item is sent as a null pointer; otherwise the value is cast to Parameter, so an
        // IDispatch that is not also a Parameter fails with ClassCastException before any native
        // call.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : (Const)new Const((Parameter)Value)});
    }

    // Method: <b>Fields</b>
    public Variant getFields(Int32 PropTag) throws ComException{
        Variant Value = new Variant();
        // For a given tag the array is {tag, out Value}, so the native method reads the tag and
        // writes the field into the new Variant.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{PropTag, Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Method: <b>Fields</b>
    public void setFields(Int32 PropTag, Variant Value) throws ComException{
        // Both the tag and the Variant are passed by value, with no null check on either.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{PropTag, Value});
    }

    // Method: <b>IDsFromNames</b>
    public Int32 getIDsFromNames(BStr GUID, Variant ID) throws ComException{
        Int32 Res = new Int32();
        // A null GUID is sent as a null pointer, ID is passed as given, and the resulting Int32 is
        // written into Res.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{GUID == null ? PTR_NULL : (Const)new Const(GUID), ID, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Property: <b>Version</b>
    public BStr getVersion() throws ComException{
        BStr Value = new BStr();
        // A new BStr receives the version string on each call.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IID getIID()
    {
        return _iid;
    }

    public Object clone()
    {
        _IBaseItemImpl that = null;
        try {
            // Falls back to null when wrapping this reference throws ComException.
            that = new _IBaseItemImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
