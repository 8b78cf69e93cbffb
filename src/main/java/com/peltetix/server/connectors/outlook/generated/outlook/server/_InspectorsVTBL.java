/*
 * Builds the COM virtual table for the Inspectors collection interface. The entries name the
 * methods that return the owning application, class, session, parent, count, a single inspector
 * and a newly added inspector. The constructor passes the class meta info to the IDispatch base
 * table and then adds one callback per method. Each callback declares an HResult return and
 * templates for the types of its parameters.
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
import com.peltetix.server.connectors.outlook.generated.outlook.Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents a set of Inspectors open in the corresponding application
 */
public class _InspectorsVTBL extends IDispatchVTBL
{
    /**
     * The meta info describes the coclass this table serves, and the constructor passes it on
     * unchanged to the base class.
     */
    public _InspectorsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Java requires this call to come first, so the base IDispatch table is built from the
        // meta info before the Inspectors entries are added after it.
        super(classMetaInfo);
        // The order of this array matters because COM callers reach each method by its slot
        // position, so inserting or reordering entries shifts every later slot. The trailing
        // number is the index of the Pointer.OutOnly parameter that carries the result. For
        // example, item has 1 because its Variant index comes first and its out parameter wraps a
        // pointer to an Inspector.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new Pointer(new Inspector())),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new IDispatchImpl(), new Pointer.OutOnly(new _InspectorImpl()),}, 1),
        });
    }
}
