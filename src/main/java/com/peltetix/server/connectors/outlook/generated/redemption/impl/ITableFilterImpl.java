/*
 * Wraps a native COM table-filter interface so Java code can drive it through numbered
 * virtual-method slots. Each method packs its arguments into a Parameter array and calls
 * invokeStandardVirtualMethod with its slot. Where a result comes back, the method allocates a
 * fresh wrapper and passes it as an out-only pointer for the native side to fill. setKind and
 * getRestriction yield _IRestrictionImpl wrappers, and the three find calls yield a VariantBool.
 * No order of calls is enforced here, so the native object alone decides what restrict or a find
 * does before setKind.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ITableFilter;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestriction;

public class ITableFilterImpl extends IDispatchImpl implements ITableFilter
{
    public static final String INTERFACE_IDENTIFIER = "{0B8EDB8D-4575-4942-9C34-55591E415909}";
    /**
     * Parsed once when the class loads, so every wrapper's getIID returns this same IID instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; methods elsewhere allocate one like this as the target an out
     * pointer fills.
     */
    public ITableFilterImpl()
    {
        super();
    }

    protected ITableFilterImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an existing COM object reference instead of creating a new object.
     */
    public ITableFilterImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object from the class id in the given context; a failed creation surfaces
     * as ComException.
     */
    public ITableFilterImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ITableFilterImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Method: <b>Clear</b>
    public void clear() throws ComException{
        // Slot 7 is the first after the seven IUnknown and IDispatch entries, and the methods
        // below take slots 8 to 13 in order.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[0]);
    }

    // Method: <b>SetKind</b>
    public _IRestriction setKind(RestrictionKind Kind) throws ComException{
        _IRestrictionImpl Res = new _IRestrictionImpl();
        // The native method receives the kind first and writes the resulting restriction into Res,
        // so each call returns a new Java wrapper rather than a shared one.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Kind, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Property: <b>Restriction</b>
    public _IRestriction getRestriction() throws ComException{
        _IRestrictionImpl Value = new _IRestrictionImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Method: <b>Restrict</b>
    public void restrict() throws ComException{
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[0]);
    }

    // Method: <b>FindFirst</b>
    public VariantBool findFirst(VariantBool Forward) throws ComException{
        VariantBool Res = new VariantBool();
        // Forward is sent as given, and the result is whatever boolean the native call writes into
        // Res; findLast and findNext follow the same pattern at slots 12 and 13.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Forward, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Method: <b>FindLast</b>
    public VariantBool findLast(VariantBool Forward) throws ComException{
        VariantBool Res = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Forward, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    // Method: <b>FindNext</b>
    public VariantBool findNext(VariantBool Forward) throws ComException{
        VariantBool Res = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Forward, Res == null ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public IID getIID()
    {
        return _iid;
    }

    public Object clone()
    {
        ITableFilterImpl that = null;
        try {
            // Overload resolution picks the IUnknownImpl constructor, since this is more specific
            // than IUnknown; if it throws, the exception is dropped and clone returns null.
            that = new ITableFilterImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
