/*
 * Builds the native method table that COM clients use to reach a Java-implemented collection of
 * bar groups. After the IDispatch entries from the base, it lists the application, class, session
 * and parent getters, then count, item lookup, add and remove. Each entry routes the call to the
 * Java method it names.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl.OutlookBarGroupImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Entry order sets the slot numbers that follow the inherited IDispatch ones, so it must follow
 * the interface's method order.
 */
public class _OutlookBarGroupsVTBL extends IDispatchVTBL {
    /**
     * add takes a BStr and a Variant and returns the new group through the third parameter, so its
     * trailing index is 2. item reads its Variant key as parameter 0 and returns the group as
     * parameter 1. remove returns only an HResult and so has no index.
     */
    public _OutlookBarGroupsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Hands the metadata to the base so its IDispatch slots exist before the entries below are
        // appended after them.
        super(classMetaInfo);

        // Trailing int: index of the parameter that carries the return value
        addMembers(new Parameter[]
        {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new OutlookBarGroupImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(), new Variant(), new Pointer.OutOnly(new OutlookBarGroupImpl())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Variant()}),
        });
    }
}
