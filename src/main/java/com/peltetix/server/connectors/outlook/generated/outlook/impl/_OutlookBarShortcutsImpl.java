/*
 * Lets Java code count, look up, add and remove the shortcuts of a bar group over COM. Each member
 * calls a fixed vtable slot with its inputs in native order. Calls that return something add a
 * trailing out-only pointer to a fresh wrapper, which the native side fills and the method
 * returns.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarShortcut;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarShortcuts;

/**
 * Wraps the COM OutlookBarShortcuts interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _OutlookBarShortcutsImpl extends IDispatchImpl implements _OutlookBarShortcuts {
    /**
     * Parsed once into _iid at class load and returned by getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063074-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, for use as an out-parameter target.
     */
    public _OutlookBarShortcutsImpl() {
    }

    protected _OutlookBarShortcutsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _OutlookBarShortcutsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public _OutlookBarShortcutsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _OutlookBarShortcutsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 follows the seven IUnknown and IDispatch methods every dispatch interface begins
     * with.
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

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The count arrives in an Int32 wrapper. Indexes for item and remove are Variants and are not
     * checked here.
     */
    public Int32 getCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The index is first and the out-only pointer last; a rejected index surfaces as ComException.
     */
    public OutlookBarShortcut item(final Variant index) throws ComException {
        OutlookBarShortcutImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            index,
            (result = new OutlookBarShortcutImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Four parameters in native order: target Variant, name string, position Variant, then the
     * out-only pointer. Only the name gets the null-to-null-pointer rule; the Variants pass as
     * they are.
     */
    public OutlookBarShortcut add(final Variant target, final BStr name, final Variant index) throws ComException {
        OutlookBarShortcutImpl result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            target,
            name==null?PTR_NULL:new Const(name),
            index,
            (result = new OutlookBarShortcutImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * No result slot, so nothing is returned.
     */
    public void remove(final Variant index) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            index
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Wraps this object again through the protected IUnknownImpl constructor.
     */
    public Object clone() {
        return new _OutlookBarShortcutsImpl(this);
    }
}
