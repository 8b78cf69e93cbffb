/*
 * Builds the callback table for the folders collection dispatch interface. After the IDispatchVTBL
 * base slots, the constructor appends entries in slot order: the shared application, class,
 * session and parent getters, then count, item lookup and the raw table. These are followed by
 * add, the four traversal getters first, last, next and previous, and remove. Each entry pairs a
 * handler name with an HResult return and the prototypes of its parameters.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class _FoldersVTBL
    extends IDispatchVTBL
{

    /**
     * The coClass argument is used only to build the base class.
     */
    public _FoldersVTBL(CoClassMetaInfo coClass) {
        super(coClass);
        // item takes a Variant and returns a MAPIFolderImpl at position 1. add takes a BStr at 0
        // and a Variant at 1, so its result sits at 2. The four traversal getters take no input
        // and each write a MAPIFolderImpl through position 0. getRawTable returns a plain
        // IUnknownImpl rather than a dispatch type. remove is the only entry without an output: it
        // takes an Int32 and so has no trailing number. Slot order follows array order.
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
            new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] {
                new Variant(), new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 1),
            new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IUnknownImpl())
            }, 0),
            new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] {
                new BStr(), new Variant(), new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 2),
            new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] {
                new Int32()
            })
        });
    }
}
