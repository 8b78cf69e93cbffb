/*
 * Wraps a COM table interface whose rows are read as Variants and whose view can be positioned,
 * filtered and sorted. RowCount and Columns are read through slots 9 and 10, with setColumns at
 * 11. goToFirst, goToLast and goTo(Index), at slots 12 to 14, return nothing, so their effect
 * shows only in later getRow or getRows calls at 15 and 16. getFilter returns a new
 * ITableFilterImpl, whose restriction and find calls are made on that wrapper. sort passes its two
 * Variants straight through.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ITableFilter;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

public class _IMAPITableImpl extends IDispatchImpl implements _IMAPITable
{
    public static final String INTERFACE_IDENTIFIER = "{6CCD925E-E833-4BE3-A62E-D3C8838C5D6D}";
    /**
     * Shared IID returned by getIID for every instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, filled when returned through an out pointer.
     */
    public _IMAPITableImpl()
    {
        super();
    }

    protected _IMAPITableImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an existing COM reference to this interface.
     */
    public _IMAPITableImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public _IMAPITableImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public _IMAPITableImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // DocProperty: Interface: <b>Item</b>
    public IUnknown getItem() throws ComException{
        // The item comes back as a plain IUnknownImpl with no typed methods; a typed wrapper needs
        // one of the IUnknown constructors.
        IUnknownImpl Value = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // DocProperty: Interface: <b>Item</b>
    public void setItem(IUnknown Value) throws ComException{
        // Null becomes a null pointer; any other value must also be a Parameter, or the cast
        // throws ClassCastException.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : (Const)new Const((Parameter)Value)});
    }

    // Property: <b>RowCount</b>
    public Int32 getRowCount() throws ComException{
        Int32 Value = new Int32();
        // The count is whatever Int32 the native call writes, read fresh on each call.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Property: <b>Columns</b>
    public Variant getColumns() throws ComException{
        Variant Value = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Property: <b>Columns</b>
    public void setColumns(Variant Value) throws ComException{
        // The Variant describing the columns is passed through as given, paired with the getter at
        // slot 10.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value});
    }

    // Method: <b>GoToFirst</b>
    public void goToFirst() throws ComException{
        // No arguments and no result; any effect is visible only through later reads.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[0]);
    }

    // Method: <b>GoToLast</b>
    public void goToLast() throws ComException{
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[0]);
    }

    // Method: <b>GoTo</b>
    public void goTo(Int32 Index) throws ComException{
        // The Java side does no range check, so Index goes straight to the native method.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Index});
    }

    // Method: <b>GetRow</b>
    public Variant getRow() throws ComException{
        Variant Res = new Variant();
        // Returns the row as a Variant written by the native call, reflecting whatever position
        // earlier goTo calls left.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Method: <b>GetRows</b>
    public Variant getRows(Int32 Count) throws ComException{
        Variant Res = new Variant();
        // For Count 10 the array is {10, out Res}; how many rows Res actually holds is decided
        // natively.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Count, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Property: <b>Filter</b>
    public ITableFilter getFilter() throws ComException{
        ITableFilterImpl Value = new ITableFilterImpl();
        // Each call yields a new ITableFilterImpl wrapper around the filter returned by the native
        // call.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Method: <b>Sort</b>
    public void sort(Variant Property, Variant Descending) throws ComException{
        // Property and Descending are both Variants passed by value in that order.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Property, Descending});
    }

    public IID getIID()
    {
        return _iid;
    }

    public Object clone()
    {
        _IMAPITableImpl that = null;
        try {
            // Null is returned instead of an exception if wrapping fails.
            that = new _IMAPITableImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
