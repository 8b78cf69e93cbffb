/*
 * Gives Java code typed access to a COM mail item, with each getter, setter and action run through
 * invokeStandardVirtualMethod. Inputs always come ahead of any result slot in the Parameter array.
 * Slots 7 to 55 carry the same members in the same order as _JournalItemImpl, and the
 * mail-specific members run from slot 56 to slot 123. Several members return further wrappers from
 * this package, such as RecipientsImpl or MAPIFolderImpl. forward, reply and replyAll return new
 * instances of this same class, so one mail object can lead to the next with no Java state shared
 * between them.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlFlagStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRemoteStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM MailItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _MailItemImpl extends IDispatchImpl implements _MailItem {
    public static final String INTERFACE_IDENTIFIER = "{00063034-0000-0000-C000-000000000046}";
    /**
     * Created once when the class loads from INTERFACE_IDENTIFIER, and shared by every instance
     * through getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper. forward, reply and replyAll below use exactly this constructor
     * to make the target that the native call binds to the new message.
     */
    public _MailItemImpl() {
    }

    /**
     * Only this package and subclasses can call this constructor; clone is its caller in this
     * class.
     */
    protected _MailItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an interface pointer the caller already holds instead of creating a new COM object.
     */
    public _MailItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a fresh COM object from clsid in the context dwClsContext.
     */
    public _MailItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Adds an outer unknown for COM aggregation; otherwise it behaves like the two-argument form.
     */
    public _MailItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first one after the three IUnknown and four IDispatch entries that open every
     * dispatch interface. The returned _ApplicationImpl is the wrapper created on this line,
     * filled in by the call.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Object.getClass is final and cannot be redeclared with another return type. The COM Class
     * property is therefore reached under this name and comes back as an OlObjectClass.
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
     * Read-write properties take a getter slot followed by the setter slot, as slots 13 and 14 do
     * here. Counting every member this way reproduces each slot number in the class.
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null string is sent as a null pointer rather than causing a NullPointerException. A
     * non-null one is wrapped in Const so it is passed as input only.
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
     * This property is read-only and has no setter slot, so ConversationTopic follows at slot 22.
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
     * Date here is the imported com.jniwrapper type, not java.util.Date, and the native side
     * writes the timestamp into the new instance.
     */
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
     * Enum wrappers such as OlImportance go in as given, with no null check like the one the BStr
     * setters make.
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
     * Arrives as a bare IUnknownImpl without any of the dispatch methods.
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
     * Boolean properties are carried as VariantBool, the automation boolean, both when read and
     * when written.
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
     * The number comes back in an Int32 wrapper; read its value after the call returns.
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
     * Saved is read-only, so Sensitivity takes slot 40 directly after it.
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
     * Size has no setter, which is why Subject lands on slot 43.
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

    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The close mode is the only argument, and there is no result wrapper.
     */
    public void close(final OlInspectorClose savemode) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            savemode
            });
    }

    /**
     * The copy is returned as a plain IDispatchImpl, not as a _MailItemImpl. Mail-specific methods
     * need a new typed wrapper around it.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The empty array means no inputs and no value handed back. printOut, save,
     * clearConversationIndex and send are built the same way, and any failure surfaces as the
     * declared ComException.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * The folder must implement Parameter as well as MAPIFolder, because it is cast before Const
     * wraps it. Otherwise ClassCastException is thrown before any native call, and a null folder
     * is sent as a null pointer.
     */
    public IDispatch move(final MAPIFolder destFldr) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            destFldr==null?PTR_NULL:new Const((Parameter)destFldr),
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
     * Only path gets the null-to-pointer mapping; type is passed as the Variant given.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * Mail-specific members start here at slot 56, the first slot after SaveAs. From here on the
     * numbers no longer line up with _JournalItemImpl, where slot 56 is ContactNames.
     */
    public VariantBool getAlternateRecipientAllowed() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAlternateRecipientAllowed(final VariantBool allowed) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            allowed
            });
    }

    public VariantBool getAutoForwarded() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAutoForwarded(final VariantBool autoForward) throws ComException {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {
            autoForward
            });
    }

    /**
     * BCC, CC and To are plain strings, each a get/set pair: BCC at slots 60 and 61, CC at 62 and
     * 63, and To at 112 and 113.
     */
    public BStr getBCC() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setBCC(final BStr rhs) throws ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {
            rhs==null?PTR_NULL:new Const(rhs)
            });
    }

    public BStr getCC() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCC(final BStr rhs) throws ComException {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {
            rhs==null?PTR_NULL:new Const(rhs)
            });
    }

    public Date getDeferredDeliveryTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Date setters pass the Date straight through without the null mapping used for strings, and
     * the same holds for the expiry, flag and reminder times below.
     */
    public void setDeferredDeliveryTime(final Date deferredDate) throws ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {
            deferredDate
            });
    }

    public VariantBool getDeleteAfterSubmit() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDeleteAfterSubmit(final VariantBool deleteAfterSubmit) throws ComException {
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {
            deleteAfterSubmit
            });
    }

    public Date getExpiryTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setExpiryTime(final Date expiry) throws ComException {
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[] {
            expiry
            });
    }

    /**
     * The flag members take slots 70 to 75: FlagDueBy, then FlagRequest, then FlagStatus, each as
     * a get/set pair.
     */
    public Date getFlagDueBy() throws ComException {
        Date result;
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setFlagDueBy(final Date dueBy) throws ComException {
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[] {
            dueBy
            });
    }

    public BStr getFlagRequest() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setFlagRequest(final BStr flag) throws ComException {
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[] {
            flag==null?PTR_NULL:new Const(flag)
            });
    }

    /**
     * Read into an OlFlagStatus wrapper; the setter at slot 75 sends one back unchanged.
     */
    public OlFlagStatus getFlagStatus() throws ComException {
        OlFlagStatus result;
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[] {
            (result = new OlFlagStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setFlagStatus(final OlFlagStatus flag) throws ComException {
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[] {
            flag
            });
    }

    /**
     * HTMLBody has its own pair at slots 76 and 77, separate from Body at 15 and 16, and each call
     * here touches only its own slot.
     */
    public BStr getHTMLBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setHTMLBody(final BStr html) throws ComException {
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[] {
            html==null?PTR_NULL:new Const(html)
            });
    }

    /**
     * The getter is at slot 78 and the setter at 79; the next pair, ReadReceiptRequested, takes
     * slots 80 and 81.
     */
    public VariantBool getOriginatorDeliveryReportRequested() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOriginatorDeliveryReportRequested(final VariantBool originatorDeliveryReportRequested) throws ComException {
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[] {
            originatorDeliveryReportRequested
            });
    }

    public VariantBool getReadReceiptRequested() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReadReceiptRequested(final VariantBool readReceipt) throws ComException {
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[] {
            readReceipt
            });
    }

    /**
     * The ReceivedBy and ReceivedOnBehalfOf entry IDs and names, slots 82 to 85, are read-only, so
     * each one takes a single slot.
     */
    public BStr getReceivedByEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getReceivedByName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getReceivedOnBehalfOfEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getReceivedOnBehalfOfName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * ReceivedTime is a read-only Date, so RecipientReassignmentProhibited follows at slot 87.
     */
    public Date getReceivedTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public VariantBool getRecipientReassignmentProhibited() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRecipientReassignmentProhibited(final VariantBool recipientReassignment) throws ComException {
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[] {
            recipientReassignment
            });
    }

    /**
     * Recipients sits at slot 89 here but at slot 72 in _JournalItemImpl. A slot number is tied to
     * its interface and cannot be copied from one wrapper to another.
     */
    public Recipients getRecipients() throws ComException {
        RecipientsImpl result;
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[] {
            (result = new RecipientsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The reminder members run from slot 90 to slot 99. They are three VariantBool pairs, then the
     * sound file as a BStr pair at 96 and 97, then the time as a Date pair at 98 and 99.
     */
    public VariantBool getReminderOverrideDefault() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderOverrideDefault(final VariantBool remindOverrideDefault) throws ComException {
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[] {
            remindOverrideDefault
            });
    }

    public VariantBool getReminderPlaySound() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderPlaySound(final VariantBool reminderPlaySound) throws ComException {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[] {
            reminderPlaySound
            });
    }

    public VariantBool getReminderSet() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderSet(final VariantBool reminder) throws ComException {
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[] {
            reminder
            });
    }

    public BStr getReminderSoundFile() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderSoundFile(final BStr reminderFile) throws ComException {
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[] {
            reminderFile==null?PTR_NULL:new Const(reminderFile)
            });
    }

    public Date getReminderTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderTime(final Date reminderTime) throws ComException {
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[] {
            reminderTime
            });
    }

    /**
     * OlRemoteStatus uses the pair at slots 100 and 101, and two read-only reply members follow at
     * 102 and 103.
     */
    public OlRemoteStatus getRemoteStatus() throws ComException {
        OlRemoteStatus result;
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[] {
            (result = new OlRemoteStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRemoteStatus(final OlRemoteStatus remoteStatus) throws ComException {
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[] {
            remoteStatus
            });
    }

    public BStr getReplyRecipientNames() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns a RecipientsImpl collection, while the member at slot 102 returns a BStr.
     */
    public Recipients getReplyRecipients() throws ComException {
        RecipientsImpl result;
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[] {
            (result = new RecipientsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Each call returns a fresh MAPIFolderImpl. The setter at slot 105 and move both need an
     * argument that also implements Parameter.
     */
    public MAPIFolder getSaveSentMessageFolder() throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[] {
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Follows the same cast-then-Const rule as move. A MAPIFolder that is not a Parameter throws
     * ClassCastException, and null is sent as a null pointer.
     */
    public void setSaveSentMessageFolder(final MAPIFolder savedMessageFolder) throws ComException {
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[] {
            savedMessageFolder==null?PTR_NULL:new Const((Parameter)savedMessageFolder)
            });
    }

    /**
     * Slots 106 to 111 hold SenderName, Sent, SentOn, SentOnBehalfOfName and Submitted. Only
     * SentOnBehalfOfName has a setter, which is why it spans slots 109 and 110.
     */
    public BStr getSenderName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public VariantBool getSent() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Date getSentOn() throws ComException {
        Date result;
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getSentOnBehalfOfName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSentOnBehalfOfName(final BStr name) throws ComException {
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[] {
            name==null?PTR_NULL:new Const(name)
            });
    }

    public VariantBool getSubmitted() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getTo() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTo(final BStr rhs) throws ComException {
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[] {
            rhs==null?PTR_NULL:new Const(rhs)
            });
    }

    /**
     * The voting options and response are both BStr pairs, at slots 114 and 115 and at slots 116
     * and 117.
     */
    public BStr getVotingOptions() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setVotingOptions(final BStr votingOptions) throws ComException {
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[] {
            votingOptions==null?PTR_NULL:new Const(votingOptions)
            });
    }

    public BStr getVotingResponse() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setVotingResponse(final BStr votingResponse) throws ComException {
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[] {
            votingResponse==null?PTR_NULL:new Const(votingResponse)
            });
    }

    public void clearConversationIndex() throws ComException {
        invokeStandardVirtualMethod(118, (byte)2, new Parameter[] {
            });
    }

    /**
     * The result is a new _MailItemImpl from the no-argument constructor, so each call yields a
     * distinct Java object. reply and replyAll at slots 120 and 121 work the same way.
     */
    public _MailItem forward() throws ComException {
        _MailItemImpl result;
        invokeStandardVirtualMethod(119, (byte)2, new Parameter[] {
            (result = new _MailItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _MailItem reply() throws ComException {
        _MailItemImpl result;
        invokeStandardVirtualMethod(120, (byte)2, new Parameter[] {
            (result = new _MailItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _MailItem replyAll() throws ComException {
        _MailItemImpl result;
        invokeStandardVirtualMethod(121, (byte)2, new Parameter[] {
            (result = new _MailItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * send takes slot 122 and nothing is passed in or handed back; a failure reaches the caller
     * through the declared ComException.
     */
    public void send() throws ComException {
        invokeStandardVirtualMethod(122, (byte)2, new Parameter[] {
            });
    }

    /**
     * Links is the last member, at slot 123.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(123, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the static IID made when the class loaded, the same object for every instance.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Rebuilds through the protected IUnknownImpl constructor rather than Object.clone, so the
     * result is a new _MailItemImpl made from this wrapper.
     */
    public Object clone() {
        return new _MailItemImpl(this);
    }
}
