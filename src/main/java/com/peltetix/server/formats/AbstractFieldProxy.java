package com.peltetix.server.formats;

import com.ralrarex.logging.Logger;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.StringValue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The base of the typed views of an object's properties.  The text getters
 * return the value as the formatter writes it (encoded with its encoder);
 * the setters take plain text, and null or an empty text removes the
 * property.  The date getters return the object's own calendars.
 */
public abstract class AbstractFieldProxy {
  private static final Logger logger = Logger.getLogger(AbstractFieldProxy.class.getName());

  protected VAbstractObject object;
  protected ObjectFormatter formatter;

  /** If false the text getters return "" in place of null. */
  protected boolean returnNulls = true;

  protected AbstractFieldProxy(VAbstractObject inObject, ObjectFormatter inFormatter) {
    object = inObject;
    formatter = inFormatter;
  }

  public void setReturnNulls(boolean inReturnNulls) {
    returnNulls = inReturnNulls;
  }

  /** @return The text, or "" in place of null if nulls are not returned. */
  protected String getResult(String text) {
    // Only null is replaced; an empty string is returned as it is.
    return (text == null && !returnNulls) ? "" : text;
  }

  /** @return The value as the formatter writes it, or null. */
  protected String getString(FieldValue value) {
    String text = null;

    try {
      // Empty values read as missing. A conversion failure is logged and read as missing rather
      // than thrown.
      if (value != null && value.hasValue()) {
        text = formatter.getFieldValueString(value);
      }
    } catch (Exception e) {
      logger.error("Could not convert a value to text.", e);
    }

    return getResult(text);
  }

  protected String getString(String name) {
    return getString(object.getFieldValue(name));
  }

  protected void setString(String name, String text) {
    FieldValue value = object.getFieldValue(name);

    // Empty text removes the property instead of storing an empty value. setFieldValue(null) also
    // drops every duplicate.
    if (text == null || text.length() == 0) {
      object.setFieldValue(name, null);
    } else if (value instanceof StringValue) {
      ((StringValue)value).setValue(text);
    } else {
      // An existing StringValue is updated in place; a value of any other type is replaced by a
      // new StringValue.
      object.setFieldValue(name, new StringValue(text));
    }
  }

  protected GregorianCalendar getDate(String name) {
    FieldValue value = object.getFieldValue(name);
    return value == null ? null : (GregorianCalendar)formatter.getFieldValueDate(value);
  }

  protected void setDate(String name, Calendar date) {
    FieldValue value = object.getFieldValue(name);

    if (date == null) {
      object.setFieldValue(name, null);
    } else if (value instanceof DateValue) {
      ((DateValue)value).setValue(date);
    } else {
      // The new value is marked as holding a time. The flag is the same one getDateValue passes as
      // hasTime.
      object.setFieldValue(name, new DateValue(date, true));
    }
  }

  /** @return The categories joined with the separator. */
  public String getCategoriesString(String separator) {
    Vector values = object.getFieldValues("CATEGORIES");
    StringBuffer categories = new StringBuffer();

    for (int i = 0; i < values.size(); i++) {
      // Each CATEGORIES field may hold a comma list; all fields are flattened in order. For
      // example, fields "A, B" and "C" with "; " give "A; B; C". StringTokenizer yields no empty
      // token between adjacent commas.
      String text = ((FieldValue)values.elementAt(i)).hasValue() ? values.elementAt(i).toString() : "";

      for (StringTokenizer tokenizer = new StringTokenizer(text, ","); tokenizer.hasMoreTokens(); ) {
        categories.append(categories.length() > 0 ? separator : "").append(tokenizer.nextToken().trim());
      }
    }

    return getResult(categories.length() == 0 ? null : categories.toString());
  }

  /** Sets the categories from a list joined with the separator. */
  public void setCategoriesString(String categories, String separator) {
    StringBuffer list = new StringBuffer();

    // A null list leaves the result empty, so the property is removed. The separator must not be
    // empty: an empty one is found at index itself and index never advances.
    for (int index = 0; categories != null && index < categories.length(); ) {
      int end = categories.indexOf(separator, index);
      end = (end == -1 ? categories.length() : end);
      String category = categories.substring(index, end).trim();

      // Blank items are dropped. For example, "A; ;B" with ";" becomes "A,B".
      if (category.length() > 0) {
        list.append(list.length() > 0 ? "," : "").append(category);
      }

      index = end + separator.length();
    }

    // All categories end up in one comma-joined field; setFieldValue removes any other CATEGORIES
    // fields.
    setString("CATEGORIES", list.toString());
  }
}
