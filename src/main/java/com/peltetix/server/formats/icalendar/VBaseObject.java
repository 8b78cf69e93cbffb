/*
 * Gives events and to-dos shared access to their common properties and their alarms. Each getter
 * and setter passes a fixed property name to getFieldValue or setFieldValue on the inherited field
 * store. Alarm children are routed into alarmList by addChild, and formatInternal writes them
 * after the inherited output.
 */
package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VObject;
import com.peltetix.server.formats.encoders.EncodingException;

import java.util.Vector;

/**
 * The properties and alarms an event and a to-do have in common.  The
 * getters return the raw field value or null; the setters take one, null
 * removes the property.
 */
public abstract class VBaseObject extends VAbstractObject {
  /** The alarms (VAlarm) of this object. */
  protected Vector alarmList = new Vector();

  protected VBaseObject() {
    super(null);
  }

  public FieldValue getUid() {
    return getFieldValue("UID");
  }

  public void setUid(FieldValue value) {
    setFieldValue("UID", value);
  }

  public FieldValue getClassification() {
    return getFieldValue("CLASS");
  }

  public void setClassification(FieldValue value) {
    setFieldValue("CLASS", value);
  }

  public FieldValue getDateStamp() {
    return getFieldValue("DTSTAMP");
  }

  public FieldValue getDateStart() {
    return getFieldValue("DTSTART");
  }

  public FieldValue getDescription() {
    return getFieldValue("DESCRIPTION");
  }

  public void setDescription(FieldValue value) {
    setFieldValue("DESCRIPTION", value);
  }

  public FieldValue getComment() {
    return getFieldValue("COMMENT");
  }

  public void setComment(FieldValue value) {
    setFieldValue("COMMENT", value);
  }

  public FieldValue getPriority() {
    return getFieldValue("PRIORITY");
  }

  public FieldValue getStatus() {
    return getFieldValue("STATUS");
  }

  public Vector getAlarmList() {
    // Returns the live list, so adding to or removing from it changes which alarms formatInternal
    // writes.
    return alarmList;
  }

  public void setAlarmList(Vector inAlarmList) {
    // A null argument is replaced by a new empty Vector, so setAlarmList never stores null and
    // addChild and formatInternal need no null check.
    alarmList = (inAlarmList == null ? new Vector() : inAlarmList);
  }

  public void addChild(VObject child) throws ChildNotSupportedException {
    // VAlarm children go to alarmList instead of the inherited handling; any other kind is passed
    // up, which may throw ChildNotSupportedException.
    if (child instanceof VAlarm) {
      alarmList.add(child);
    } else {
      super.addChild(child);
    }
  }

  protected void formatInternal(ObjectFormatter objectFormatter, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    // The inherited properties come first, and then the alarms follow in list order.
    super.formatInternal(objectFormatter, appendTo);

    for (int i = 0; i < alarmList.size(); i++) {
      objectFormatter.format((VObject)alarmList.elementAt(i), appendTo);
    }
  }
}
