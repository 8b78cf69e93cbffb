/*
 * Maps a COM calendar appointment onto Java calls, one for each vtable slot from 7 to 118, each
 * sent through the inherited invokeStandardVirtualMethod. The lower slots hold identity, text
 * fields and actions such as save, move and display. From 56 on come the scheduling members:
 * times, attendees, reminders, recurrence and online-meeting settings. Getters create an empty
 * BStr, Date, Int32, VariantBool, enum or wrapper and pass it as an out-only pointer, while
 * setters pass one input. Related objects come back as further wrappers; for example,
 * getUserProperties gives a UserPropertiesImpl whose item calls yield UserPropertyImpl objects.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlBusyStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMeetingResponse;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMeetingStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlNetMeetingType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRecurrenceState;
import com.peltetix.server.connectors.outlook.generated.outlook.OlResponseStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook._MeetingItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM AppointmentItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _AppointmentItemImpl extends IDispatchImpl implements _AppointmentItem {
    /**
     * Interface ID in string form; it is turned into the shared _iid once, when the class loads.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063033-0000-0000-C000-000000000046}";
    /**
     * Shared by all appointment wrappers and returned by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates the unbound target for an out-only pointer; no native object is attached until a
     * call fills it.
     */
    public _AppointmentItemImpl() {
    }

    /**
     * Called only by clone inside this class.
     */
    protected _AppointmentItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Binds to an existing interface, for example the untyped result of
     * _ApplicationImpl.createItem or of copy, to give access to the typed appointment members.
     */
    public _AppointmentItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a fresh COM object from a class ID. A failure is thrown as ComException, so no
     * half-built wrapper is returned.
     */
    public _AppointmentItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _AppointmentItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 match the other wrappers here, so the application, class, session and parent
     * are read the same way from any of them.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 8 is read under this name because a method named getClass with no arguments would clash
     * with the final Object.getClass.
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
     * The parent arrives untyped as an IDispatchImpl.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Actions at 11 and Attachments at 12 are collection wrappers made fresh on each call, so two
     * calls give two separate Java objects.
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
     * BillingInformation is a get/put pair, read at 13 and written at 14. The same adjacent
     * pairing runs through Body, Categories and Companies up to slot 20.
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null pBstr is sent as a null pointer instead of being wrapped; the enum and VariantBool
     * setters have no such mapping.
     */
    public void setBillingInformation(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    public BStr getBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setBody(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    public BStr getCategories() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Categories is written as a single BStr at 18.
     */
    public void setCategories(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    public BStr getCompanies() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCompanies(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * ConversationIndex and ConversationTopic are read-only, so they take the single slots 21 and
     * 22, and numbering continues straight to CreationTime at 23.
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
     * Fills a new Date wrapper. CreationTime has no setter, unlike Start, End and ReplyTime
     * further down.
     */
    public Date getCreationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * EntryID is read-only, so FormDescription follows directly at 25.
     */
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

    /**
     * Fills a new _InspectorImpl from slot 26, the same wrapper type that
     * _ApplicationImpl.activeInspector returns.
     */
    public _Inspector getGetInspector() throws ComException {
        _InspectorImpl result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new _InspectorImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Importance is an enum pair at 27 and 28.
     */
    public OlImportance getImportance() throws ComException {
        OlImportance result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new OlImportance())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum is passed as is; it can sit in the Parameter array only because it is itself a
     * Parameter.
     */
    public void setImportance(final OlImportance importanceParam) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            importanceParam
            });
    }

    /**
     * LastModificationTime is a read-only Date at 29.
     */
    public Date getLastModificationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The result is only an IUnknownImpl, so only IUnknown-level methods are available on it.
     */
    public IUnknown getMAPIOBJECT() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * MessageClass is a BStr pair at 31 and 32, followed by Mileage at 33 and 34.
     */
    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMessageClass(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    public BStr getMileage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMileage(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * VariantBool pairs such as NoAging at 35 and 36 pass the flag object unchanged, with no
     * null-to-pointer mapping.
     */
    public VariantBool getNoAging() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNoAging(final VariantBool pfNoAging) throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            pfNoAging
            });
    }

    /**
     * The Int32 and BStr version values at 37 and 38 are both read-only.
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
     * Saved is read-only at 39, so Sensitivity follows directly at 40 and 41.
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

    /**
     * The sensitivity enum goes straight into the array, like setImportance.
     */
    public void setSensitivity(final OlSensitivity sensitivityParam) throws ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            sensitivityParam
            });
    }

    /**
     * Size is read into a fresh Int32 and has no setter; Subject then takes 43 and 44.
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

    public void setSubject(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * UnRead is a VariantBool pair at 45 and 46.
     */
    public VariantBool getUnRead() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setUnRead(final VariantBool pb) throws ComException {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            pb
            });
    }

    /**
     * Returns the UserPropertiesImpl collection whose item, add, find and remove reach this
     * appointment's user properties; a new wrapper is made on each call.
     */
    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The save enum is the only input and is passed unchanged; no out pointer follows, so nothing
     * is returned.
     */
    public void close(final OlInspectorClose save) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            save
            });
    }

    /**
     * The copy comes back untyped as an IDispatchImpl; pass it to the IUnknown constructor of this
     * class to reach appointment members.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * delete at 50, printOut at 53, save at 54 and send at 109 each pass an empty parameter array:
     * no inputs and no result.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    /**
     * modal is a Variant passed unchanged.
     */
    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * destFldr is cast to Parameter before it is wrapped in a Const, so a MAPIFolder that is not
     * also a Parameter fails with ClassCastException before any native call. A null folder goes
     * out as a null pointer.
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
     * path is a Const input or a null pointer, and type is a Variant passed unchanged; no result
     * slot is passed.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * The scheduling members begin at slot 56, with AllDayEvent as the first get/put pair at 56
     * and 57.
     */
    public VariantBool getAllDayEvent() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAllDayEvent(final VariantBool pfBool) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            pfBool
            });
    }

    /**
     * BusyStatus is an enum pair at 58 and 59.
     */
    public OlBusyStatus getBusyStatus() throws ComException {
        OlBusyStatus result;
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            (result = new OlBusyStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setBusyStatus(final OlBusyStatus status) throws ComException {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {
            status
            });
    }

    /**
     * Duration is an Int32 pair at 60 and 61. setDuration, setStart and setEnd are separate native
     * calls, so the object receives them in the order the caller makes them.
     */
    public Int32 getDuration() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDuration(final Int32 plongDuration) throws ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {
            plongDuration
            });
    }

    /**
     * End is a Date pair at 62 and 63. Start comes much later, at 103 and 104.
     */
    public Date getEnd() throws ComException {
        Date result;
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setEnd(final Date ptmEnd) throws ComException {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {
            ptmEnd
            });
    }

    /**
     * IsOnlineMeeting is a VariantBool pair at 64 and 65.
     */
    public VariantBool getIsOnlineMeeting() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setIsOnlineMeeting(final VariantBool pfOnlineMeeting) throws ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {
            pfOnlineMeeting
            });
    }

    /**
     * IsRecurring is read-only at 66. For recurrence, this class offers clearRecurrencePattern at
     * 105 and getRecurrencePattern at 107.
     */
    public VariantBool getIsRecurring() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Location is a BStr pair at 67 and 68.
     */
    public BStr getLocation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setLocation(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * MeetingStatus is an enum pair at 69 and 70.
     */
    public OlMeetingStatus getMeetingStatus() throws ComException {
        OlMeetingStatus result;
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[] {
            (result = new OlMeetingStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMeetingStatus(final OlMeetingStatus status) throws ComException {
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[] {
            status
            });
    }

    /**
     * The NetMeeting members run from 71 to 78 as four get/put pairs: AutoStart, OrganizerAlias,
     * Server and Type.
     */
    public VariantBool getNetMeetingAutoStart() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNetMeetingAutoStart(final VariantBool pfAutoStart) throws ComException {
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[] {
            pfAutoStart
            });
    }

    public BStr getNetMeetingOrganizerAlias() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null alias is sent as a null pointer; the same holds for setNetMeetingServer at 76.
     */
    public void setNetMeetingOrganizerAlias(final BStr pBstrAlias) throws ComException {
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[] {
            pBstrAlias==null?PTR_NULL:new Const(pBstrAlias)
            });
    }

    public BStr getNetMeetingServer() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNetMeetingServer(final BStr pBstrServer) throws ComException {
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[] {
            pBstrServer==null?PTR_NULL:new Const(pBstrServer)
            });
    }

    /**
     * The getter fills a new OlNetMeetingType, and the setter at 78 passes the enum unchanged.
     */
    public OlNetMeetingType getNetMeetingType() throws ComException {
        OlNetMeetingType result;
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[] {
            (result = new OlNetMeetingType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNetMeetingType(final OlNetMeetingType plongType) throws ComException {
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[] {
            plongType
            });
    }

    /**
     * OptionalAttendees is a BStr pair at 79 and 80.
     */
    public BStr getOptionalAttendees() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOptionalAttendees(final BStr pBstrAttendees) throws ComException {
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[] {
            pBstrAttendees==null?PTR_NULL:new Const(pBstrAttendees)
            });
    }

    /**
     * Organizer is read-only at 81. It is followed by the Recipients collection at 82 and the
     * read-only RecurrenceState enum at 83.
     */
    public BStr getOrganizer() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Fills a new RecipientsImpl collection wrapper on each call.
     */
    public Recipients getRecipients() throws ComException {
        RecipientsImpl result;
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[] {
            (result = new RecipientsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlRecurrenceState getRecurrenceState() throws ComException {
        OlRecurrenceState result;
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[] {
            (result = new OlRecurrenceState())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The reminder members run from 84 to 93 as five get/put pairs: minutes, override flag, sound
     * flag, set flag and sound file.
     */
    public Int32 getReminderMinutesBeforeStart() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Int32 goes in unchanged, with no null check.
     */
    public void setReminderMinutesBeforeStart(final Int32 pMinutesBeforeStart) throws ComException {
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[] {
            pMinutesBeforeStart
            });
    }

    public VariantBool getReminderOverrideDefault() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderOverrideDefault(final VariantBool pfOverride) throws ComException {
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[] {
            pfOverride
            });
    }

    public VariantBool getReminderPlaySound() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderPlaySound(final VariantBool pfPlaySound) throws ComException {
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[] {
            pfPlaySound
            });
    }

    public VariantBool getReminderSet() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReminderSet(final VariantBool pfReminderSet) throws ComException {
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[] {
            pfReminderSet
            });
    }

    public BStr getReminderSoundFile() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null sound file is sent as a null pointer; otherwise the BStr is wrapped as a Const input.
     */
    public void setReminderSoundFile(final BStr pbstrReminderSoundFile) throws ComException {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[] {
            pbstrReminderSoundFile==null?PTR_NULL:new Const(pbstrReminderSoundFile)
            });
    }

    /**
     * ReplyTime is a Date pair at 94 and 95.
     */
    public Date getReplyTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReplyTime(final Date ptmReplyTime) throws ComException {
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[] {
            ptmReplyTime
            });
    }

    /**
     * RequiredAttendees is a BStr pair at 96 and 97, and Resources follows at 98 and 99.
     */
    public BStr getRequiredAttendees() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRequiredAttendees(final BStr pBstrAttendees) throws ComException {
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[] {
            pBstrAttendees==null?PTR_NULL:new Const(pBstrAttendees)
            });
    }

    public BStr getResources() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setResources(final BStr pBstrResources) throws ComException {
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[] {
            pBstrResources==null?PTR_NULL:new Const(pBstrResources)
            });
    }

    /**
     * ResponseRequested is a VariantBool pair at 100 and 101, and ResponseStatus is read-only at
     * 102.
     */
    public VariantBool getResponseRequested() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setResponseRequested(final VariantBool pfResponseRequested) throws ComException {
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[] {
            pfResponseRequested
            });
    }

    public OlResponseStatus getResponseStatus() throws ComException {
        OlResponseStatus result;
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[] {
            (result = new OlResponseStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Start is a Date pair at 103 and 104.
     */
    public Date getStart() throws ComException {
        Date result;
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStart(final Date ptmStart) throws ComException {
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[] {
            ptmStart
            });
    }

    /**
     * Takes no arguments and returns nothing; the empty parameter array carries neither an input
     * nor an out pointer.
     */
    public void clearRecurrencePattern() throws ComException {
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[] {
            });
    }

    /**
     * Returns a typed _MailItemImpl rather than an untyped IDispatchImpl.
     */
    public _MailItem forwardAsVcal() throws ComException {
        _MailItemImpl result;
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[] {
            (result = new _MailItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Fills a new RecurrencePatternImpl from slot 107.
     */
    public RecurrencePattern getRecurrencePattern() throws ComException {
        RecurrencePatternImpl result;
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[] {
            (result = new RecurrencePatternImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Three inputs in COM order, the response enum followed by the two Variant flags, come before
     * the out pointer. The filled _MeetingItemImpl is returned.
     */
    public _MeetingItem respond(final OlMeetingResponse response, final Variant fNoUI, final Variant fAdditionalTextDialog) throws ComException {
        _MeetingItemImpl result;
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[] {
            response,
            fNoUI,
            fAdditionalTextDialog,
            (result = new _MeetingItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void send() throws ComException {
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[] {
            });
    }

    /**
     * NetMeetingDocPathName is a BStr pair at 110 and 111, and NetShowURL follows at 112 and 113.
     */
    public BStr getNetMeetingDocPathName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNetMeetingDocPathName(final BStr pbstrDocPathName) throws ComException {
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[] {
            pbstrDocPathName==null?PTR_NULL:new Const(pbstrDocPathName)
            });
    }

    public BStr getNetShowURL() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNetShowURL(final BStr pbstrSharedURL) throws ComException {
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[] {
            pbstrSharedURL==null?PTR_NULL:new Const(pbstrSharedURL)
            });
    }

    /**
     * Fills a new LinksImpl collection wrapper from slot 114.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * ConferenceServerAllowExternal is a VariantBool pair at 115 and 116.
     */
    public VariantBool getConferenceServerAllowExternal() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setConferenceServerAllowExternal(final VariantBool pfAllowExternalUsers) throws ComException {
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[] {
            pfAllowExternalUsers
            });
    }

    /**
     * The password is read and written as a BStr like any other text field, at 117 and 118, the
     * highest slots in this class.
     */
    public BStr getConferenceServerPassword() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null password is sent as a null pointer rather than an empty string.
     */
    public void setConferenceServerPassword(final BStr pbstrConferencePassword) throws ComException {
        invokeStandardVirtualMethod(118, (byte)2, new Parameter[] {
            pbstrConferencePassword==null?PTR_NULL:new Const(pbstrConferencePassword)
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Wraps this object again through the protected constructor.
     */
    public Object clone() {
        return new _AppointmentItemImpl(this);
    }
}
