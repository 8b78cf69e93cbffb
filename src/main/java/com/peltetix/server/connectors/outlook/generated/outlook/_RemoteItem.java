/*
 * Declares the COM dispatch interface through which Java code, via JNIWrapper, reads and changes
 * one item object whose transfer size, transfer time and remote message class can be read
 * alongside the usual body, subject and category properties. Each getter or setter maps to one
 * property of the COM object, the remaining methods map to its actions, and every member throws
 * ComException when the native call fails. Strings cross as BStr, flags as VariantBool, counts as
 * Int32 and timestamps as the COM Date type, so callers wrap and unwrap values themselves. A
 * getter with no matching setter here can only be read through this interface.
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

public interface _RemoteItem
  extends IDispatch
{
  /**
   * The braced interface identifier that COM matches when an object is asked for this interface;
   * if it differs from the identifier the server registers, the query for this interface fails.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063023-0000-0000-C000-000000000046}";

  public abstract _Application getApplication()
    throws ComException;

  /**
   * Named invokeGetClass rather than getClass because Object.getClass() is final and returns
   * Class, so a getter with that name and an OlObjectClass result could not be declared in Java.
   */
  public abstract OlObjectClass invokeGetClass()
    throws ComException;

  public abstract _NameSpace getSession()
    throws ComException;

  /**
   * Returns a bare IDispatch because the parent's type is not fixed, so the caller must query it
   * for a concrete interface before using typed members.
   */
  public abstract IDispatch getParent()
    throws ComException;

  public abstract Actions getActions()
    throws ComException;

  public abstract Attachments getAttachments()
    throws ComException;

  public abstract BStr getBillingInformation()
    throws ComException;

  public abstract void setBillingInformation(BStr billingInformation)
    throws ComException;

  public abstract BStr getBody()
    throws ComException;

  public abstract void setBody(BStr body)
    throws ComException;

  public abstract BStr getCategories()
    throws ComException;

  public abstract void setCategories(BStr categories)
    throws ComException;

  public abstract BStr getCompanies()
    throws ComException;

  public abstract void setCompanies(BStr companies)
    throws ComException;

  /**
   * Conversation index and topic, creation time and entry ID have getters only, so they are
   * read-only through this interface.
   */
  public abstract BStr getConversationIndex()
    throws ComException;

  public abstract BStr getConversationTopic()
    throws ComException;

  public abstract Date getCreationTime()
    throws ComException;

  public abstract BStr getEntryID()
    throws ComException;

  public abstract FormDescription getFormDescription()
    throws ComException;

  public abstract _Inspector getGetInspector()
    throws ComException;

  public abstract OlImportance getImportance()
    throws ComException;

  public abstract void setImportance(OlImportance importance)
    throws ComException;

  public abstract Date getLastModificationTime()
    throws ComException;

  /**
   * Returns IUnknown rather than IDispatch, so only reference counting and interface queries are
   * available on the result until the caller asks it for a more specific interface.
   */
  public abstract IUnknown getMAPIOBJECT()
    throws ComException;

  public abstract BStr getMessageClass()
    throws ComException;

  public abstract void setMessageClass(BStr messageClass)
    throws ComException;

  public abstract BStr getMileage()
    throws ComException;

  public abstract void setMileage(BStr mileage)
    throws ComException;

  public abstract VariantBool getNoAging()
    throws ComException;

  public abstract void setNoAging(VariantBool noAging)
    throws ComException;

  public abstract Int32 getOutlookInternalVersion()
    throws ComException;

  public abstract BStr getOutlookVersion()
    throws ComException;

  public abstract VariantBool getSaved()
    throws ComException;

  public abstract OlSensitivity getSensitivity()
    throws ComException;

  public abstract void setSensitivity(OlSensitivity sensitivity)
    throws ComException;

  public abstract Int32 getSize()
    throws ComException;

  public abstract BStr getSubject()
    throws ComException;

  public abstract void setSubject(BStr subject)
    throws ComException;

  public abstract VariantBool getUnRead()
    throws ComException;

  public abstract void setUnRead(VariantBool unRead)
    throws ComException;

  public abstract UserProperties getUserProperties()
    throws ComException;

  /**
   * The OlInspectorClose argument decides what happens to unsaved changes when the item's window
   * is closed.
   */
  public abstract void close(OlInspectorClose saveMode)
    throws ComException;

  /**
   * Both copy and move hand back the resulting item as a plain IDispatch, so the caller re-queries
   * it for this interface before using typed members.
   */
  public abstract IDispatch copy()
    throws ComException;

  public abstract void delete()
    throws ComException;

  /**
   * The modal flag travels as a Variant, not a VariantBool, so the caller wraps it before the
   * call.
   */
  public abstract void display(Variant modal)
    throws ComException;

  public abstract IDispatch move(MAPIFolder destinationFolder)
    throws ComException;

  public abstract void printOut()
    throws ComException;

  public abstract void save()
    throws ComException;

  public abstract void saveAs(BStr path, Variant type)
    throws ComException;

  /**
   * The attachment flag, remote message class, transfer size and transfer time have no setters
   * here, so these four values can only be read.
   */
  public abstract VariantBool getHasAttachment()
    throws ComException;

  public abstract BStr getRemoteMessageClass()
    throws ComException;

  public abstract Int32 getTransferSize()
    throws ComException;

  public abstract Int32 getTransferTime()
    throws ComException;

  public abstract Links getLinks()
    throws ComException;
}
