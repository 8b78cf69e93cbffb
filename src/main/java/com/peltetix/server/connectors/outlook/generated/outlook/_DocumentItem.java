/*
 * Declares the COM automation interface for a document item. It holds only the member set that
 * _DistListItem and _JournalItem also begin with, from getApplication through saveAs plus
 * getLinks, and it adds nothing specific to the document type. Each property is a get method or a
 * get and set pair over JNIWrapper types, and each call can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _DocumentItem extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063020-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063020-0000-0000-C000-000000000046}";

    public _Application getApplication()
        throws ComException;

    public OlObjectClass invokeGetClass()
        throws ComException;

    public _NameSpace getSession()
        throws ComException;

    /**
     * Typed as IDispatch because the parent can be of more than one kind, so the caller has to
     * query for a concrete interface.
     */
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

    /**
     * The entry ID is a read-only string that stays the same only while the item remains in the
     * same store.
     */
    public BStr getEntryID()
        throws ComException;

    public FormDescription getFormDescription()
        throws ComException;

    public _Inspector getGetInspector()
        throws ComException;

    public OlImportance getImportance()
        throws ComException;

    public void setImportance(OlImportance value)
        throws ComException;

    public com.jniwrapper.win32.com.types.Date getLastModificationTime()
        throws ComException;

    /**
     * Hands back the underlying MAPI object as a raw IUnknown, which has no automation methods of
     * its own.
     */
    public IUnknown getMAPIOBJECT()
        throws ComException;

    /**
     * The message class chooses which form displays the item, so changing it alters how the item
     * is opened.
     */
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

    /**
     * Read-only flag that turns false after any set call and true again after save.
     */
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

    /**
     * Whether unsaved edits are kept depends on the OlInspectorClose value given.
     */
    public void close(OlInspectorClose saveMode)
        throws ComException;

    public IDispatch copy()
        throws ComException;

    /**
     * Once deleted, this reference no longer points to a usable item, and further calls on it fail
     * with ComException.
     */
    public void delete()
        throws ComException;

    /**
     * The Variant modal argument is optional, and a true value blocks until the window closes.
     */
    public void display(Variant modal)
        throws ComException;

    /**
     * Callers should continue with the returned IDispatch, since it represents the item in its new
     * folder.
     */
    public IDispatch move(MAPIFolder destFolder)
        throws ComException;

    public void printOut()
        throws ComException;

    public void save()
        throws ComException;

    /**
     * Writes the item to the file at path, in the format chosen by the optional type Variant.
     */
    public void saveAs(BStr path, Variant type)
        throws ComException;

    public Links getLinks()
        throws ComException;

}
