/*
 * Declares the native-callable slots of a MAPIFolder dispatch interface by passing the class
 * metadata to IDispatchVTBL and registering twenty-eight callbacks. Each callback ties a Java
 * method, named by a string, to a slot that returns an HResult. Property reads hand their value
 * back through a Pointer.OutOnly parameter, and property writes take the new value as their only
 * input. Actions such as delete, display and addToPFFavorites take nothing. Entry order matters,
 * since a native caller reaches a slot by its position rather than by its name.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorerImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._FoldersImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ItemsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Instances are built from a CoClassMetaInfo, and this class holds no fields of its own beyond
 * what IDispatchVTBL keeps.
 */
public class MAPIFolderVTBL extends IDispatchVTBL {
    /**
     * The classMetaInfo argument goes straight to the superclass; this constructor neither reads
     * nor stores it.
     */
    public MAPIFolderVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // Getter and setter pairs such as getDescription/setDescription and getName/setName each
        // take their own slot. The getter returns a BStr behind Pointer.OutOnly with out index 0,
        // while the setter takes a bare BStr and has no index because it returns only the HResult.
        // copyTo and getExplorer carry index 1 because their input (a MAPIFolderImpl target, a
        // Variant) precedes the out slot. moveTo takes a MAPIFolderImpl but returns nothing else.
        // Inserting an entry in the middle would shift every later slot, for example moving
        // addToPFFavorites away from the twenty-eighth position.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDefaultItemType", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlItemType())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDefaultMessageClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDescription", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDescription", new HResult(), new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFolders", new HResult(), new Parameter[]{new Pointer.OutOnly(new _FoldersImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItems", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ItemsImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStoreID", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnReadItemCount", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "copyTo", new HResult(), new Parameter[]{new MAPIFolderImpl(), new Pointer.OutOnly(new MAPIFolderImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getExplorer", new HResult(), new Parameter[]{new Variant(), new Pointer.OutOnly(new _ExplorerImpl())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "moveTo", new HResult(), new Parameter[]{new MAPIFolderImpl()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserPermissions", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getWebViewOn", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setWebViewOn", new HResult(), new Parameter[]{new VariantBool()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getWebViewURL", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setWebViewURL", new HResult(), new Parameter[]{new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getWebViewAllowNavigation", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setWebViewAllowNavigation", new HResult(), new Parameter[]{new VariantBool()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "addToPFFavorites", new HResult(), new Parameter[]{}),
        });
    }
}
