/*
 * Builds the native call table for a COM collection whose items are UserPropertyImpl objects,
 * served from Java, with nine slots after the IDispatch base. Beyond the shared navigation getters
 * and a 32-bit count, it exposes lookup by Variant, creation, search by name and removal, each
 * answered with an HRESULT status. Lookup, creation and search all return a UserPropertyImpl
 * through an out-only pointer placed last in their parameter lists.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlUserPropertyType;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.UserPropertyImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents virtual table of UserProperties COM interface.
 */
public class UserPropertiesVTBL extends IDispatchVTBL
{
    /**
     * Receives the coclass metadata and passes it to the base table unchanged; nothing is stored
     * here.
     */
    public UserPropertiesVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // The trailing number on each entry equals the zero-based position of its out-only
        // parameter. add has four inputs (a BStr, a property type and two Variants), so its result
        // sits at 4. find has two inputs, so it uses 2. remove takes only an Int32, returns
        // nothing but its status and has no number at all. Adding or dropping a parameter means
        // updating that number with it.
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
                        new Pointer.OutOnly(new UserPropertyImpl())},
                                   1),
                new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{
                        new BStr(),
                        new OlUserPropertyType(),
                        new Variant(),
                        new Variant(),
                        new Pointer.OutOnly(new UserPropertyImpl())},
                                   4),
                new VirtualMethodCallback(this, "find", new HResult(), new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Pointer.OutOnly(new UserPropertyImpl())},
                                   2),
                new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{
                        new Int32()}),
        });
    }
}
