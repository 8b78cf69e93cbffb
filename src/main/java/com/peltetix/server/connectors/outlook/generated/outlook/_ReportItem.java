/*
 * Declares the COM dispatch interface for an item object whose body, subject, categories,
 * importance, sensitivity and other common properties can be read and set, and which can be saved,
 * copied, moved, displayed, printed, closed or deleted. Every member forwards to the COM object
 * and throws ComException when the native call fails. Its members are those of _RemoteItem without
 * the attachment flag, remote message class, transfer size and transfer time, so code written
 * against both must not rely on those four here.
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

public interface _ReportItem
  extends IDispatch
{
  /**
   * Braced interface identifier COM compares when asked for this interface; a mismatch with the
   * server's registered identifier makes that query fail.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063026-0000-0000-C000-000000000046}";

  public abstract _Application getApplication()
    throws ComException;

  /**
   * Cannot be called getClass, since Java's final Object.getClass() already owns that name with a
   * Class result.
   */
  public abstract OlObjectClass invokeGetClass()
    throws ComException;

  public abstract _NameSpace getSession()
    throws ComException;

  /**
   * The parent comes back untyped as IDispatch and must be queried for a concrete interface before
   * use.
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

  public abstract BStr getConversationIndex()
    throws ComException;

  public abstract BStr getConversationTopic()
    throws ComException;

  /**
   * Creation time, entry ID, conversation index and topic, size and the saved flag have no setters
   * here and are read-only through this interface.
   */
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
   * Gives only an IUnknown, so the caller must query it for another interface before doing
   * anything beyond reference counting.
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
   * The OlInspectorClose value chooses how pending edits are treated when the item's window
   * closes.
   */
  public abstract void close(OlInspectorClose saveMode)
    throws ComException;

  public abstract IDispatch copy()
    throws ComException;

  public abstract void delete()
    throws ComException;

  /**
   * Takes the modal flag wrapped in a Variant rather than a VariantBool.
   */
  public abstract void display(Variant modal)
    throws ComException;

  public abstract IDispatch move(MAPIFolder destinationFolder)
    throws ComException;

  public abstract void printOut()
    throws ComException;

  public abstract void save()
    throws ComException;

  /**
   * The target path is a BStr and the format is a Variant, so both must be wrapped before the
   * call.
   */
  public abstract void saveAs(BStr path, Variant type)
    throws ComException;

  public abstract Links getLinks()
    throws ComException;
}
