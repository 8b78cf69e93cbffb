/*
 * Declares the native call table for a collection-style COM interface implemented in Java, with
 * six slots after the IDispatch base. Four are the navigation getters it shares with the sibling
 * tables, one returns a count as a 32-bit integer, and one is an indexed item lookup. Every slot
 * returns an HRESULT and writes its result through an out-only pointer.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents virtual table of Selection COM interface.
 */
public class SelectionVTBL extends IDispatchVTBL
{
    /**
     * Only forwards the metadata to the base constructor, which Java requires to run before
     * addMembers.
     */
    public SelectionVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // For item, the Variant index comes first and the IDispatch result second, so its trailing
        // number is 1 while the single-parameter getters use 0. Swapping the two parameters would
        // break that match and the argument layout native callers push.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _ApplicationImpl())},
                                   0),
                new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new OlObjectClass())},
                                   0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _NameSpaceImpl())},
                                   0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new Int32())},
                                   0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   1),
        });
    }
}
