package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VObject;
import com.peltetix.server.formats.encoders.EncodingException;

import java.util.Vector;

/**
 * A time zone (VTIMEZONE) with its STANDARD and DAYLIGHT observances.
 */
public class VTimeZone extends VAbstractObject {
  /** The observances (Observance) of this time zone. */
  private Vector observances = new Vector();

  public VTimeZone() {
    super(null);
  }

  public String getObjectName() {
    return "vtimezone";
  }

  /**
   * Observances go to their own list so formatInternal writes them, in the order added, after what
   * the base class writes. Any other child goes to the base class, which may refuse it.
   */
  public void addChild(VObject child) throws ChildNotSupportedException {
    if (child instanceof Observance) {
      observances.add(child);
    } else {
      super.addChild(child);
    }
  }

  protected void formatInternal(ObjectFormatter objectFormatter, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    super.formatInternal(objectFormatter, appendTo);

    for (int i = 0; i < observances.size(); i++) {
      objectFormatter.format((VObject)observances.elementAt(i), appendTo);
    }
  }

  /**
   * A STANDARD or DAYLIGHT observance of a time zone.
   */
  public static class Observance extends VAbstractObject {
    private String name;

    /** @param inName "standard" or "daylight". */
    public Observance(String inName) {
      super(null);
      // The name is used as given for the element name; it is not checked against "standard" or
      // "daylight".
      name = inName;
    }

    public String getObjectName() {
      return name;
    }
  }
}
