/*
 * Reads and changes one folder. Beyond the four common properties, it exposes the default item
 * type and message class, description, entry and store IDs, name, unread count, subfolders, items
 * and web-view settings. It can also copy, move, delete or display the folder. Each writable
 * property's setter sits in the slot right after its getter, for example getDescription at 13 and
 * setDescription at 14. getFolders and getItems return typed collection wrappers, and copyTo
 * returns a new MAPIFolderImpl filled by the call. The class declares no fields apart from the
 * static IID ones, so each call stands alone.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Explorer;
import com.peltetix.server.connectors.outlook.generated.outlook._Folders;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM MAPIFolder interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class MAPIFolderImpl extends IDispatchImpl implements MAPIFolder {
    public static final String INTERFACE_IDENTIFIER = "{00063006-0000-0000-C000-000000000046}";
    /**
     * Parsed once at class load from the identifier above and returned unchanged by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Used with no native object as the out target in copyTo and in other wrappers' getters that
     * return a folder.
     */
    public MAPIFolderImpl() {
    }

    protected MAPIFolderImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public MAPIFolderImpl(IUnknown that) throws ComException {
        super(that);
    }

    public MAPIFolderImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public MAPIFolderImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // Slot 7 is the first after the seven inherited IUnknown and IDispatch slots;
        // folder-specific members run from slot 11 to 34.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * OlItemType is the enumeration wrapper that receives the value; it is not a Java enum.
     */
    public OlItemType getDefaultItemType() throws ComException {
        OlItemType result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new OlItemType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returned as a BStr; conversion to a Java String is up to the caller.
     */
    public BStr getDefaultMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getDescription() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null BStr is sent as a null pointer; otherwise Const marks it as an input the call does
     * not write back. Slot 14 directly follows the getter at 13.
     */
    public void setDescription(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * The entry ID comes back as a BStr, the same type as the store ID read at slot 20.
     */
    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns a typed _FoldersImpl, so subfolders can be used without first wrapping a generic
     * IDispatch.
     */
    public _Folders getFolders() throws ComException {
        _FoldersImpl result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new _FoldersImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Also typed: an _ItemsImpl filled by the call.
     */
    public _Items getItems() throws ComException {
        _ItemsImpl result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new _ItemsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 19 follows getName at 18, and null is handled as in setDescription.
     */
    public void setName(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public BStr getStoreID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The unread count arrives in an Int32 wrapper.
     */
    public Int32 getUnReadItemCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * parent is sent as input ahead of the out pointer; the result is a new MAPIFolderImpl,
     * separate from both this wrapper and parent.
     */
    public MAPIFolder copyTo(final MAPIFolder parent) throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            parent==null?PTR_NULL:new Const((Parameter)parent),
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The empty array means the call carries no arguments beyond the object itself and has no
     * result to read.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            });
    }

    /**
     * Like delete, this takes no arguments and returns nothing.
     */
    public void display() throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            });
    }

    /**
     * folderView is passed unchanged with no null check; the result is a typed _ExplorerImpl.
     */
    public _Explorer getExplorer(final Variant folderView) throws ComException {
        _ExplorerImpl result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            folderView,
            (result = new _ExplorerImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Handles input the same way as copyTo but has no out pointer, so no wrapper is returned.
     */
    public void moveTo(final MAPIFolder parent) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            parent==null?PTR_NULL:new Const((Parameter)parent)
            });
    }

    /**
     * Comes back as a generic IDispatchImpl that the caller must interpret.
     */
    public IDispatch getUserPermissions() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public VariantBool getWebViewOn() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * pvb goes into the array as is, without the Const wrapper or null check that the BStr setters
     * use.
     */
    public void setWebViewOn(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            pvb
            });
    }

    public BStr getWebViewURL() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 31 follows getWebViewURL at 30; a null pbstr is sent as a null pointer.
     */
    public void setWebViewURL(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public VariantBool getWebViewAllowNavigation() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 33 pairs with the getter at 32; the value is passed unchanged, as in setWebViewOn.
     */
    public void setWebViewAllowNavigation(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            pvb
            });
    }

    /**
     * Slot 34 is the last member; like delete and display it takes no arguments and returns
     * nothing.
     */
    public void addToPFFavorites() throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * The copy is built through the protected IUnknownImpl constructor from this wrapper.
     */
    public Object clone() {
        return new MAPIFolderImpl(this);
    }
}
