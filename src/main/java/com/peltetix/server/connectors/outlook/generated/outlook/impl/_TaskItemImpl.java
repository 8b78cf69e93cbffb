/*
 * Exposes a task item's properties and actions to Java with one method per native slot, starting
 * at slot 7 after the inherited IUnknown and IDispatch entries. Slots 7 to 55 cover general item
 * members such as body, subject, categories, save and move, and slots 56 to 117 cover the task
 * fields: work totals, dates, ownership, reminders, status, recurrence, assignment and responses.
 * A writable property takes two adjacent slots, getter then setter, while a read-only one takes a
 * single slot and shifts every later number by one. Errors come back as ComException.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskDelegationState;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskOwnership;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskResponse;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;

/**
 * Wraps the COM TaskItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _TaskItemImpl extends IDispatchImpl implements _TaskItem {
    /**
     * Interface id for the task item; it is parsed once into _iid, which getIID returns for all
     * instances, whichever constructor built them.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063035-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; assign and respond allocate their result this way and pass it as
     * the out pointer that the native call fills.
     */
    public _TaskItemImpl() {
    }

    /**
     * Protected, so only subclasses and this package reach it; clone uses it to build a new
     * wrapper from an existing one.
     */
    protected _TaskItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _TaskItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * These two constructors create a new object from a class id in the given context, the second
     * also taking an outer unknown, and both leave the work to the base class.
     */
    public _TaskItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _TaskItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 hold the same application, class, session and parent getters, in the same
     * order, that _SyncObjectImpl declares.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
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

    /**
     * The parent comes back as a plain IDispatchImpl, not a typed wrapper, so callers who need a
     * specific interface must wrap or query it themselves.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Collection getters such as this one and getAttachments allocate the matching Impl class, so
     * the result can be used through its interface directly.
     */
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
     * Billing information is the first read-write pair: the getter sits at slot 13 and its setter
     * at 14, the layout every writable property in this class follows.
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null string becomes PTR_NULL, and a non-null one is wrapped in Const so it goes in as an
     * input value; every BStr setter here, and saveAs for its path, uses this same mapping.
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

    /**
     * Body uses slots 15 and 16; a null body is sent as PTR_NULL, and the effect of that is left
     * to the native object.
     */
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
     * Conversation index and topic, creation time and entry id have no setters, so they take the
     * single slots 21 through 24, and numbering continues at 25 with the form description.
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

    /**
     * The entry id is read-only at slot 24 and comes back in the string holder that the call
     * fills.
     */
    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The form description from slot 25 is a typed FormDescriptionImpl, so it can be used through
     * FormDescription without a further query.
     */
    public FormDescription getFormDescription() throws ComException {
        FormDescriptionImpl result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new FormDescriptionImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns an inspector wrapper from slot 26; there is no matching setter, so importance
     * follows at 27.
     */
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
     * Enum arguments go straight into the parameter array with no null mapping, unlike strings; a
     * null here reaches invokeStandardVirtualMethod as a null element.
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
     * The MAPI object comes back as a bare IUnknownImpl, so callers see only the unknown interface
     * and must query for anything more specific.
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

    /**
     * Message class is a string pair at 31 and 32, so the holder from getMessageClass can be
     * passed back to the setter unchanged.
     */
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
     * Boolean properties use VariantBool in both directions; the getter fills a fresh holder, and
     * the setter at slot 36 passes the caller's value as is.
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

    /**
     * The internal version (37) and the version string (38) are read-only and use one slot each,
     * so Saved lands at 39.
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
     * Saved has no setter here, so sensitivity takes 40 and 41 right after it.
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

    /**
     * Size is a read-only Int32 at slot 42, between the sensitivity pair and the subject pair at
     * 43 and 44.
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

    public void setSubject(final BStr subject) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            subject==null?PTR_NULL:new Const(subject)
            });
    }

    /**
     * Unread is a VariantBool pair at 45 and 46, the last writable property of the general item
     * block.
     */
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
     * User properties (47) is the last property of the general item block; the methods that
     * follow, close through saveAs, are actions rather than getters and setters.
     */
    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The save mode enum is passed through unchanged; close returns nothing, so the array holds
     * only this one input.
     */
    public void close(final OlInspectorClose saveMode) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            saveMode
            });
    }

    /**
     * Copy returns a generic dispatch wrapper filled from slot 49, not a _TaskItemImpl, so the
     * caller decides which interface to treat it as.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Delete, printOut and save take no arguments and return nothing, so each sends an empty
     * parameter array to its own slot: 50, 53 and 54.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    /**
     * The Variant is passed through as given, and whatever it holds is sent unchanged to slot 51.
     */
    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * The array order is the argument order, inputs first and the out pointer last; swapping them
     * would hand the folder to the result position. The folder is cast to Parameter before
     * wrapping, so a MAPIFolder implementation that is not also a Parameter fails here with
     * ClassCastException.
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
     * The path follows the string rule (null becomes PTR_NULL), while the type Variant goes in
     * unchanged; both go in that order to slot 55, the last of the general item slots.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * Task fields start here at slot 56 with actual work as an Int32; the Java side makes no range
     * check, so any value set is sent to the native object.
     */
    public Int32 getActualWork() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setActualWork(final Int32 actualWork) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            actualWork
            });
    }

    /**
     * Card data is the first task string pair, 58 and 59, and its setter follows the same
     * null-to-PTR_NULL rule as the other strings.
     */
    public BStr getCardData() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCardData(final BStr cardData) throws ComException {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {
            cardData==null?PTR_NULL:new Const(cardData)
            });
    }

    /**
     * Complete is a boolean pair at 60 and 61, separate from markComplete at slot 112, which takes
     * no arguments.
     */
    public VariantBool getComplete() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setComplete(final VariantBool complete) throws ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {
            complete
            });
    }

    public BStr getContacts() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setContacts(final BStr contacts) throws ComException {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {
            contacts==null?PTR_NULL:new Const(contacts)
            });
    }

    public BStr getContactNames() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setContactNames(final BStr contactNames) throws ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {
            contactNames==null?PTR_NULL:new Const(contactNames)
            });
    }

    /**
     * Date setters such as this one at 67 pass the Date object directly without a null check, just
     * like the enum and Int32 setters.
     */
    public Date getDateCompleted() throws ComException {
        Date result;
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDateCompleted(final Date dateCompleted) throws ComException {
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {
            dateCompleted
            });
    }

    /**
     * Delegation state (68) and delegator (69) are read-only, so due date starts its pair at 70.
     */
    public OlTaskDelegationState getDelegationState() throws ComException {
        OlTaskDelegationState result;
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[] {
            (result = new OlTaskDelegationState())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getDelegator() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Date getDueDate() throws ComException {
        Date result;
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * This is the due date pair at 70 and 71; like the other Date setters, it passes a null Date
     * on as a null array element.
     */
    public void setDueDate(final Date dueDate) throws ComException {
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[] {
            dueDate
            });
    }

    /**
     * Is-recurring (72) is read-only; the recurrence itself is reached through
     * getRecurrencePattern at 111 and removed with clearRecurrencePattern at 110.
     */
    public VariantBool getIsRecurring() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Ordinal is an Int32 pair at 73 and 74, written as given with no validation in this class.
     */
    public Int32 getOrdinal() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOrdinal(final Int32 ordinal) throws ComException {
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[] {
            ordinal
            });
    }

    public BStr getOwner() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOwner(final BStr owner) throws ComException {
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[] {
            owner==null?PTR_NULL:new Const(owner)
            });
    }

    /**
     * Ownership at 77 is read-only, so percent complete comes next as the pair 78 and 79.
     */
    public OlTaskOwnership getOwnership() throws ComException {
        OlTaskOwnership result;
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[] {
            (result = new OlTaskOwnership())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getPercentComplete() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setPercentComplete(final Int32 percentComplete) throws ComException {
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[] {
            percentComplete
            });
    }

    /**
     * Recipients is a read-only collection at slot 80; the reminder properties then fill slots 81
     * through 90 as five getter and setter pairs.
     */
    public Recipients getRecipients() throws ComException {
        RecipientsImpl result;
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[] {
            (result = new RecipientsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Reminder time is the pair at 81 and 82, with a Date in both directions.
     */
    public Date getReminderTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderTime(final Date reminderTime) throws ComException {
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[] {
            reminderTime
            });
    }

    /**
     * Each reminder flag here and below is a VariantBool pair passed through unchanged, so the
     * holder a getter returns can be fed back to its setter.
     */
    public VariantBool getReminderOverrideDefault() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderOverrideDefault(final VariantBool reminderOverrideDefault) throws ComException {
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[] {
            reminderOverrideDefault
            });
    }

    public VariantBool getReminderPlaySound() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderPlaySound(final VariantBool reminderPlaySound) throws ComException {
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[] {
            reminderPlaySound
            });
    }

    public VariantBool getReminderSet() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderSet(final VariantBool reminderSet) throws ComException {
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[] {
            reminderSet
            });
    }

    /**
     * Reminder sound file is the only reminder property held as a string, so only its setter uses
     * the null-to-PTR_NULL rule.
     */
    public BStr getReminderSoundFile() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderSoundFile(final BStr reminderSoundFile) throws ComException {
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[] {
            reminderSoundFile==null?PTR_NULL:new Const(reminderSoundFile)
            });
    }

    /**
     * Response state (91) is read-only here; respond at 113 and cancelResponseState at 109 are the
     * methods here that act on responses.
     */
    public OlTaskResponse getResponseState() throws ComException {
        OlTaskResponse result;
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[] {
            (result = new OlTaskResponse())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Role (92, 93) and Schedule+ priority (94, 95) are both string pairs, written with the same
     * Const wrapping.
     */
    public BStr getRole() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRole(final BStr role) throws ComException {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[] {
            role==null?PTR_NULL:new Const(role)
            });
    }

    public BStr getSchedulePlusPriority() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSchedulePlusPriority(final BStr schedulePlusPriority) throws ComException {
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[] {
            schedulePlusPriority==null?PTR_NULL:new Const(schedulePlusPriority)
            });
    }

    /**
     * Start date is a Date pair like the due date pair at 70 and 71; both pass Date objects
     * through with no check that the start comes before the due date.
     */
    public Date getStartDate() throws ComException {
        Date result;
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStartDate(final Date startDate) throws ComException {
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[] {
            startDate
            });
    }

    /**
     * Status uses the enum pair 98 and 99; slots 100 to 103 then hold the two recipient-list
     * string pairs.
     */
    public OlTaskStatus getStatus() throws ComException {
        OlTaskStatus result;
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[] {
            (result = new OlTaskStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStatus(final OlTaskStatus status) throws ComException {
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[] {
            status
            });
    }

    public BStr getStatusOnCompletionRecipients() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStatusOnCompletionRecipients(final BStr statusOnCompletionRecipients) throws ComException {
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[] {
            statusOnCompletionRecipients==null?PTR_NULL:new Const(statusOnCompletionRecipients)
            });
    }

    public BStr getStatusUpdateRecipients() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStatusUpdateRecipients(final BStr statusUpdateRecipients) throws ComException {
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[] {
            statusUpdateRecipients==null?PTR_NULL:new Const(statusUpdateRecipients)
            });
    }

    /**
     * Team task (104, 105) and total work (106, 107) close the property block; slots 108 to 116
     * are task actions, with links last at 117.
     */
    public VariantBool getTeamTask() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTeamTask(final VariantBool teamTask) throws ComException {
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[] {
            teamTask
            });
    }

    public Int32 getTotalWork() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTotalWork(final Int32 totalWork) throws ComException {
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[] {
            totalWork
            });
    }

    /**
     * Assign fills a new _TaskItemImpl from slot 108 rather than a generic dispatch, so the
     * returned task can be used as a _TaskItem right away.
     */
    public _TaskItem assign() throws ComException {
        _TaskItemImpl result;
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[] {
            (result = new _TaskItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void cancelResponseState() throws ComException {
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[] {
            });
    }

    /**
     * Clear recurrence at 110, like markComplete at 112, sends an empty array and returns no
     * value.
     */
    public void clearRecurrencePattern() throws ComException {
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[] {
            });
    }

    /**
     * Although it reads like a property, the pattern getter sits among the action slots at 111,
     * between clearRecurrencePattern and markComplete.
     */
    public RecurrencePattern getRecurrencePattern() throws ComException {
        RecurrencePatternImpl result;
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[] {
            (result = new RecurrencePatternImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void markComplete() throws ComException {
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[] {
            });
    }

    /**
     * Four parameters in argument order: the response enum, the two Variants, then the out pointer
     * for the new task. The three inputs go through unchanged with no null mapping, and reordering
     * the array would send values to the wrong arguments.
     */
    public _TaskItem respond(final OlTaskResponse response, final Variant noUI, final Variant additionalTextDialog) throws ComException {
        _TaskItemImpl result;
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[] {
            response,
            noUI,
            additionalTextDialog,
            (result = new _TaskItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Send takes no arguments and returns nothing, so its slot 114 gets an empty parameter array.
     */
    public void send() throws ComException {
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[] {
            });
    }

    /**
     * Skip-recurrence is an action that still yields a value, returned as a VariantBool holder
     * from slot 115.
     */
    public VariantBool skipRecurrence() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The status report comes back from slot 116 as a generic dispatch wrapper.
     */
    public IDispatch statusReport() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Links is the highest slot used here, 117.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the shared static IID, so identity checks see the same object for every instance.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Clone goes through the protected IUnknownImpl constructor, building a new wrapper from this
     * one rather than creating a new task from a class id.
     */
    public Object clone() {
        return new _TaskItemImpl(this);
    }
}
