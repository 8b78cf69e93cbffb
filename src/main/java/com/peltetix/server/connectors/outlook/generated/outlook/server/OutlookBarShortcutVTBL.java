/*
 * Lays out the seven native slots of an OutlookBarShortcut dispatch interface after those of
 * IDispatchVTBL. Each slot is a callback that names its Java method by string and returns an
 * HResult. The members are the four common reads, a name get/set pair and a read of the shortcut's
 * target.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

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
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class OutlookBarShortcutVTBL extends IDispatchVTBL {
    public OutlookBarShortcutVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // getTarget hands back a Variant rather than a typed Impl, so the kind of value returned
        // is known only from the variant's own type tag. setName is the only entry without an out
        // slot, so it is also the only one that omits the index argument.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getTarget", new HResult(), new Parameter[]{new Pointer.OutOnly(new Variant())}, 0),
        });
    }
}
