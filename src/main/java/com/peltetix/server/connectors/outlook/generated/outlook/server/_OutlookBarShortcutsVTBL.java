/*
 * Builds the native method table that COM clients use to reach a Java-implemented collection of
 * bar shortcuts. After the inherited IDispatch entries and the shared application, class, session
 * and parent getters come count, item lookup by Variant, add and remove. Each entry forwards the
 * call to the Java method it names.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl.OutlookBarShortcutImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Array order decides the slot numbers after the IDispatch ones, so entries cannot be reordered
 * without breaking clients.
 */
public class _OutlookBarShortcutsVTBL extends IDispatchVTBL {
    /**
     * add takes three inputs, a Variant, a BStr and a Variant, at parameters 0 to 2, and returns
     * the new shortcut at parameter 3, hence its trailing index of 3. item returns at index 1
     * after its Variant key. remove returns only an HResult.
     */
    public _OutlookBarShortcutsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Lets the base add its IDispatch slots before this class appends its own.
        super(classMetaInfo);

        // Trailing int: index of the parameter that carries the return value
        addMembers(new Parameter[]
        {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new OutlookBarShortcutImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new Variant(), new BStr(), new Variant(), new Pointer.OutOnly(new OutlookBarShortcutImpl())}, 3),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Variant()}),
        });
    }
}
