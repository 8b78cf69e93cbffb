/*
 * Declares the COM dispatch interface for a task object: besides the common item properties it
 * reads and sets due, start and completion dates, work amounts, percent complete, owner, status,
 * reminder settings and status-report recipients. Its actions assign the task, respond to it, send
 * it, mark it complete, and read, clear or skip its recurrence. Every member forwards to the COM
 * object and throws ComException on a native failure, with strings as BStr, flags as VariantBool,
 * numbers as Int32 and dates as the COM Date type. Members with a getter but no setter, such as
 * the delegation state, delegator, ownership and response state, are read-only through this
 * interface.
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

public interface _TaskItem
  extends IDispatch
{
  /**
   * Braced identifier COM matches when an object is asked for this interface; it must equal the
   * one the server registers, or the query fails.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063035-0000-0000-C000-000000000046}";

  public abstract _Application getApplication()
    throws ComException;

  /**
   * Renamed from getClass because Object.getClass() is final in Java and returns Class, which this
   * property's OlObjectClass result could not replace.
   */
  public abstract OlObjectClass invokeGetClass()
    throws ComException;

  public abstract _NameSpace getSession()
    throws ComException;

  /**
   * The parent is returned as a bare IDispatch, so it must be queried for a concrete interface
   * before typed calls.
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
   * Yields only IUnknown, so the caller must query it for another interface before using it for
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
   * The OlInspectorClose value picks what becomes of unsaved edits when the task's window closes.
   */
  public abstract void close(OlInspectorClose saveMode)
    throws ComException;

  public abstract IDispatch copy()
    throws ComException;

  public abstract void delete()
    throws ComException;

  public abstract void display(Variant modal)
    throws ComException;

  /**
   * copy and move return the resulting task untyped as IDispatch, unlike assign and respond, which
   * return a _TaskItem directly.
   */
  public abstract IDispatch move(MAPIFolder destinationFolder)
    throws ComException;

  public abstract void printOut()
    throws ComException;

  public abstract void save()
    throws ComException;

  public abstract void saveAs(BStr path, Variant type)
    throws ComException;

  /**
   * Actual and total work are Int32 counts of minutes in the object model, so a value of 90 stands
   * for one and a half hours.
   */
  public abstract Int32 getActualWork()
    throws ComException;

  public abstract void setActualWork(Int32 actualWork)
    throws ComException;

  public abstract BStr getCardData()
    throws ComException;

  public abstract void setCardData(BStr cardData)
    throws ComException;

  /**
   * Complete is a readable and writable VariantBool flag; markComplete further down is the
   * separate action that completes the task.
   */
  public abstract VariantBool getComplete()
    throws ComException;

  public abstract void setComplete(VariantBool complete)
    throws ComException;

  public abstract BStr getContacts()
    throws ComException;

  public abstract void setContacts(BStr contacts)
    throws ComException;

  public abstract BStr getContactNames()
    throws ComException;

  public abstract void setContactNames(BStr contactNames)
    throws ComException;

  public abstract Date getDateCompleted()
    throws ComException;

  public abstract void setDateCompleted(Date dateCompleted)
    throws ComException;

  /**
   * Delegation state and delegator have no setters here, so they are read-only through this
   * interface.
   */
  public abstract OlTaskDelegationState getDelegationState()
    throws ComException;

  public abstract BStr getDelegator()
    throws ComException;

  public abstract Date getDueDate()
    throws ComException;

  public abstract void setDueDate(Date dueDate)
    throws ComException;

  public abstract VariantBool getIsRecurring()
    throws ComException;

  public abstract Int32 getOrdinal()
    throws ComException;

  public abstract void setOrdinal(Int32 ordinal)
    throws ComException;

  public abstract BStr getOwner()
    throws ComException;

  public abstract void setOwner(BStr owner)
    throws ComException;

  /**
   * Ownership has a getter only and is read-only here.
   */
  public abstract OlTaskOwnership getOwnership()
    throws ComException;

  /**
   * Percent complete is an Int32 percentage from 0 to 100, so a half-done task reads 50.
   */
  public abstract Int32 getPercentComplete()
    throws ComException;

  public abstract void setPercentComplete(Int32 percentComplete)
    throws ComException;

  public abstract Recipients getRecipients()
    throws ComException;

  /**
   * The reminder members read and write separate parts of one reminder: its time as a COM Date,
   * its on, override and sound flags as VariantBool, and its sound file as a BStr.
   */
  public abstract Date getReminderTime()
    throws ComException;

  public abstract void setReminderTime(Date reminderTime)
    throws ComException;

  public abstract VariantBool getReminderOverrideDefault()
    throws ComException;

  public abstract void setReminderOverrideDefault(VariantBool reminderOverrideDefault)
    throws ComException;

  public abstract VariantBool getReminderPlaySound()
    throws ComException;

  public abstract void setReminderPlaySound(VariantBool reminderPlaySound)
    throws ComException;

  public abstract VariantBool getReminderSet()
    throws ComException;

  public abstract void setReminderSet(VariantBool reminderSet)
    throws ComException;

  public abstract BStr getReminderSoundFile()
    throws ComException;

  public abstract void setReminderSoundFile(BStr reminderSoundFile)
    throws ComException;

  /**
   * The response state has no setter; cancelResponseState is the action paired with it.
   */
  public abstract OlTaskResponse getResponseState()
    throws ComException;

  public abstract BStr getRole()
    throws ComException;

  public abstract void setRole(BStr role)
    throws ComException;

  public abstract BStr getSchedulePlusPriority()
    throws ComException;

  public abstract void setSchedulePlusPriority(BStr schedulePlusPriority)
    throws ComException;

  public abstract Date getStartDate()
    throws ComException;

  public abstract void setStartDate(Date startDate)
    throws ComException;

  public abstract OlTaskStatus getStatus()
    throws ComException;

  public abstract void setStatus(OlTaskStatus status)
    throws ComException;

  public abstract BStr getStatusOnCompletionRecipients()
    throws ComException;

  public abstract void setStatusOnCompletionRecipients(BStr statusOnCompletionRecipients)
    throws ComException;

  public abstract BStr getStatusUpdateRecipients()
    throws ComException;

  public abstract void setStatusUpdateRecipients(BStr statusUpdateRecipients)
    throws ComException;

  public abstract VariantBool getTeamTask()
    throws ComException;

  public abstract void setTeamTask(VariantBool teamTask)
    throws ComException;

  public abstract Int32 getTotalWork()
    throws ComException;

  public abstract void setTotalWork(Int32 totalWork)
    throws ComException;

  /**
   * Returns the assigned task already typed as _TaskItem.
   */
  public abstract _TaskItem assign()
    throws ComException;

  public abstract void cancelResponseState()
    throws ComException;

  /**
   * getIsRecurring reads whether a repeat rule is in effect, getRecurrencePattern returns the
   * object describing it, and clearRecurrencePattern removes it.
   */
  public abstract void clearRecurrencePattern()
    throws ComException;

  public abstract RecurrencePattern getRecurrencePattern()
    throws ComException;

  public abstract void markComplete()
    throws ComException;

  /**
   * The answer is an OlTaskResponse and the two user-interface options are Variants; the resulting
   * task comes back typed as _TaskItem.
   */
  public abstract _TaskItem respond(OlTaskResponse response, Variant noUI, Variant additionalTextDialog)
    throws ComException;

  public abstract void send()
    throws ComException;

  /**
   * Returns its outcome as a VariantBool that the caller must unwrap.
   */
  public abstract VariantBool skipRecurrence()
    throws ComException;

  /**
   * The status report comes back as a bare IDispatch and must be queried for a concrete interface
   * before use.
   */
  public abstract IDispatch statusReport()
    throws ComException;

  public abstract Links getLinks()
    throws ComException;
}
