/*
 * Calls a COM list of file names: its parent, an item by index, the count, and add and delete.
 * Each method makes one invokeStandardVirtualMethod call at slots 9 to 13, which come after the
 * seven IUnknown and IDispatch slots and the two inherited application and creator slots. Each
 * slot number must match the member's position in the COM interface, so reordering that interface
 * would shift every number here.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.AnswerWizardFiles;

/**
 * Wraps the COM AnswerWizardFiles interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AnswerWizardFilesImpl extends _IMsoDispObjImpl implements AnswerWizardFiles {
    /**
     * Parsed once into the static _iid that getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0361-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound so a caller can pass it as an out-only pointer for COM to fill,
     * as getFiles in AnswerWizardImpl does.
     */
    public AnswerWizardFilesImpl() {
    }

    protected AnswerWizardFilesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AnswerWizardFilesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AnswerWizardFilesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AnswerWizardFilesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * new never yields null, so the OutOnly branch is the one taken; the IDispatchImpl stays empty
     * until COM writes the parent into it.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Arguments go in interface order with the out pointer last; the index is passed by value and
     * the string comes back in the empty BStr.
     */
    public BStr getItem(final Int index) throws ComException {
        BStr result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            index,
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int getCount() throws ComException {
        Int result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null item is sent as a null pointer instead of being wrapped in Const as an input.
     */
    public void add(final BStr item) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            item==null?PTR_NULL:new Const(item)
            });
    }

    /**
     * Same shape as add, one slot later; nothing is returned, so there is no out pointer.
     */
    public void delete(final BStr item) throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            item==null?PTR_NULL:new Const(item)
            });
    }

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        return new AnswerWizardFilesImpl(this);
    }
}
