/*
 * Declares the virtual method table for a Java-implemented namespace object on top of the
 * IDispatch table. The constructor forwards the co-class metadata to the superclass and then
 * appends one callback descriptor per slot. Each descriptor pairs a handler name with an HResult
 * return and parameter templates.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlDefaultFolders;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressListsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.RecipientImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.SyncObjectsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._FoldersImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Like the meeting-item table, it has no fields or handlers of its own. Names in the array,
 * including invokeGetClass, must match their handlers exactly as written.
 */
public class _NameSpaceVTBL extends IDispatchVTBL
{
    /**
     * Forwards the metadata unchanged, and nothing here depends on its contents.
     */
    public _NameSpaceVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        // Runs first so the inherited IDispatch slots come before the namespace entries appended
        // below.
        super(coClassMetaInfo);
        // Slot order follows array order, so entries must not be reordered or dropped. The
        // trailing number is the index of the out-only result. getFolderFromID and getItemFromID
        // take a BStr and a Variant at indices 0 and 1 and return through index 2.
        // getSharedDefaultFolder takes a recipient and a default-folder value and also returns at
        // 2. logon takes four Variants and no result, so it omits the number, as do logoff,
        // refreshRemoteHeaders, addStore and removeStore.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _ApplicationImpl())
            }, 0),
            new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new OlObjectClass())
            }, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _NameSpaceImpl())
            }, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getCurrentUser", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new RecipientImpl())
            }, 0),
            new VirtualMethodCallback(this, "getFolders", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _FoldersImpl())
            }, 0),
            new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getAddressLists", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new AddressListsImpl())
            }, 0),
            new VirtualMethodCallback(this, "createRecipient", new HResult(), new Parameter[] {
                new BStr(), new Pointer.OutOnly(new RecipientImpl())
            }, 1),
            new VirtualMethodCallback(this, "getDefaultFolder", new HResult(), new Parameter[] {
                new OlDefaultFolders(), new Pointer.OutOnly(new MAPIFolderImpl())
            }, 1),
            new VirtualMethodCallback(this, "getFolderFromID", new HResult(), new Parameter[] {
                new BStr(), new Variant(), new Pointer.OutOnly(new MAPIFolderImpl())
            }, 2),
            new VirtualMethodCallback(this, "getItemFromID", new HResult(), new Parameter[] {
                new BStr(), new Variant(), new Pointer.OutOnly(new IDispatchImpl())
            }, 2),
            new VirtualMethodCallback(this, "getRecipientFromID", new HResult(), new Parameter[] {
                new BStr(), new Pointer.OutOnly(new RecipientImpl())
            }, 1),
            new VirtualMethodCallback(this, "getSharedDefaultFolder", new HResult(), new Parameter[] {
                new RecipientImpl(), new OlDefaultFolders(), new Pointer.OutOnly(new MAPIFolderImpl())
            }, 2),
            new VirtualMethodCallback(this, "logoff", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "logon", new HResult(), new Parameter[] {
                new Variant(), new Variant(), new Variant(), new Variant()
            }),
            new VirtualMethodCallback(this, "pickFolder", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "refreshRemoteHeaders", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "getSyncObjects", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new SyncObjectsImpl())
            }, 0),
            new VirtualMethodCallback(this, "addStore", new HResult(), new Parameter[] {
                new Variant()
            }),
            new VirtualMethodCallback(this, "removeStore", new HResult(), new Parameter[] {
                new MAPIFolderImpl()
            })
        });
    }
}
