/*
 * Lets Java code read and change a distribution-list item through its COM vtable. Each property
 * getter allocates a fresh empty wrapper of the declared result type, passes it to the native call
 * as an out pointer and returns it once it is filled. Each setter passes its value as an input,
 * and a property's put slot is always one past its get slot. Interface results such as the
 * application, session or attachments come back as this package's wrapper classes and are used the
 * same way. A failing call surfaces as ComException.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Actions;
import com.peltetix.server.connectors.outlook.generated.outlook.Attachments;
import com.peltetix.server.connectors.outlook.generated.outlook.FormDescription;
import com.peltetix.server.connectors.outlook.generated.outlook.Links;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM DistListItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _DistListItemImpl extends IDispatchImpl implements _DistListItem {
    /**
     * Braced interface id string, turned into the static IID below and reported by getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063081-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound. Getters across this package create empty instances like this one
     * and let the native call fill them through an out pointer.
     */
    public _DistListItemImpl() {
    }

    /**
     * Builds a wrapper over the interface already held by an existing wrapper implementation.
     */
    protected _DistListItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _DistListItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, rather than
     * attaching to an existing one.
     */
    public _DistListItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * The outer unknown supports COM aggregation, and the class id and context are handed to the
     * base class unchanged.
     */
    public _DistListItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * This is the first interface member, so it takes slot 7: slots 0–2 belong to IUnknown and 3–6
     * to IDispatch. Every later slot counts up from here in interface order.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A no-argument getClass cannot be declared here because Object.getClass is final, so this
     * slot is exposed under this name. The result is an enum wrapper filled by the call.
     */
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

    /**
     * The parent's concrete interface is not known here, so it comes back as a plain IDispatch
     * wrapper that the caller has to narrow.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Actions getActions() throws ComException {
        ActionsImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new ActionsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Attachments getAttachments() throws ComException {
        AttachmentsImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new AttachmentsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Each call allocates a new BStr and reads the value from the object at that moment. Nothing
     * is cached in this class.
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null string is sent as a null pointer. Otherwise the value is wrapped in Const, which
     * passes it as a read-only input that the callee does not write back into.
     */
    public void setBillingInformation(final BStr value) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Follows the same put pattern as setBillingInformation, at the slot right after its getter
     * (getBody 15, setBody 16).
     */
    public void setBody(final BStr value) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getCategories() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCategories(final BStr value) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getCompanies() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCompanies(final BStr value) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    /**
     * This property is read-only: no put slot follows it, so slot 22 is already the next
     * property's getter.
     */
    public BStr getConversationIndex() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getConversationTopic() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Date results use the library's COM date wrapper and are filled through the out pointer
     * exactly as strings are.
     */
    public com.jniwrapper.win32.com.types.Date getCreationTime() throws ComException {
        com.jniwrapper.win32.com.types.Date result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new com.jniwrapper.win32.com.types.Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public FormDescription getFormDescription() throws ComException {
        FormDescriptionImpl result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new FormDescriptionImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _Inspector getGetInspector() throws ComException {
        _InspectorImpl result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new _InspectorImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Enum results such as importance are allocated empty and filled with the object's current
     * code.
     */
    public OlImportance getImportance() throws ComException {
        OlImportance result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new OlImportance())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum value is passed as it stands, without the null-to-PTR_NULL substitution used for
     * strings.
     */
    public void setImportance(final OlImportance value) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            value
            });
    }

    public com.jniwrapper.win32.com.types.Date getLastModificationTime() throws ComException {
        com.jniwrapper.win32.com.types.Date result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new com.jniwrapper.win32.com.types.Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The underlying object is exposed only as a plain IUnknown wrapper, with no narrower
     * interface attached.
     */
    public IUnknown getMAPIOBJECT() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMessageClass(final BStr value) throws ComException {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getMileage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMileage(final BStr value) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    /**
     * The result is a VariantBool, the COM boolean wrapper, not a Java boolean. The paired setter
     * at slot 36 passes one in unchanged.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getNoAging() throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new com.jniwrapper.win32.automation.types.VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNoAging(final com.jniwrapper.win32.automation.types.VariantBool value) throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Integer properties come back as Int32 wrappers filled by the native call.
     */
    public Int32 getOutlookInternalVersion() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getOutlookVersion() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read-only: slot 40, which comes right after it, is the sensitivity getter, not a setter.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getSaved() throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool result;
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            (result = new com.jniwrapper.win32.automation.types.VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlSensitivity getSensitivity() throws ComException {
        OlSensitivity result;
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            (result = new OlSensitivity())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSensitivity(final OlSensitivity value) throws ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Read-only as well: slot 43, which comes after it, is getSubject.
     */
    public Int32 getSize() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getSubject() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSubject(final BStr value) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public com.jniwrapper.win32.automation.types.VariantBool getUnRead() throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool result;
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            (result = new com.jniwrapper.win32.automation.types.VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setUnRead(final com.jniwrapper.win32.automation.types.VariantBool value) throws ComException {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            value
            });
    }

    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The close mode is the only parameter and it is input only. No value comes back, so success
     * shows only as the absence of ComException.
     */
    public void close(final OlInspectorClose saveMode) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            saveMode
            });
    }

    /**
     * The copy is returned as a plain IDispatch, and the out pointer is the only parameter.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The parameter array is empty: nothing goes in and nothing comes out except the call's
     * status.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    /**
     * The Variant is passed by value as the only argument, and what it must hold is decided by the
     * COM object.
     */
    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * The input comes before the out pointer because a COM return value parameter is last.
     * Swapping them would hand the folder position an empty wrapper. A null folder is sent as a
     * null pointer.
     */
    public IDispatch move(final MAPIFolder destFolder) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            destFolder==null?PTR_NULL:new Const((Parameter)destFolder),
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void printOut() throws ComException {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
            });
    }

    /**
     * Like printOut, saving takes no arguments and reports failure only through ComException.
     */
    public void save() throws ComException {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            });
    }

    /**
     * The path becomes a null pointer when it is null. The type Variant is passed as given, and
     * its position after the path must match the native signature.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * Slots 56 onward follow saveAs at 55. Inserting a member anywhere above would shift every
     * later slot and call the wrong native method.
     */
    public BStr getDLName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDLName(final BStr value) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public Int32 getMemberCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getCheckSum() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The members come back as a Variant whose contents are set by the COM object. This class does
     * not unpack them.
     */
    public Variant getMembers() throws ComException {
        Variant result;
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {
            (result = new Variant())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Variant is sent as it stands to slot 61, which is one past getMembers.
     */
    public void setMembers(final Variant value) throws ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {
            value
            });
    }

    public Variant getOneOffMembers() throws ComException {
        Variant result;
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {
            (result = new Variant())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOneOffMembers(final Variant value) throws ComException {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Returns a links collection wrapper from this package, filled through the out pointer.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The cast to Parameter lets Const wrap the collection, and it throws ClassCastException if
     * the object passed is not a Parameter. A null collection becomes a null pointer.
     * removeMembers below uses the same pattern at slot 66.
     */
    public void addMembers(final Recipients recipients) throws ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {
            recipients==null?PTR_NULL:new Const((Parameter)recipients)
            });
    }

    public void removeMembers(final Recipients recipients) throws ComException {
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {
            recipients==null?PTR_NULL:new Const((Parameter)recipients)
            });
    }

    /**
     * The index precedes the out pointer. For example, getMember(i) sends [i, empty RecipientImpl]
     * to slot 67 and returns that wrapper once it is filled.
     */
    public Recipient getMember(final Int32 index) throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {
            index,
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the shared static IID, never a fresh copy.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Produces a second wrapper of this same class from this one, so the clone reports the same
     * IID.
     */
    public Object clone() {
        return new _DistListItemImpl(this);
    }
}
