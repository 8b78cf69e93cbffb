/*
 * Sets up the native call table for a collection COM interface served from Java, with the same
 * six-slot shape as the Selection table. It has the shared navigation getters, a 32-bit count and
 * an item lookup keyed by a Variant. The difference lies in what item hands back.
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
import com.peltetix.server.connectors.outlook.generated.outlook.SyncObject;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents virtual table of SyncObjects COM interface.
 */
public class SyncObjectsVTBL extends IDispatchVTBL
{
    /**
     * Only forwards the metadata to the base; the table's content comes entirely from the single
     * addMembers call.
     */
    public SyncObjectsVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // Unlike the other item slots in these tables, this item result is declared as an out-only
        // pointer to a Pointer wrapping a SyncObject rather than to an Impl object, so the handler
        // fills a nested pointer. The trailing 1 still equals that out slot's position after the
        // Variant index.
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
                        new Pointer.OutOnly(new Pointer(new SyncObject()))},
                                   1),
        });
    }
}
