/*
 * Wraps a COM restriction-collection interface: a restriction whose entries can be counted, added,
 * deleted, cleared and looked up by index. It extends _IRestrictionImpl, so the inherited
 * restriction slots come first and this interface's own methods start at slot 8. add, get_Item and
 * item each return a new _IRestrictionImpl filled through an out pointer. Count, Delete and Clear
 * exchange only Int32 values or nothing.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestriction;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestrictionCollection;

public class _IRestrictionCollectionImpl extends com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl implements _IRestrictionCollection
{
    public static final String INTERFACE_IDENTIFIER = "{919DF860-D321-4D02-AC3D-1C25EFAE551A}";
    /**
     * Hides the inherited identifier, so getIID here reports the collection interface rather than
     * the base restriction one.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper for out-pointer use.
     */
    public _IRestrictionCollectionImpl()
    {
        super();
    }

    protected _IRestrictionCollectionImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an existing reference, for example a restriction obtained elsewhere that supports this
     * collection interface.
     */
    public _IRestrictionCollectionImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public _IRestrictionCollectionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public _IRestrictionCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Property: <b>Count</b>
    public Int32 getCount() throws ComException{
        Int32 Value = new Int32();
        // Slot 8 follows the slots taken by the inherited restriction interface.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Method: <b>Add</b>
    public _IRestriction add(RestrictionKind Kind) throws ComException{
        _IRestrictionImpl Res = new _IRestrictionImpl();
        // The kind goes first and the new entry is written into Res; the wrapper is a plain
        // _IRestrictionImpl, not a _IRestrictionCollectionImpl.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Kind, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Method: <b>Delete</b>
    public void delete(Int32 Index) throws ComException{
        // The index is passed by value with no Java-side bounds check.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Index});
    }

    // Method: <b>Clear</b>
    public void clear() throws ComException{
        // Takes no arguments; the native collection decides what is removed.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[0]);
    }

    // DocProperty: Interface: <b>Item</b>
    public _IRestriction get_Item(Int32 Index) throws ComException{
        _IRestrictionImpl Res = new _IRestrictionImpl();
        // get_Item and item have identical Java signatures but call different slots, 12 and 13.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Method: <b>Item</b>
    public _IRestriction item(Int32 Index) throws ComException{
        _IRestrictionImpl Res = new _IRestrictionImpl();
        // Like get_Item, this returns a new plain _IRestrictionImpl on every call.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Index, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public IID getIID()
    {
        return _iid;
    }

    public Object clone()
    {
        _IRestrictionCollectionImpl that = null;
        try {
            // Uses the IUnknownImpl constructor; a ComException leads to a null return.
            that = new _IRestrictionCollectionImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
