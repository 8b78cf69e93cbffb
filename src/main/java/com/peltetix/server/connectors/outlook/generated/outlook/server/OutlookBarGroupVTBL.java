/*
 * Registers the nine native slots of an OutlookBarGroup dispatch interface on top of
 * IDispatchVTBL. Each slot is bound by string name to a Java method that reports its status as an
 * HResult. Besides the getApplication, invokeGetClass, getSession and getParent reads, it exposes
 * the group's name and view type as read/write pairs. Its shortcuts are a read-only
 * _OutlookBarShortcutsImpl.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlOutlookBarViewType;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarShortcutsImpl;

public class OutlookBarGroupVTBL extends IDispatchVTBL {
    public OutlookBarGroupVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // The view type travels as an OlOutlookBarViewType in both directions: getViewType wraps
        // it in Pointer.OutOnly with out index 0, and setViewType passes it bare. No entry here
        // takes more than one parameter, so every out index present is 0, and the two setters omit
        // the index entirely.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getShortcuts", new HResult(), new Parameter[]{new Pointer.OutOnly(new _OutlookBarShortcutsImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlOutlookBarViewType())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setViewType", new HResult(), new Parameter[]{new OlOutlookBarViewType()}),
        });
    }
}
