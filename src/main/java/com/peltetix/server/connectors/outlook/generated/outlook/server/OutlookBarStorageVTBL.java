/*
 * Declares the five native slots of an OutlookBarStorage dispatch interface, appended to those of
 * IDispatchVTBL by one addMembers call in the constructor. Every slot here is a read: the four
 * common properties, plus getGroups, which returns an _OutlookBarGroupsImpl through an out
 * pointer.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarGroupsImpl;

public class OutlookBarStorageVTBL extends IDispatchVTBL {
    public OutlookBarStorageVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // No entry takes an input value, so each parameter array holds only the Pointer.OutOnly
        // slot and each out index is 0. A property write would instead take its value bare and
        // omit the index, as the setName entries in the neighbouring tables do.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getGroups", new HResult(), new Parameter[]{new Pointer.OutOnly(new _OutlookBarGroupsImpl())}, 0),
        });
    }
}
