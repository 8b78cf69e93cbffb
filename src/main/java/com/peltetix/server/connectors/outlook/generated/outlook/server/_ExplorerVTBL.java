/*
 * Builds the callback table that native callers of the explorer dispatch interface reach after the
 * standard IDispatch slots. The constructor passes the coclass metadata to IDispatchVTBL, then
 * appends one VirtualMethodCallback per interface member, in slot order. Each callback pairs a
 * handler name with an HResult return prototype and prototypes for its parameters. Together they
 * cover properties for window geometry, caption, current folder, current view and window state,
 * and actions such as close, display, activate and pane control. The class keeps no state of its
 * own beyond what the base class holds.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.office.CommandBars;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlPane;
import com.peltetix.server.connectors.outlook.generated.outlook.OlWindowState;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.PanesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.SelectionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Declares no fields or methods of its own, so all behaviour comes from IDispatchVTBL and the
 * entries registered in the constructor.
 */
public class _ExplorerVTBL
    extends IDispatchVTBL
{

    /**
     * The coClass argument is not read here; it is only forwarded to the base constructor.
     */
    public _ExplorerVTBL(CoClassMetaInfo coClass) {
        // Java requires this call to come first, so the base class is fully built before
        // addMembers adds the explorer entries to it.
        super(coClass);
        // Array order is slot order, so inserting, removing or swapping entries moves every later
        // member to a different slot. Each getter wraps its result in Pointer.OutOnly and passes a
        // trailing number equal to that parameter's position. getHeight has it at 0; isPaneVisible
        // has its OlPane input at 0 and its VariantBool output at 1, hence 1. Setters and actions
        // such as setHeight, close and showPane have no out parameter and omit the number.
        // getCommandBars wraps CommandBars in an extra Pointer, unlike the Impl types used for
        // other object results. Handler names are plain strings, so the compiler never checks them
        // against methods.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new _ApplicationImpl())
            }, 0),
            new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new OlObjectClass())
            }, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new _NameSpaceImpl())
            }, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getCommandBars", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Pointer(new CommandBars()))
            }, 0),
            new VirtualMethodCallback(this, "getCurrentFolder", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "setCurrentFolder", new HResult(), new Parameter[] {
                new MAPIFolderImpl()
            }),
            new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {
            }),
            new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {
            }),
            new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getCurrentView", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Variant())
            }, 0),
            new VirtualMethodCallback(this, "setCurrentView", new HResult(), new Parameter[] {
                new Variant()
            }),
            new VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setLeft", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getPanes", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new PanesImpl())
            }, 0),
            new VirtualMethodCallback(this, "getSelection", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new SelectionImpl())
            }, 0),
            new VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setTop", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getWindowState", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new OlWindowState())
            }, 0),
            new VirtualMethodCallback(this, "setWindowState", new HResult(), new Parameter[] {
                new OlWindowState()
            }),
            new VirtualMethodCallback(this, "activate", new HResult(), new Parameter[] {
            }),
            new VirtualMethodCallback(this, "isPaneVisible", new HResult(), new Parameter[] {
                new OlPane(), new com.jniwrapper.Pointer.OutOnly(new VariantBool())
            }, 1),
            new VirtualMethodCallback(this, "showPane", new HResult(), new Parameter[] {
                new OlPane(), new VariantBool()
            }),
            new VirtualMethodCallback(this, "getViews", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0)
        });
    }
}
