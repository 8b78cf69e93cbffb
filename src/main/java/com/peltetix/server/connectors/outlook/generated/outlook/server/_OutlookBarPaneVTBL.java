/*
 * Builds the native method table that COM clients use to reach a Java-implemented bar pane. After
 * the inherited IDispatch entries and the shared application, class, session and parent getters
 * come the pane's contents storage, a readable and writable current group, its name and a readable
 * and writable visibility flag. Each entry forwards the call to the Java method it names.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl.OutlookBarGroupImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.OutlookBarStorageImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Slots follow the inherited IDispatch ones in array order, so that order must match the
 * interface's declared method order.
 */
public class _OutlookBarPaneVTBL extends IDispatchVTBL {
    /**
     * setCurrentGroup takes an OutlookBarGroupImpl as a plain in-parameter, while getCurrentGroup
     * wraps the same type in Pointer.OutOnly at index 0. Visibility follows the same pattern with
     * VariantBool. getName has no matching setter entry, so the name can only be read through this
     * table.
     */
    public _OutlookBarPaneVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Lets the base register the IDispatch entries first, so the pane's entries are appended
        // behind them.
        super(classMetaInfo);

        // Trailing int: index of the parameter that carries the return value
        addMembers(new Parameter[]
        {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getContents", new HResult(), new Parameter[]{new Pointer.OutOnly(new OutlookBarStorageImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCurrentGroup", new HResult(), new Parameter[]{new Pointer.OutOnly(new OutlookBarGroupImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCurrentGroup", new HResult(), new Parameter[]{new OutlookBarGroupImpl()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[]{new VariantBool()}),
        });
    }
}
