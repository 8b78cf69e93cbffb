/*
 * Declares the COM automation interface for a distribution-list item as a set of property
 * accessors and methods, and every one of them reports a failure as ComException. Readable
 * properties are get methods and writable ones are matching set methods, using JNIWrapper types
 * such as BStr, Int32, VariantBool and Variant in place of Java strings and primitives. The
 * general item members come first. The list-specific members that follow handle membership:
 * addMembers and removeMembers change the list through a Recipients collection, and getMemberCount
 * and getMember read it back one entry at a time.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _DistListItem extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063081-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063081-0000-0000-C000-000000000046}";

    public _Application getApplication()
        throws ComException;

    /**
     * Returns the object's class as an OlObjectClass value; the method cannot be called getClass
     * because Object.getClass is final in Java.
     */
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

    /**
     * There is no setter for this flag, so it changes only as a side effect of editing the item or
     * calling save.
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
     * The OlInspectorClose argument decides whether pending edits are saved, discarded or prompted
     * for when the item closes.
     */
    public void close(OlInspectorClose saveMode)
        throws ComException;

    /**
     * The copy comes back as a plain IDispatch, so a caller needing list members must query it for
     * this interface before using them.
     */
    public IDispatch copy()
        throws ComException;

    public void delete()
        throws ComException;

    public void display(Variant modal)
        throws ComException;

    /**
     * Returns the item as it now exists in destFolder, and later calls should use that returned
     * reference rather than the one the call was made on.
     */
    public IDispatch move(MAPIFolder destFolder)
        throws ComException;

    public void printOut()
        throws ComException;

    public void save()
        throws ComException;

    /**
     * The Variant type argument selects the output format and path names the file that is written.
     */
    public void saveAs(BStr path, Variant type)
        throws ComException;

    public BStr getDLName()
        throws ComException;

    public void setDLName(BStr value)
        throws ComException;

    public Int32 getMemberCount()
        throws ComException;

    public Int32 getCheckSum()
        throws ComException;

    /**
     * The member set travels as a Variant, so the caller must unpack whatever that Variant holds
     * before reading individual members.
     */
    public Variant getMembers()
        throws ComException;

    public void setMembers(Variant value)
        throws ComException;

    public Variant getOneOffMembers()
        throws ComException;

    public void setOneOffMembers(Variant value)
        throws ComException;

    public Links getLinks()
        throws ComException;

    /**
     * Adds every recipient in the given collection to the list, but the change lasts only once
     * save is called on this item.
     */
    public void addMembers(Recipients recipients)
        throws ComException;

    public void removeMembers(Recipients recipients)
        throws ComException;

    /**
     * The index is one-based, so valid values run from 1 up to the value returned by
     * getMemberCount, and for a list of 3 members getMember(3) is the last one.
     */
    public Recipient getMember(Int32 index)
        throws ComException;

}
