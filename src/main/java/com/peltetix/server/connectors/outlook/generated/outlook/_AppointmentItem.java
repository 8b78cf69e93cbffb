/*
 * Declares an appointment item's automation interface as an IDispatch subtype, with one Java
 * method per property getter, property setter or item method. Values cross the boundary in library
 * wrapper types, so callers convert Java values before and after each call: BStr for text,
 * VariantBool for flags, Int32 for numbers, the COM Date type for times, Variant for loosely typed
 * arguments, and enum or interface types for the rest. Every member declares ComException, so any
 * call can fail and the caller must catch or propagate it. The interface holds no state apart from
 * its identifier constant.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface _AppointmentItem extends IDispatch {

    /**
     * COM interface identifier as a braced GUID string; changing it would make the object be asked
     * for a different interface than the one these methods describe.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063033-0000-0000-C000-000000000046}";
	
    _Application getApplication()
            throws ComException;

    /**
     * Named invokeGetClass instead of getClass because Object.getClass is final in Java and cannot
     * be redeclared with another return type; it reports the item's class as an OlObjectClass
     * value.
     */
    OlObjectClass invokeGetClass()
            throws ComException;

    _NameSpace getSession()
            throws ComException;

    /**
     * The parent comes back typed only as IDispatch, so nothing at compile time says what kind of
     * object contains the item.
     */
    IDispatch getParent()
            throws ComException;

    Actions getActions()
            throws ComException;

    Attachments getAttachments()
            throws ComException;

    BStr getBillingInformation()
            throws ComException;

    void setBillingInformation(BStr pBstr)
            throws ComException;

    BStr getBody()
            throws ComException;

    void setBody(BStr pBstr)
            throws ComException;

    BStr getCategories()
            throws ComException;

    void setCategories(BStr pBstr)
            throws ComException;

    BStr getCompanies()
            throws ComException;

    void setCompanies(BStr pBstr)
            throws ComException;

    /**
     * ConversationIndex, ConversationTopic, CreationTime and EntryID have getters but no setters
     * in this interface.
     */
    BStr getConversationIndex()
            throws ComException;

    BStr getConversationTopic()
            throws ComException;

    /**
     * Date is the COM date wrapper from the library, not java.util.Date, so values must be
     * converted when moving to or from Java time types.
     */
    Date getCreationTime()
            throws ComException;

    BStr getEntryID()
            throws ComException;

    FormDescription getFormDescription()
            throws ComException;

    _Inspector getGetInspector()
            throws ComException;

    OlImportance getImportance()
            throws ComException;

    void setImportance(OlImportance importanceParam)
            throws ComException;

    Date getLastModificationTime()
            throws ComException;

    /**
     * Returns a bare IUnknown, not IDispatch, so the result offers no automation calls until
     * another interface is obtained from it.
     */
    IUnknown getMAPIOBJECT()
            throws ComException;

    BStr getMessageClass()
            throws ComException;

    void setMessageClass(BStr pBstr)
            throws ComException;

    BStr getMileage()
            throws ComException;

    void setMileage(BStr pBstr)
            throws ComException;

    VariantBool getNoAging()
            throws ComException;

    void setNoAging(VariantBool pfNoAging)
            throws ComException;

    Int32 getOutlookInternalVersion()
            throws ComException;

    BStr getOutlookVersion()
            throws ComException;

    VariantBool getSaved()
            throws ComException;

    OlSensitivity getSensitivity()
            throws ComException;

    void setSensitivity(OlSensitivity sensitivityParam)
            throws ComException;

    Int32 getSize()
            throws ComException;

    BStr getSubject()
            throws ComException;

    void setSubject(BStr pBstr)
            throws ComException;

    VariantBool getUnRead()
            throws ComException;

    void setUnRead(VariantBool pb)
            throws ComException;

    UserProperties getUserProperties()
            throws ComException;

    void close(OlInspectorClose save)
            throws ComException;

    /**
     * copy returns a plain IDispatch rather than _AppointmentItem, so the copy's appointment
     * members are reachable only after obtaining that interface from the result; move's result is
     * typed the same way.
     */
    IDispatch copy()
            throws ComException;

    void delete()
            throws ComException;

    /**
     * The argument is a Variant, so even a simple flag has to be wrapped in the library's Variant
     * type by the caller.
     */
    void display(Variant modal)
            throws ComException;

    IDispatch move(MAPIFolder destFldr)
            throws ComException;

    void printOut()
            throws ComException;

    void save()
            throws ComException;

    void saveAs(BStr path, Variant type)
            throws ComException;

    /**
     * Members from here on are specific to appointments; everything above repeats, in the same
     * order and with the same signatures, the item members also declared on _ContactItem, yet the
     * two interfaces share no supertype but IDispatch.
     */
    VariantBool getAllDayEvent()
            throws ComException;

    void setAllDayEvent(VariantBool pfBool)
            throws ComException;

    OlBusyStatus getBusyStatus()
            throws ComException;

    void setBusyStatus(OlBusyStatus status)
            throws ComException;

    /**
     * Duration is read and written as Int32, so it is limited to the signed 32-bit range; this
     * interface fixes no unit for it.
     */
    Int32 getDuration()
            throws ComException;

    void setDuration(Int32 plongDuration)
            throws ComException;

    Date getEnd()
            throws ComException;

    void setEnd(Date ptmEnd)
            throws ComException;

    VariantBool getIsOnlineMeeting()
            throws ComException;

    void setIsOnlineMeeting(VariantBool pfOnlineMeeting)
            throws ComException;

    /**
     * IsRecurring has no setter; the recurrence members offered are getRecurrenceState,
     * getRecurrencePattern and clearRecurrencePattern.
     */
    VariantBool getIsRecurring()
            throws ComException;

    BStr getLocation()
            throws ComException;

    void setLocation(BStr pBstr)
            throws ComException;

    OlMeetingStatus getMeetingStatus()
            throws ComException;

    void setMeetingStatus(OlMeetingStatus status)
            throws ComException;

    VariantBool getNetMeetingAutoStart()
            throws ComException;

    void setNetMeetingAutoStart(VariantBool pfAutoStart)
            throws ComException;

    BStr getNetMeetingOrganizerAlias()
            throws ComException;

    void setNetMeetingOrganizerAlias(BStr pBstrAlias)
            throws ComException;

    BStr getNetMeetingServer()
            throws ComException;

    void setNetMeetingServer(BStr pBstrServer)
            throws ComException;

    OlNetMeetingType getNetMeetingType()
            throws ComException;

    void setNetMeetingType(OlNetMeetingType plongType)
            throws ComException;

    /**
     * Attendees appear two ways: as BStr text through the required and optional attendee getters
     * and setters, and as a Recipients object through getRecipients; Organizer below is
     * getter-only.
     */
    BStr getOptionalAttendees()
            throws ComException;

    void setOptionalAttendees(BStr pBstrAttendees)
            throws ComException;

    BStr getOrganizer()
            throws ComException;

    Recipients getRecipients()
            throws ComException;

    OlRecurrenceState getRecurrenceState()
            throws ComException;

    Int32 getReminderMinutesBeforeStart()
            throws ComException;

    void setReminderMinutesBeforeStart(Int32 pMinutesBeforeStart)
            throws ComException;

    VariantBool getReminderOverrideDefault()
            throws ComException;

    void setReminderOverrideDefault(VariantBool pfOverride)
            throws ComException;

    VariantBool getReminderPlaySound()
            throws ComException;

    void setReminderPlaySound(VariantBool pfPlaySound)
            throws ComException;

    VariantBool getReminderSet()
            throws ComException;

    void setReminderSet(VariantBool pfReminderSet)
            throws ComException;

    BStr getReminderSoundFile()
            throws ComException;

    void setReminderSoundFile(BStr pbstrReminderSoundFile)
            throws ComException;

    Date getReplyTime()
            throws ComException;

    void setReplyTime(Date ptmReplyTime)
            throws ComException;

    BStr getRequiredAttendees()
            throws ComException;

    void setRequiredAttendees(BStr pBstrAttendees)
            throws ComException;

    BStr getResources()
            throws ComException;

    void setResources(BStr pBstrResources)
            throws ComException;

    VariantBool getResponseRequested()
            throws ComException;

    void setResponseRequested(VariantBool pfResponseRequested)
            throws ComException;

    /**
     * ResponseStatus has no setter; the only member that takes a response is respond, which
     * accepts an OlMeetingResponse plus two Variant arguments and returns a _MeetingItem.
     */
    OlResponseStatus getResponseStatus()
            throws ComException;

    Date getStart()
            throws ComException;

    void setStart(Date ptmStart)
            throws ComException;

    void clearRecurrencePattern()
            throws ComException;

    /**
     * Forwarding yields a _MailItem, not another appointment item.
     */
    _MailItem forwardAsVcal()
            throws ComException;

    RecurrencePattern getRecurrencePattern()
            throws ComException;

    _MeetingItem respond(OlMeetingResponse response, Variant fNoUI, Variant fAdditionalTextDialog)
            throws ComException;

    void send()
            throws ComException;

    BStr getNetMeetingDocPathName()
            throws ComException;

    void setNetMeetingDocPathName(BStr pbstrDocPathName)
            throws ComException;

    BStr getNetShowURL()
            throws ComException;

    void setNetShowURL(BStr pbstrSharedURL)
            throws ComException;

    Links getLinks()
            throws ComException;

    VariantBool getConferenceServerAllowExternal()
            throws ComException;

    void setConferenceServerAllowExternal(VariantBool pfAllowExternalUsers)
            throws ComException;

    BStr getConferenceServerPassword()
            throws ComException;

    void setConferenceServerPassword(BStr pbstrConferencePassword)
            throws ComException;
}
