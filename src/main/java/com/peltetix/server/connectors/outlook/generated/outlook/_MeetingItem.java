package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

/**
 * MeetingItem
 */
public interface _MeetingItem extends IDispatch
{
    /**
     * Interface id of the meeting item dispatch interface; unlike the mail item, this interface's
     * forward returns a meeting item while reply and replyAll return mail items, and it adds a
     * setter for ReceivedTime.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063062-0000-0000-C000-000000000046}";

    /**
     * <p/>
     * Property wrapper for "Application()".
     */
    public _Application getApplication() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Class()".
     */
    public OlObjectClass invokeGetClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Session()".
     */
    public _NameSpace getSession() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Parent()".
     */
    public IDispatch getParent() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Actions()".
     */
    public Actions getActions() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Attachments()".
     */
    public Attachments getAttachments() throws ComException;

    /**
     * <p/>
     * Property wrapper for "BillingInformation()".
     */
    public BStr getBillingInformation() throws ComException;

    /**
     * <p/>
     * Property wrapper for "BillingInformation(Bstr)".
     */
    public void setBillingInformation(BStr billingInformation) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body()".
     */
    public BStr getBody() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body(Bstr)".
     */
    public void setBody(BStr body) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories()".
     */
    public BStr getCategories() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories(Bstr)".
     */
    public void setCategories(BStr categories) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Companies()".
     */
    public BStr getCompanies() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Companies(Bstr)".
     */
    public void setCompanies(BStr companies) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ConversationIndex()".
     */
    public BStr getConversationIndex() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ConversationTopic()".
     */
    public BStr getConversationTopic() throws ComException;

    /**
     * <p/>
     * Property wrapper for "CreationTime()".
     */
    public Date getCreationTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "EntryID()".
     */
    public BStr getEntryID() throws ComException;

    /**
     * <p/>
     * Property wrapper for "FormDescription()".
     */
    public FormDescription getFormDescription() throws ComException;

    /**
     * <p/>
     * Property wrapper for "GetInspector()".
     */
    public _Inspector getGetInspector() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Importance()".
     */
    public OlImportance getImportance() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Importance(OlImportance%)".
     */
    public void setImportance(OlImportance importance) throws ComException;

    /**
     * <p/>
     * Property wrapper for "LastModificationTime()".
     */
    public Date getLastModificationTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "MAPIOBJECT()".
     */
    public IUnknown getMAPIOBJECT() throws ComException;

    /**
     * <p/>
     * Property wrapper for "MessageClass()".
     */
    public BStr getMessageClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "MessageClass(Bstr)".
     */
    public void setMessageClass(BStr messageClass) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Mileage()".
     */
    public BStr getMileage() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Mileage(Bstr)".
     */
    public void setMileage(BStr mileage) throws ComException;

    /**
     * <p/>
     * Property wrapper for "NoAging()".
     */
    public VariantBool getNoAging() throws ComException;

    /**
     * <p/>
     * Property wrapper for "NoAging(VARIANT_BOOL)".
     */
    public void setNoAging(VariantBool noAging) throws ComException;

    /**
     * <p/>
     * Property wrapper for "OutlookInternalVersion()".
     */
    public Int32 getOutlookInternalVersion() throws ComException;

    /**
     * <p/>
     * Property wrapper for "OutlookVersion()".
     */
    public BStr getOutlookVersion() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Saved()".
     */
    public VariantBool getSaved() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Sensitivity()".
     */
    public OlSensitivity getSensitivity() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Sensitivity(OlSensitivity%)".
     */
    public void setSensitivity(OlSensitivity sensitivity) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Size()".
     */
    public Int32 getSize() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Subject()".
     */
    public BStr getSubject() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Subject(Bstr)".
     */
    public void setSubject(BStr subject) throws ComException;

    /**
     * <p/>
     * Property wrapper for "UnRead()".
     */
    public VariantBool getUnRead() throws ComException;

    /**
     * <p/>
     * Property wrapper for "UnRead(VARIANT_BOOL)".
     */
    public void setUnRead(VariantBool unRead) throws ComException;

    /**
     * <p/>
     * Property wrapper for "UserProperties()".
     */
    public UserProperties getUserProperties() throws ComException;

    /**
     * Method wrapper for "Close(OlInspectorClose)".
     */
    public void close(OlInspectorClose savemode) throws ComException;

    /**
     * Method wrapper for "Copy()".
     */
    public IDispatch copy() throws ComException;

    /**
     * Method wrapper for "Delete()".
     */
    public void delete() throws ComException;

    /**
     * Method wrapper for "Display(IVariant)".
     */
    public void display(Variant modal) throws ComException;

    /**
     * Method wrapper for "Move(MAPIFolder)".
     */
    public IDispatch move(MAPIFolder destFldr) throws ComException;

    /**
     * Method wrapper for "PrintOut()".
     */
    public void printOut() throws ComException;

    /**
     * Method wrapper for "Save()".
     */
    public void save() throws ComException;

    /**
     * Method wrapper for "SaveAs(Bstr, VARIANT)".
     */
    public void saveAs(BStr path, Variant type) throws ComException;

    /**
     * <p/>
     * Property wrapper for "AutoForwarded()".
     */
    public VariantBool getAutoForwarded() throws ComException;

    /**
     * <p/>
     * Property wrapper for "AutoForwarded(VARIANT_BOOL)".
     */
    public void setAutoForwarded(VariantBool autoForward) throws ComException;

    /**
     * <p/>
     * Property wrapper for "DeferredDeliveryTime()".
     */
    public Date getDeferredDeliveryTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "DeferredDeliveryTime(Date)".
     */
    public void setDeferredDeliveryTime(Date deferredDate) throws ComException;

    /**
     * <p/>
     * Property wrapper for "DeleteAfterSubmit()".
     */
    public VariantBool getDeleteAfterSubmit() throws ComException;

    /**
     * <p/>
     * Property wrapper for "DeleteAfterSubmit(VARIANT_BOOL)".
     */
    public void setDeleteAfterSubmit(VariantBool deleteAfterSubmit) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ExpiryTime()".
     */
    public Date getExpiryTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ExpiryTime(Date)".
     */
    public void setExpiryTime(Date expiry) throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagDueBy()".
     */
    public Date getFlagDueBy() throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagDueBy(Date)".
     */
    public void setFlagDueBy(Date dueBy) throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagRequest()".
     */
    public BStr getFlagRequest() throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagRequest(Bstr)".
     */
    public void setFlagRequest(BStr flag) throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagStatus()".
     */
    public OlFlagStatus getFlagStatus() throws ComException;

    /**
     * <p/>
     * Property wrapper for "FlagStatus(OlFlagStatus%)".
     */
    public void setFlagStatus(OlFlagStatus flag) throws ComException;

    /**
     * <p/>
     * Property wrapper for "OriginatorDeliveryReportRequested()".
     */
    public VariantBool getOriginatorDeliveryReportRequested() throws ComException;

    /**
     * <p/>
     * Property wrapper for "OriginatorDeliveryReportRequested(VARIANT_BOOL)".
     */
    public void setOriginatorDeliveryReportRequested(VariantBool originatorDeliveryReportRequested) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReceivedTime()".
     */
    public Date getReceivedTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReceivedTime(Date)".
     */
    public void setReceivedTime(Date time) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Recipients()".
     */
    public Recipients getRecipients() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReminderSet()".
     */
    public VariantBool getReminderSet() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReminderSet(VARIANT_BOOL)".
     */
    public void setReminderSet(VariantBool reminder) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReminderTime()".
     */
    public Date getReminderTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReminderTime(Date)".
     */
    public void setReminderTime(Date reminderTime) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReplyRecipients()".
     */
    public Recipients getReplyRecipients() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SaveSentMessageFolder()".
     */
    public MAPIFolder getSaveSentMessageFolder() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SaveSentMessageFolder(MAPIFolder)".
     */
    public void setSaveSentMessageFolder(MAPIFolder savedMessageFolder) throws ComException;

    /**
     * <p/>
     * Property wrapper for "SenderName()".
     */
    public BStr getSenderName() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Sent()".
     */
    public VariantBool getSent() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SentOn()".
     */
    public Date getSentOn() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Submitted()".
     */
    public VariantBool getSubmitted() throws ComException;

    /**
     * Method wrapper for "Forward()".
     */
    public _MeetingItem forward() throws ComException;

    /**
     * Method wrapper for "GetAssociatedAppointment(VARIANT_BOOL)".
     */
    public _AppointmentItem getAssociatedAppointment(VariantBool addToCalendar) throws ComException;

    /**
     * Method wrapper for "Reply()".
     */
    public _MailItem reply() throws ComException;

    /**
     * Method wrapper for "ReplyAll()".
     */
    public _MailItem replyAll() throws ComException;

    /**
     * Method wrapper for "Send()".
     */
    public void send() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Links()".
     */
    public Links getLinks() throws ComException;
} //_MeetingItem
