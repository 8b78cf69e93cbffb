/*
 * Exposes a recipient collection over COM: a count, indexed lookup, adding by name, removal by
 * index and resolving all entries at once, each in its own slot after the shared slots 7 to 10.
 * Lookup and add fill fresh RecipientImpl wrappers, so a caller moves straight from the collection
 * to single recipients without wrapping anything itself.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Recipients interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class RecipientsImpl extends IDispatchImpl implements Recipients {
    /**
     * Identifier string for the collection interface; _iid is parsed from it once and returned by
     * getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006303B-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public RecipientsImpl() {
    }

    protected RecipientsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RecipientsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public RecipientsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public RecipientsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The count arrives in an Int32 wrapper filled by the call; read its value only after the call
     * returns.
     */
    public Int32 getCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Variant index goes first and the out-only pointer last. Each call creates a new
     * RecipientImpl, so two lookups of the same entry give two distinct Java objects.
     */
    public Recipient item(final Variant index) throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            index,
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null name is sent as PTR_NULL; otherwise it is wrapped in Const as an input. The recipient
     * the native side adds comes back filled into a fresh RecipientImpl.
     */
    public Recipient add(final BStr name) throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            name==null?PTR_NULL:new Const(name),
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike item, removal takes a plain Int32 index rather than a Variant, passed directly with
     * no null mapping.
     */
    public void remove(final Int32 index) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            index
            });
    }

    /**
     * One native call covers the whole collection, and its outcome comes back as a single
     * VariantBool rather than one value per entry.
     */
    public VariantBool resolveAll() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Returns a separate RecipientsImpl built from this instance through a single-argument
     * constructor.
     */
    public Object clone() {
        return new RecipientsImpl(this);
    }
}
