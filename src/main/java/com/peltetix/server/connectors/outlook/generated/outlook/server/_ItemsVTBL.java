/*
 * Builds the COM virtual table for the Items collection interface. Its entries name the methods
 * for counting, indexing, adding, searching, stepping through, filtering, sorting and removing
 * items. The constructor passes the class meta info to the IDispatch base table and then registers
 * one named callback per method. Each callback declares an HResult return and templates for its
 * parameter types. Property reads return their value through an out-only pointer, while property
 * writes and plain actions take their values directly. The first four entries match those in the
 * Inspectors table.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ItemsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * The Items collection contains a set of Outlook Items on a folder
 */
public class _ItemsVTBL extends IDispatchVTBL
{
    /**
     * The constructor keeps no state of its own. It forwards the meta info and registers
     * callbacks, so the table's whole content comes from that argument and the list below.
     */
    public _ItemsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Java requires this call to come first, so the base IDispatch table is set up from the
        // same meta info before the Items entries follow it.
        super(classMetaInfo);
        // Entries are positional because a COM caller selects a method by slot, so adding at the
        // end keeps existing slots in place and moving an entry shifts the slots after it. A
        // trailing 0 or 1 gives the position of the out-only result parameter. For example,
        // restrict has 1 because its BStr filter is parameter 0 and the resulting Items collection
        // is parameter 1. Entries with no result, such as setColumns, remove, resetColumns and
        // sort, leave the index out. getIncludeRecurrences and setIncludeRecurrences form a read
        // and write pair over one VariantBool.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new IDispatchImpl()),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[]{new Pointer.OutOnly(new IUnknownImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIncludeRecurrences", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setIncludeRecurrences", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new IDispatchImpl()),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "find", new HResult(), new Parameter[]{new BStr(), new Pointer.OutOnly(new IDispatchImpl()),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "findNext", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Int32(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "resetColumns", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "restrict", new HResult(), new Parameter[]{new BStr(), new Pointer.OutOnly(new _ItemsImpl()),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setColumns", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "sort", new HResult(), new Parameter[]{new BStr(), new Variant(),}),
        });
    }
}
