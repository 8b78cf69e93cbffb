package com.peltetix.server.formats.vcard;

import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;

import java.text.ParseException;
import java.util.Vector;

/**
 * A contact (VCARD).  A contact that is a distribution list is marked with
 * X-PELTETIX-DISTRIBUTIONLIST and has one X-PELTETIX-DISTRIBUTIONLIST-MEMBER
 * property per member.
 */
public class VCard extends VAbstractObject {
  /** The property that marks a distribution list. */
  public static final String DISTRIBUTION_LIST = "X-PELTETIX-DISTRIBUTIONLIST";

  /** The property of one distribution list member. */
  public static final String DISTRIBUTION_LIST_MEMBER = "X-PELTETIX-DISTRIBUTIONLIST-MEMBER";

  private DistributionList distributionList = null;

  public VCard() {
    super(null);
  }

  public String getObjectName() {
    return "vcard";
  }

  public void setUid(String uid) {
    setFieldValue("UID", uid == null ? null : new StringValue(uid));
  }

  public void setClassification(String classification) {
    setFieldValue("CLASS", classification == null ? null : new StringValue(classification));
  }

  /** @return The EMAIL values; a new list. */
  public Vector getEmailAddresses() {
    return getFieldValues("EMAIL");
  }

  /** @return The TEL values; a new list. */
  public Vector getTelephoneNumbers() {
    return getFieldValues("TEL");
  }

  /** @return The distribution list, or null if the contact is not one. */
  public DistributionList getDistributionList() {
    return distributionList;
  }

  public void setDistributionList(DistributionList inDistributionList) {
    distributionList = inDistributionList;
  }

  public boolean populateField(Field field) throws ParseException {
    // Both properties are kept out of the regular fields; formatInternal writes them from
    // distributionList instead.
    if (field.getName().equalsIgnoreCase(DISTRIBUTION_LIST) ||
      field.getName().equalsIgnoreCase(DISTRIBUTION_LIST_MEMBER)) {
      // The marker alone creates the list, so a distribution list without members is still written
      // as one.
      if (distributionList == null) {
        distributionList = new DistributionList();
      }

      // Member properties whose value is not a DistributionListMemberValue are dropped.
      if (field.getValue() instanceof DistributionListMemberValue) {
        distributionList.getMemberList().add(field.getValue());
      }

      return true;
    }

    return super.populateField(field);
  }

  /**
   * Writes VERSION (3.0 if the card has none) first, the formatted name
   * (FN) made from the name (N) when the card has one, and the
   * distribution list last.
   */
  protected void formatInternal(ObjectFormatter objectFormatter, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    FieldValue version = getFieldValue("VERSION");
    FieldValue name = getFieldValue("N");
    // VERSION is always written first, as "3.0" when the card has none; the loop below skips the
    // stored one.
    objectFormatter.format("VERSION", version != null ? version : new StringValue("3.0"), appendTo);

    // When N has a value, FN is derived from it and any stored FN is skipped below, so FN appears
    // exactly once.
    if (name instanceof NameValue && name.hasValue()) {
      objectFormatter.format("FN", new StringValue(((NameValue)name).getFullName()), appendTo);
    }

    // Regular fields come before experimental ones; copying them into one list keeps that order.
    Vector allFields = new Vector(fields);
    allFields.addAll(experimentalFields);

    for (int i = 0; i < allFields.size(); i++) {
      Field currField = (Field)allFields.elementAt(i);

      boolean formattedName = currField.getName().equals("FN") && name instanceof NameValue && name.hasValue();

      if (!currField.getName().equals("VERSION") && !formattedName) {
        objectFormatter.format(currField.getName(), currField.getValue(), appendTo);
      }
    }

    if (distributionList != null) {
      // The marker is always written as TRUE, whatever value was read.
      objectFormatter.format(DISTRIBUTION_LIST, new StringValue("TRUE"), appendTo);

      for (int i = 0; i < distributionList.getMemberList().size(); i++) {
        objectFormatter.format(DISTRIBUTION_LIST_MEMBER,
          (FieldValue)distributionList.getMemberList().elementAt(i), appendTo);
      }
    }
  }
}
