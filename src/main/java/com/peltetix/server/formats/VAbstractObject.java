package com.peltetix.server.formats;

import com.peltetix.server.formats.encoders.EncodingException;

import java.text.ParseException;
import java.util.Vector;

/**
 * The base of every calendar and card object.  It keeps the fields in the
 * order they were read or set; the experimental (X-) fields are kept in
 * a list of their own that callers may read and replace.
 */
public abstract class VAbstractObject implements VObject {
  /** The X- fields of this object (Field instances). */
  protected Vector experimentalFields = new Vector();

  /** Every other field of this object (Field instances). */
  protected Vector fields = new Vector();

  /** The object that contains this one, or null for a root object. */
  private VObject parent = null;

  /**
   * The parent is null for a root object.
   */
  protected VAbstractObject(VObject inParent) {
    parent = inParent;
  }

  public VObject getParent() {
    return parent;
  }

  public abstract String getObjectName();

  /**
   * Stores the field; X- fields go to the experimental list.
   *
   * @return True as every field is kept.
   */
  public boolean populateField(Field field) throws ParseException {
    // Fields are never rejected. The X- test ignores case.
    getFieldList(field.getName()).add(field);
    return true;
  }

  public void addChild(VObject child) throws ChildNotSupportedException {
    // Subclasses that hold children must override this.
    throw new ChildNotSupportedException("This " + getObjectName() +
      " object does not support children of type: " + child.getObjectName());
  }

  /**
   * Writes the fields and the children of this object, without its own
   * begin and end marks.
   */
  protected void formatInternal(ObjectFormatter objectFormatter, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    // The lists are joined in a copy, so every ordinary field is written before every X- field,
    // whatever the read order.
    Vector allFields = new Vector(fields);
    allFields.addAll(experimentalFields);

    for (int i = 0; i < allFields.size(); i++) {
      Field currField = (Field)allFields.elementAt(i);
      objectFormatter.format(currField.getName(), currField.getValue(), appendTo);
    }
  }

  public Vector getExperimentalFields() {
    // This is the live list, so changes to it change the object.
    return experimentalFields;
  }

  public void setExperimentalFields(Vector inFields) {
    // The given list is kept as it is; null becomes an empty list.
    experimentalFields = (inFields == null ? new Vector() : inFields);
  }

  public void addExperimentalField(Field field) {
    experimentalFields.add(field);
  }

  /** @return The list that holds the fields of this name. */
  protected Vector getFieldList(String name) {
    return name.toUpperCase().startsWith("X-") ? experimentalFields : fields;
  }

  /** @return The value of the first field of this name, or null. */
  public FieldValue getFieldValue(String name) {
    Vector values = getFieldValues(name);
    return values.size() > 0 ? (FieldValue)values.elementAt(0) : null;
  }

  /**
   * Sets the single value of a field in place of any present; null removes
   * the field.
   */
  public void setFieldValue(String name, FieldValue value) {
    Vector list = getFieldList(name);
    // With a null value, nothing is left to set, so every matching field is removed. Otherwise the
    // first match is updated in place and later duplicates are removed. The i-- keeps the element
    // after a removal from being skipped.
    boolean done = (value == null);

    for (int i = 0; i < list.size(); i++) {
      Field currField = (Field)list.elementAt(i);

      if (currField.getName().equalsIgnoreCase(name)) {
        if (!done) {
          currField.setValue(value);
          done = true;
        } else {
          list.remove(i--);
        }
      }
    }

    if (!done) {
      // With no match, the field is appended at the end of its list.
      list.add(VField.getInstance(name, value));
    }
  }

  /** @return The values of every field of this name (a new list). */
  public Vector getFieldValues(String name) {
    // The list is new, but the values in it are the fields' own objects.
    Vector list = getFieldList(name);
    Vector values = new Vector();

    for (int i = 0; i < list.size(); i++) {
      Field currField = (Field)list.elementAt(i);

      if (currField.getName().equalsIgnoreCase(name)) {
        values.add(currField.getValue());
      }
    }

    return values;
  }

  /** Replaces every field of this name with one field per value. */
  public void setFieldValues(String name, Vector values) {
    // Every field of this name is removed first; the new fields go at the end. A null or empty
    // list leaves the property removed.
    setFieldValue(name, null);

    for (int i = 0; values != null && i < values.size(); i++) {
      getFieldList(name).add(VField.getInstance(name, (FieldValue)values.elementAt(i)));
    }
  }
}
