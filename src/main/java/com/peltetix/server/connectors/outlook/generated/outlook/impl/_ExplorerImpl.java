/*
 * Drives an explorer window object over COM, reading and writing its geometry, caption, current
 * folder and view, panes and selection through fixed vtable slots starting at 7. Getters allocate
 * an empty wrapper and let the native call fill it. Setters and action methods pass their inputs,
 * and each setter sits one slot after its getter. Collections such as panes, the selection and
 * command bars come back as wrappers from this package and the office package, and are queried
 * further the same way.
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
import com.peltetix.server.connectors.outlook.generated.office._CommandBars;
import com.peltetix.server.connectors.outlook.generated.office.impl._CommandBarsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlPane;
import com.peltetix.server.connectors.outlook.generated.outlook.OlWindowState;
import com.peltetix.server.connectors.outlook.generated.outlook.Panes;
import com.peltetix.server.connectors.outlook.generated.outlook.Selection;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Explorer;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Explorer interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _ExplorerImpl extends IDispatchImpl implements _Explorer {
    /**
     * Braced interface id string, parsed once into the static IID that getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063003-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * An unbound instance like this is what getExplorer-style calls in the collection wrapper fill
     * through an out pointer.
     */
    public _ExplorerImpl() {
    }

    protected _ExplorerImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _ExplorerImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class instead of attaching to an existing interface
     * pointer.
     */
    public _ExplorerImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _ExplorerImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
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
     * The command-bar collection wrapper comes from the office package, not from this one.
     */
    public _CommandBars getCommandBars() throws ComException {
        _CommandBarsImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new _CommandBarsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public MAPIFolder getCurrentFolder() throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The folder is cast to Parameter so that Const can wrap it. An object that is not a Parameter
     * fails with ClassCastException, and null becomes a null pointer.
     */
    public void setCurrentFolder(final MAPIFolder value) throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const((Parameter)value)
            });
    }

    /**
     * close and display take no arguments and return nothing, so the only outcome visible here is
     * whether ComException is thrown.
     */
    public void close() throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            });
    }

    public void display() throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            });
    }

    public BStr getCaption() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The view is a Variant in both directions, and setCurrentView at slot 18 passes it unchanged.
     */
    public Variant getCurrentView() throws ComException {
        Variant result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new Variant())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCurrentView(final Variant value) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Window geometry uses four get/put pairs: height 19/20, left 21/22, top 25/26 and width
     * 27/28. Panes and selection sit between left and top, at 23 and 24.
     */
    public Int32 getHeight() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setHeight(final Int32 value) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            value
            });
    }

    public Int32 getLeft() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setLeft(final Int32 value) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            value
            });
    }

    public Panes getPanes() throws ComException {
        PanesImpl result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new PanesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read-only: slot 25, which comes after it, is getTop.
     */
    public Selection getSelection() throws ComException {
        SelectionImpl result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new SelectionImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getTop() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTop(final Int32 value) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            value
            });
    }

    public Int32 getWidth() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setWidth(final Int32 value) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * The window state is an enum wrapper that is filled on read and passed as it stands on write
     * at slot 30.
     */
    public OlWindowState getWindowState() throws ComException {
        OlWindowState result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new OlWindowState())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setWindowState(final OlWindowState value) throws ComException {
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Takes no arguments and returns no value.
     */
    public void activate() throws ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            });
    }

    /**
     * The pane goes in first and the VariantBool out pointer last. Each call returns a fresh
     * VariantBool for that pane.
     */
    public com.jniwrapper.win32.automation.types.VariantBool isPaneVisible(final OlPane pane) throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            pane,
            (result = new com.jniwrapper.win32.automation.types.VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Two inputs and no output, sent in native parameter order: the pane, then the visibility
     * flag.
     */
    public void showPane(final OlPane pane, final com.jniwrapper.win32.automation.types.VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            pane,
            visible
            });
    }

    /**
     * The view collection is typed only as IDispatch here, so the caller has to narrow it.
     */
    public IDispatch getViews() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the static IID parsed from INTERFACE_IDENTIFIER.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds another wrapper of this class from this one, so the clone keeps the explorer IID.
     */
    public Object clone() {
        return new _ExplorerImpl(this);
    }
}
