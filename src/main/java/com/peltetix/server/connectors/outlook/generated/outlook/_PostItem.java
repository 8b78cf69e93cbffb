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
 * PostItem
 */
public interface _PostItem extends IDispatch
{
    /**
     * Interface id of the post item dispatch interface; it is posted with post rather than sent,
     * and forward and reply return mail items instead of post items.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063024-0000-0000-C000-000000000046}";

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
    public void setBillingInformation(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body()".
     */
    public BStr getBody() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body(Bstr)".
     */
    public void setBody(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories()".
     */
    public BStr getCategories() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories(Bstr)".
     */
    public void setCategories(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Companies()".
     */
    public BStr getCompanies() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Companies(Bstr)".
     */
    public void setCompanies(BStr prop) throws ComException;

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
    public void setImportance(OlImportance prop) throws ComException;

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
    public void setMessageClass(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Mileage()".
     */
    public BStr getMileage() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Mileage(Bstr)".
     */
    public void setMileage(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "NoAging()".
     */
    public VariantBool getNoAging() throws ComException;

    /**
     * <p/>
     * Property wrapper for "NoAging(VARIANT_BOOL)".
     */
    public void setNoAging(VariantBool prop) throws ComException;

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
    public void setSensitivity(OlSensitivity prop) throws ComException;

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
    public void setSubject(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "UnRead()".
     */
    public VariantBool getUnRead() throws ComException;

    /**
     * <p/>
     * Property wrapper for "UnRead(VARIANT_BOOL)".
     */
    public void setUnRead(VariantBool prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "UserProperties()".
     */
    public UserProperties getUserProperties() throws ComException;

    /**
     * Method wrapper for "Close(OlInspectorClose)".
     */
    public void close(OlInspectorClose saveMode) throws ComException;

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
     * Property wrapper for "ExpiryTime()".
     */
    public Date getExpiryTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "ExpiryTime(Date)".
     */
    public void setExpiryTime(Date rhs) throws ComException;

    /**
     * <p/>
     * Property wrapper for "HTMLBody()".
     */
    public BStr getHTMLBody() throws ComException;

    /**
     * <p/>
     * Property wrapper for "HTMLBody(Bstr)".
     */
    public void setHTMLBody(BStr html) throws ComException;

    /**
     * <p/>
     * Property wrapper for "ReceivedTime()".
     */
    public Date getReceivedTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SenderName()".
     */
    public BStr getSenderName() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SentOn()".
     */
    public Date getSentOn() throws ComException;

    /**
     * Method wrapper for "ClearConversationIndex()".
     */
    public void clearConversationIndex() throws ComException;

    /**
     * Method wrapper for "Forward()".
     */
    public _MailItem forward() throws ComException;

    /**
     * Method wrapper for "Post()".
     */
    public void post() throws ComException;

    /**
     * Method wrapper for "Reply()".
     */
    public _MailItem reply() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Links()".
     */
    public Links getLinks() throws ComException;
} //_PostItem
