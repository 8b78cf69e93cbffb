/*
 * Describes to the native COM layer the slots of a Links dispatch interface that Java code serves.
 * The constructor hands the class metadata to IDispatchVTBL and then appends eight callbacks in a
 * fixed order. Each callback binds a Java method, named by its string, to a native slot that
 * returns an HResult, and results go back to the caller through Pointer.OutOnly parameters.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.LinkImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class LinksVTBL extends IDispatchVTBL {
    public LinksVTBL(CoClassMetaInfo classMetaInfo) {
        // The metadata goes to IDispatchVTBL first, so the entries added below follow the dispatch
        // slots the superclass already holds.
        super(classMetaInfo);

        // The trailing number in an entry is the index of its Pointer.OutOnly slot in the
        // parameter array. It is 0 for the five getters, whose only parameter is that slot, and 1
        // for item and add, where the input (a Variant key or an IDispatchImpl) comes first.
        // remove has no out slot and so omits the number.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new LinkImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new IDispatchImpl(), new Pointer.OutOnly(new LinkImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Variant()}),
        });
    }
}
