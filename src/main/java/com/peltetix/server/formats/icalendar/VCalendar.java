package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VObject;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.StringValue;

import java.text.ParseException;
import java.util.Vector;

/**
 * This object represents a VCalendar entry.<P>
 *
 * The following is a table of the children and fields this object accepts:
 * <TABLE BORDER=1><TR><TD>Child Name</TD><TD>Cardinality</TD></TR>
 * <TR><TD>vtodo</TD><TD>0,1</TD></TR>
 * <TR><TD>vevent</TD><TD>0,1</TD></TR>
 * <TR><TD>vtimezone</TD><TD>0,N</TD></TR>
 * <TR><TD>VERSION</TD><TD>0,1</TD></TR>
 * <TR><TD>PRODID</TD><TD>0,1</TD></TR>
 * </TABLE>
 */
public class VCalendar extends VAbstractObject {

  /** The event that has been assigned to us. */
  VEvent event = null;

  /** The vtodo object that has been assigned to us. */
  VToDo vtodo = null;

  /** The timezone property list if there is any. */
  Vector timeZoneList = null;

  /** The string representing the version of the vcalendar spec that we use. */
  FieldValue version = null;

  /** The product ID string object that identifies the application that
    * is being used to create this object.
    */
  FieldValue productID = null;

  /**
   * This constructor will create a new instance of the VCalendar object with
   * the specified child objects.
   */
  public VCalendar(VEvent event, Vector timeZoneList, Vector alarmList) {
    // The calendar is the root object, so it has no parent.
    super(null);
    this.event = event;
    this.timeZoneList = timeZoneList;

    if (event != null) {
      // The alarm list belongs to the event; it is dropped when no event is given.
      this.event.setAlarmList(alarmList);
    }
  }

  public VCalendar() {
    super(null);
  }

  /**
   * This method allows the DateStamp property to be directly accessed
   * by extracting this property from the enclosed contained item.
   *
   * @return The DateStamp property contained in the current object
   *     or null if not found
   */
  public FieldValue getItemDateStamp() {
    if (event==null && vtodo!=null) {
      return vtodo.getDateStamp();
    } else if (event!=null && vtodo==null) {
      return event.getDateStamp();
    }
    return null;
  }

  /**
   * This method allows the Uid property to be directly accessed by
   * extracting this property from the enclosed contained item.
   *
   * @return The FieldValue containing the UID for this component
   *     or null if not found
   */
  public FieldValue getItemUid() {
    // The same exactly-one rule applies as for the date stamp: both set or neither set yields
    // null.
    if (event==null && vtodo!=null) {
      return vtodo.getUid();
    } else if (event!=null && vtodo==null) {
      return event.getUid();
    }
    return null;
  }

  /**
   * This method allows any object to identify itself by name.
   *
   * @return The name of this object.
   */
  public String getObjectName() {
    return "vcalendar";
  }

  /**
   * This method will be called by the format parser when it has retrieved
   * a field object from the list of fields in the data stream.
   *
   * @param field The field object that was generated and passed in to this
   * object.  The object will be analyzed and added appropriately into this
   * object.
   * @return If TRUE then the specified field was valid and was processed.
   *
   * @exception java.text.ParseException Thrown if there is a problem
   * processing the date fields.
   */
  public boolean populateField(Field field) throws java.text.ParseException {
    if (field.getName().equalsIgnoreCase("version")) {
      version = field.getValue();
    } else if (field.getName().equalsIgnoreCase("prodid")) {
      productID = field.getValue();
    } else {
      return false;
    }

    return true;
  }

  /**
   * This accessor method will retrieve the event object that we have
   * allocated.
   *
   * @return The event object to be used for this object.
   */
  public VEvent getEvent() {
    return event;
  }

  /**
   * This accessor method will retrieve the todo object that we have
   * allocated.
   *
   * @return The todo object to be used for this object.
   */
  public VToDo getTodo() {
    return vtodo;
  }

  protected void formatInternal(ObjectFormatter objectFormatter,
                                StringBuffer stringBuffer)
    throws UnsupportedObjectException, EncodingException {

    // Default to version 2.0 if no version was set.
    if (version == null) {
      StringValue tempValue = new StringValue();
      tempValue.setValue("2.0");
      // The default is stored back into the field, so formatting changes the object and later
      // equals and format calls see 2.0.
      version = tempValue;
    }

    // This needs to appear before either an event or todo.
    objectFormatter.format("prodid", productID, stringBuffer);
    objectFormatter.format("version", version, stringBuffer);

    if (event != null) {
      objectFormatter.format(event, stringBuffer);
    }

    if (vtodo != null) {
      objectFormatter.format(vtodo, stringBuffer);
    }
  }

  public void addChild(VObject child) throws ChildNotSupportedException {
    if (child.getObjectName().equalsIgnoreCase("vevent")) {
      event = (VEvent)child;
    } else if (child.getObjectName().equalsIgnoreCase("vtimezone")) {
      if (timeZoneList == null) {
        timeZoneList = new Vector();
      }

      // The cast throws ClassCastException if a child named vtimezone is not a VTimeZone.
      timeZoneList.add((VTimeZone) child);
    } else if (child.getObjectName().equalsIgnoreCase("vtodo")) {
      vtodo = (VToDo)child;
    } else {
      throw new ChildNotSupportedException("This " + getObjectName() +
        " object does not support children of type: " +
        child.getObjectName());
    }
  }

  public boolean equals(Object inObject) {
    if (inObject == null || !(inObject instanceof VCalendar)) {
      // For null or non-calendar arguments the decision is left to the superclass.
      return super.equals(inObject);
    }

    VCalendar inCalendar = (VCalendar)inObject;

    if ((getEvent() != null && inCalendar.getEvent() == null) ||
        (getEvent() == null && inCalendar.getEvent() != null) ||
        (getEvent() != null && inCalendar.getEvent() != null &&
        !getEvent().equals(inCalendar.getEvent())) ||
        (getTodo() != null && inCalendar.getTodo() == null) ||
        (getTodo() == null && inCalendar.getTodo() != null) ||
        (getTodo() != null && inCalendar.getTodo() != null &&
        !getTodo().equals(inCalendar.getTodo()))) {
      return false;
    }

    return true;
  }
}
