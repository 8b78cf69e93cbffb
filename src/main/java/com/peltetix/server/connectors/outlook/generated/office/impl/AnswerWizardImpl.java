/*
 * Calls a COM AnswerWizard object: its parent, its file list, and two commands that clear or reset
 * that list. Slots 9 to 12 follow the inherited application and creator slots in interface order.
 * getFiles hands back an AnswerWizardFilesImpl filled by COM, so the list itself is reached
 * through that class's own slots.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.AnswerWizard;
import com.peltetix.server.connectors.outlook.generated.office.AnswerWizardFiles;

/**
 * Wraps the COM AnswerWizard interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AnswerWizardImpl extends _IMsoDispObjImpl implements AnswerWizard {
    /**
     * Parsed once into the static _iid that getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0360-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, for a caller to pass as an out-only pointer when a COM call returns this
     * interface.
     */
    public AnswerWizardImpl() {
    }

    protected AnswerWizardImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AnswerWizardImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AnswerWizardImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AnswerWizardImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The out slot is typed as AnswerWizardFilesImpl so COM fills a concrete wrapper, while the
     * caller sees only the AnswerWizardFiles interface.
     */
    public AnswerWizardFiles getFiles() throws ComException {
        AnswerWizardFilesImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new AnswerWizardFilesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Takes no arguments and returns nothing, so the parameter array is empty; slot 12 below is
     * the reset command in the same form.
     */
    public void clearFileList() throws ComException {
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            });
    }

    public void resetFileList() throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            });
    }

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        return new AnswerWizardImpl(this);
    }
}
