/*
 * Declares the COM automation interface for a journal entry, which records an activity with a time
 * span. The members from getApplication through saveAs, together with getLinks, match the item set
 * declared by _DistListItem and _DocumentItem. The journal-specific members add the entry's start
 * time, end time and duration, its type string, linked contact names and recipients, and four
 * document-state flags. They also add forward, reply and replyAll, which produce new _MailItem
 * objects, and a pair of timer calls that must be used in order. Every call can throw
 * ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _JournalItem extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063022-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063022-0000-0000-C000-000000000046}";

    public _Application getApplication()
        throws ComException;

    public OlObjectClass invokeGetClass()
        throws ComException;

    public _NameSpace getSession()
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public Actions getActions()
        throws ComException;

    public Attachments getAttachments()
        throws ComException;

    public BStr getBillingInformation()
        throws ComException;

    public void setBillingInformation(BStr value)
        throws ComException;

    public BStr getBody()
        throws ComException;

    public void setBody(BStr value)
        throws ComException;

    public BStr getCategories()
        throws ComException;

    public void setCategories(BStr value)
        throws ComException;

    public BStr getCompanies()
        throws ComException;

    public void setCompanies(BStr value)
        throws ComException;

    public BStr getConversationIndex()
        throws ComException;

    public BStr getConversationTopic()
        throws ComException;

    public com.jniwrapper.win32.com.types.Date getCreationTime()
        throws ComException;

    public BStr getEntryID()
        throws ComException;

    public FormDescription getFormDescription()
        throws ComException;

    /**
     * Returns the inspector window for this entry.
     */
    public _Inspector getGetInspector()
        throws ComException;

    public OlImportance getImportance()
        throws ComException;

    public void setImportance(OlImportance value)
        throws ComException;

    public com.jniwrapper.win32.com.types.Date getLastModificationTime()
        throws ComException;

    public IUnknown getMAPIOBJECT()
        throws ComException;

    public BStr getMessageClass()
        throws ComException;

    public void setMessageClass(BStr value)
        throws ComException;

    public BStr getMileage()
        throws ComException;

    public void setMileage(BStr value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getNoAging()
        throws ComException;

    public void setNoAging(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public Int32 getOutlookInternalVersion()
        throws ComException;

    public BStr getOutlookVersion()
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getSaved()
        throws ComException;

    public OlSensitivity getSensitivity()
        throws ComException;

    public void setSensitivity(OlSensitivity value)
        throws ComException;

    public Int32 getSize()
        throws ComException;

    public BStr getSubject()
        throws ComException;

    public void setSubject(BStr value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getUnRead()
        throws ComException;

    public void setUnRead(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public UserProperties getUserProperties()
        throws ComException;

    public void close(OlInspectorClose saveMode)
        throws ComException;

    public IDispatch copy()
        throws ComException;

    public void delete()
        throws ComException;

    public void display(Variant modal)
        throws ComException;

    /**
     * Continue with the returned IDispatch, which is the entry as it exists in destFolder.
     */
    public IDispatch move(MAPIFolder destFolder)
        throws ComException;

    public void printOut()
        throws ComException;

    public void save()
        throws ComException;

    public void saveAs(BStr path, Variant type)
        throws ComException;

    /**
     * Contact names are held in one BStr, not as a collection.
     */
    public BStr getContactNames()
        throws ComException;

    public void setContactNames(BStr value)
        throws ComException;

    /**
     * The four flags from getDocPosted to getDocSaved record what happened to an attached
     * document, and each one can be read or written on its own.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getDocPosted()
        throws ComException;

    public void setDocPosted(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getDocPrinted()
        throws ComException;

    public void setDocPrinted(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getDocRouted()
        throws ComException;

    public void setDocRouted(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getDocSaved()
        throws ComException;

    public void setDocSaved(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    /**
     * The duration is an Int32 count of minutes, so a value of 90 stands for an hour and a half.
     */
    public Int32 getDuration()
        throws ComException;

    public void setDuration(Int32 value)
        throws ComException;

    /**
     * The end time uses the COM Date type, like getStart, and not a java.util type.
     */
    public com.jniwrapper.win32.com.types.Date getEnd()
        throws ComException;

    public void setEnd(com.jniwrapper.win32.com.types.Date value)
        throws ComException;

    /**
     * The journal type is free text in a BStr, so no enum limits the values that can be set.
     */
    public BStr getType()
        throws ComException;

    public void setType(BStr value)
        throws ComException;

    /**
     * Recipients is a live collection, and additions to it become part of the entry only after
     * save.
     */
    public Recipients getRecipients()
        throws ComException;

    public com.jniwrapper.win32.com.types.Date getStart()
        throws ComException;

    public void setStart(com.jniwrapper.win32.com.types.Date value)
        throws ComException;

    /**
     * Creates a new mail item that has not been sent, and the caller must send or save it.
     */
    public _MailItem forward()
        throws ComException;

    /**
     * The reply goes only to the entry's sender and comes back as an unsent _MailItem.
     */
    public _MailItem reply()
        throws ComException;

    /**
     * Unlike reply, replyAll addresses every recipient as well, and it also returns an unsent mail
     * item.
     */
    public _MailItem replyAll()
        throws ComException;

    /**
     * startTimer begins timing the entry and stopTimer ends it, so calls must come in that order.
     */
    public void startTimer()
        throws ComException;

    public void stopTimer()
        throws ComException;

    /**
     * Links returns the contacts linked to this entry as a collection.
     */
    public Links getLinks()
        throws ComException;

}
