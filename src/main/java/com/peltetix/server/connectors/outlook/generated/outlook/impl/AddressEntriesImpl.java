/*
 * Wraps an Outlook AddressEntries collection over COM, calling members by vtable slot from 7
 * upward, after the seven IUnknown and IDispatch slots. Entries are reached either by item or by
 * the walk methods getFirst, getLast, getNext and getPrevious on slots 15 to 18. This wrapper has
 * no fields and no argument carries a position, so any position between walk calls is kept by the
 * COM object. Each entry comes back as a fresh AddressEntryImpl; add and sort pass their inputs
 * ahead of any out pointer, which always goes last.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.AddressEntries;
import com.peltetix.server.connectors.outlook.generated.outlook.AddressEntry;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM AddressEntries interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AddressEntriesImpl extends IDispatchImpl implements AddressEntries {
    /**
     * The slot numbers below assume the interface this ID names; it is parsed once into _iid.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006304A-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper; AddressEntryImpl.getMembers uses this form as the empty result it fills.
     */
    public AddressEntriesImpl() {
    }

    protected AddressEntriesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AddressEntriesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AddressEntriesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AddressEntriesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7, the first member after IUnknown and IDispatch; new never yields null, so the call
     * always gets an out-only pointer to result.
     */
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

    /**
     * The declared type is plain IDispatch, so the parent is filled into a bare IDispatchImpl.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Count comes back as an Int32 wrapper, not a Java int.
     */
    public Int32 getCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Variant input precedes the out pointer, which COM expects last; the entry is filled into
     * a new AddressEntryImpl.
     */
    public AddressEntry item(final Variant variant) throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            variant,
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Only IUnknown is declared for this value, so the result is the most general wrapper, a bare
     * IUnknownImpl.
     */
    public IUnknown getRawTable() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Four parameters for slot 14: the BStr as a Const input (null becomes PTR_NULL), both
     * Variants by value, then the out pointer for the new entry.
     */
    public AddressEntry add(final BStr bStr, final Variant variant, final Variant variant1) throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr),
            variant,
            variant1,
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Each walk call allocates a new AddressEntryImpl, so two calls never return the same Java
     * object, even for one entry.
     */
    public AddressEntry getFirst() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public AddressEntry getLast() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * No argument says where to continue from, so the next entry depends on position state held by
     * the COM object.
     */
    public AddressEntry getNext() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public AddressEntry getPrevious() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Passes both Variants by value and returns nothing; the wrapper stores nothing, so any effect
     * lives on the COM side.
     */
    public void sort(final Variant variant, final Variant variant1) throws ComException {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            variant,
            variant1
            });
    }

    /**
     * Returns the shared IID parsed once from INTERFACE_IDENTIFIER.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a new AddressEntriesImpl from this one through the protected IUnknownImpl
     * constructor.
     */
    public Object clone() {
        return new AddressEntriesImpl(this);
    }
}
