/*
 * Builds the native call table for a COM interface whose methods are served from Java. The
 * constructor hands the class metadata to the IDispatch base table, then registers one callback
 * per interface slot. Each callback pairs a handler name with an HRESULT return and prototype
 * parameters that describe how native arguments are marshalled. Ten of the eleven slots are
 * read-only getters that write a single result through an out-only pointer. stop is the only slot
 * that takes nothing and returns nothing besides its status.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ResultsImpl;

/**
 * Represents virtual table of Search COM interface.
 */
public class SearchVTBL extends IDispatchVTBL
{
    /**
     * Takes the metadata of the coclass exposing this interface and passes it straight to the base
     * table; this class keeps no field of its own.
     */
    public SearchVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // Native callers reach methods by vtable position, so these entries must stay in the
        // interface's declared order after the inherited slots. In every getter the trailing 0
        // equals the zero-based index of its only parameter, the out-only slot. stop has an empty
        // parameter array and carries no such number. Filter, Tag and Scope come back as BStr
        // strings, and IsSynchronous and SearchSubFolders come back as VariantBool.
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
                new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "getIsSynchronous", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new VariantBool())},
                                   0),
                new VirtualMethodCallback(this, "getResults", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _ResultsImpl())},
                                   0),
                new VirtualMethodCallback(this, "getSearchSubFolders", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new VariantBool())},
                                   0),
                new VirtualMethodCallback(this, "stop", new HResult(),
                                   new Parameter[]{}),
                new VirtualMethodCallback(this, "getTag", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "getScope", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
        });
    }
}
