/*
 * Exposes an Outlook task-request-accept item to Java through JNIWrapper COM calls. Each getter
 * creates an empty wrapper of its result type, hands it to invokeStandardVirtualMethod behind an
 * out-only pointer, and returns it once the native call has filled it. Each setter passes its
 * value in as the only argument. Methods that take inputs put them before the out pointer, as move
 * and getAssociatedTask show. The only state is the interface pointer held by the inherited
 * IDispatchImpl and the static IID, and every method declares ComException for a failed call.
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
import com.jniwrapper.win32.com.types.Date;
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
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskRequestAcceptItem;

/**
 * Wraps the COM TaskRequestAcceptItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _TaskRequestAcceptItemImpl extends IDispatchImpl implements _TaskRequestAcceptItem {
    /**
     * Interface identifier in its registry text form; it is parsed once into _iid, which getIID
     * reports for every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063038-0000-0000-C000-000000000046}";
    /**
     * Created once when the class loads and shared by all instances, so getIID never allocates or
     * parses anything.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Builds a wrapper that holds no interface pointer yet; each getter here creates such an empty
     * wrapper for its result and lets the native call fill it.
     */
    public _TaskRequestAcceptItemImpl() {
    }

    /**
     * Wraps the interface already held by another wrapper; being protected, it can only be called
     * from subclasses or this package.
     */
    protected _TaskRequestAcceptItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Public counterpart of the constructor above, taking any IUnknown rather than an existing
     * wrapper; the work is left to the superclass.
     */
    public _TaskRequestAcceptItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object from its class id in the given execution context instead of
     * wrapping an existing one.
     */
    public _TaskRequestAcceptItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as above but with an outer unknown, the COM aggregation form in which pUnkOuter
     * controls the new object's lifetime and interface queries.
     */
    public _TaskRequestAcceptItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the application wrapper typed as its interface; the local variable needs the
     * concrete Impl type because only a concrete wrapper can be filled by the native call.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // A freshly created object is never null, so the test always passes the out pointer; the
        // same pattern and the same (byte)2 argument recur in every call of this class.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Named invokeGetClass because Object.getClass is final and cannot be redeclared with another
     * return type; the enum wrapper is filled in place like the other results.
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
     * The parent comes back as a generic IDispatchImpl rather than as a typed wrapper.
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
     * Read half of a read-write pair: the getter uses slot 13 and its setter slot 14, and the same
     * getter-then-setter spacing runs through Body (15, 16), Categories (17, 18) and Companies
     * (19, 20).
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null value is sent as PTR_NULL; otherwise the BStr is wrapped in Const so it travels as an
     * input and nothing is written back into it.
     */
    public void setBillingInformation(final BStr billingInformation) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            billingInformation==null?PTR_NULL:new Const(billingInformation)
            });
    }

    public BStr getBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setBody(final BStr body) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            body==null?PTR_NULL:new Const(body)
            });
    }

    public BStr getCategories() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCategories(final BStr categories) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            categories==null?PTR_NULL:new Const(categories)
            });
    }

    public BStr getCompanies() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCompanies(final BStr companies) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            companies==null?PTR_NULL:new Const(companies)
            });
    }

    /**
     * Read-only properties take a single slot with no setter slot after them: ConversationIndex is
     * 21 and ConversationTopic 22, so adding or dropping a setter anywhere would shift every later
     * slot.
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

    public Date getCreationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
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

    public OlImportance getImportance() throws ComException {
        OlImportance result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new OlImportance())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Enum and boolean arguments such as this one go straight into the parameter array rather than
     * through Const, and a null has no PTR_NULL mapping here.
     */
    public void setImportance(final OlImportance importance) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            importance
            });
    }

    public Date getLastModificationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the raw IUnknown wrapper, with no typed interface on top of it.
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

    public void setMessageClass(final BStr messageClass) throws ComException {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            messageClass==null?PTR_NULL:new Const(messageClass)
            });
    }

    public BStr getMileage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMileage(final BStr mileage) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            mileage==null?PTR_NULL:new Const(mileage)
            });
    }

    /**
     * Read and written at slots 35 and 36; the setter passes the VariantBool by value, like the
     * enum setters.
     */
    public VariantBool getNoAging() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNoAging(final VariantBool noAging) throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            noAging
            });
    }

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
     * Saved has a getter only, so no setter slot follows 39 and Sensitivity starts at 40.
     */
    public VariantBool getSaved() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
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

    public void setSensitivity(final OlSensitivity sensitivity) throws ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            sensitivity
            });
    }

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

    public void setSubject(final BStr subject) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            subject==null?PTR_NULL:new Const(subject)
            });
    }

    public VariantBool getUnRead() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setUnRead(final VariantBool unRead) throws ComException {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            unRead
            });
    }

    /**
     * Collection getters return concrete Impl wrappers typed as their interfaces, as Actions and
     * Attachments do at slots 11 and 12.
     */
    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Takes the save mode by value and returns nothing, so the array holds that one argument only.
     */
    public void close(final OlInspectorClose saveMode) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            saveMode
            });
    }

    /**
     * The copy comes back as a generic IDispatchImpl filled through the out pointer.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * No argument and no result, so the parameter array is empty; printOut and save at slots 53
     * and 54 follow the same form.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    /**
     * The Variant is passed as it is, with no null check and no Const wrapper.
     */
    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * The input comes first and the out pointer last. destinationFolder is cast to Parameter, so
     * an implementation that is not also a Parameter fails with ClassCastException before the
     * call. A null folder is sent as PTR_NULL.
     */
    public IDispatch move(final MAPIFolder destinationFolder) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            destinationFolder==null?PTR_NULL:new Const((Parameter)destinationFolder),
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void printOut() throws ComException {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
            });
    }

    public void save() throws ComException {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            });
    }

    /**
     * Two inputs: a null path becomes PTR_NULL, while the Variant type goes in unchanged.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * The flag goes first by value and the task wrapper last as the out pointer, giving a
     * two-element array like move.
     */
    public _TaskItem getAssociatedTask(final VariantBool addToTaskList) throws ComException {
        _TaskItemImpl result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            addToTaskList,
            (result = new _TaskItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Uses the highest slot in this class, 57, and reads the links collection like the other
     * collection getters.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the shared static IID, the same object for every instance, without any native call.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a second wrapper from this one through a constructor; since clone declares no
     * exceptions, a ComException from that constructor can only reach the caller as an unchecked
     * exception.
     */
    public Object clone() {
        return new _TaskRequestAcceptItemImpl(this);
    }
}
