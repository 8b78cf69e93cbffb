/*
 * Builds the callback table for the explorers collection dispatch interface. IDispatchVTBL
 * supplies the standard dispatch slots, and the constructor then appends entries in slot order:
 * the application, class, session and parent getters, then count, item lookup and add. Each entry
 * pairs a handler name with an HResult return and prototypes of its parameters.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.outlook.Explorer;
import com.peltetix.server.connectors.outlook.generated.outlook.OlFolderDisplayMode;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorerImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class _ExplorersVTBL
    extends IDispatchVTBL
{

    /**
     * The coClass metadata is only forwarded to the base constructor.
     */
    public _ExplorersVTBL(CoClassMetaInfo coClass) {
        super(coClass);
        // item and add take their inputs before their output, so their trailing numbers are 1 and
        // 2, the positions of the OutOnly result. For add, the Variant and OlFolderDisplayMode
        // inputs sit at positions 0 and 1. item returns through a Pointer to Explorer, while add
        // returns an _ExplorerImpl. Reordering entries shifts the slots of every later member.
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
                new Variant(), new com.jniwrapper.Pointer.OutOnly(new Pointer(new Explorer()))
            }, 1),
            new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] {
                new Variant(), new OlFolderDisplayMode(), new com.jniwrapper.Pointer.OutOnly(new _ExplorerImpl())
            }, 2)
        });
    }
}
