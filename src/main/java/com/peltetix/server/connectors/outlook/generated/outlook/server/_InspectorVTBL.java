/*
 * Builds the callback table for the inspector dispatch interface. After IDispatchVTBL sets up the
 * standard slots, the constructor appends entries in slot order. These cover the shared
 * application, class, session and parent getters, the command bars, the current item and the
 * editors, form page control, and window caption, geometry and state. Each entry pairs a handler
 * name with an HResult return and its parameter prototypes, and no state is held beyond the base
 * class.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlEditorType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlWindowState;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Adds nothing beyond the constructor, so its behaviour is the base class plus the registered
 * entries.
 */
public class _InspectorVTBL
    extends IDispatchVTBL
{

    /**
     * The coClass argument is passed straight to IDispatchVTBL and not used otherwise.
     */
    public _InspectorVTBL(CoClassMetaInfo coClass) {
        super(coClass);
        // Unlike the explorer table, close takes an OlInspectorClose and display takes a Variant,
        // so each has one input and no output. hideFormPage, showFormPage and setCurrentFormPage
        // each take a BStr and return only the HResult. isWordMail writes a VariantBool through
        // position 0. getCaption has no matching setter entry. getCommandBars wraps CommandBars in
        // an extra Pointer, while the other object results use IDispatchImpl or the Impl types.
        // activate, last in slot order, takes no parameters. Inserting an entry shifts every later
        // slot.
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
            new VirtualMethodCallback(this, "getCurrentItem", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getEditorType", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new OlEditorType())
            }, 0),
            new VirtualMethodCallback(this, "getModifiedFormPages", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {
                new OlInspectorClose()
            }),
            new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {
                new Variant()
            }),
            new VirtualMethodCallback(this, "hideFormPage", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "isWordMail", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setCurrentFormPage", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "showFormPage", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getHTMLEditor", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getWordEditor", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new BStr())
            }, 0),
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
            })
        });
    }
}
