/*
 * Gives typed getters and setters over the properties of a card held by the AbstractFieldProxy
 * base, most of them one property name passed to the base's string or date helpers. Repeatable
 * properties (EMAIL, TEL, ADR, URL and the instant messaging ones) are reached through Selector
 * constants: getSelected and setSelected fetch the property's values, find picks the nth one whose
 * TYPE set equals the selector's, and setSelected writes the whole list back with setFieldValues.
 * User fields are of two kinds: four numbered properties, and named ones that share a single
 * property and are told apart by a NAME parameter.
 */
package com.peltetix.server.formats.vcard;

import com.peltetix.server.formats.AbstractFieldProxy;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.types.UserPropertyField;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * A typed view of the properties of a contact (see AbstractFieldProxy).
 * The e-mail addresses, phone numbers, addresses, web pages and instant
 * messaging handles are chosen with the selector constants: a selector
 * names the property and the TYPE values (VOICE, PREF, INTERNET and the
 * encoding are left out of the comparison) and which of the matching
 * properties it takes; the e-mail addresses are taken in their order.
 */
public class VCardFieldProxy extends AbstractFieldProxy {
  /** The TYPE values left out when properties are matched with a selector. */
  private static final Set IGNORED_TYPES = new HashSet(Arrays.asList(new String[] {
    "VOICE", "PREF", "INTERNET", "QUOTED-PRINTABLE", "BASE64", "8BIT", "POSTAL", "PARCEL", "DOM", "INTL"}));

  /** The base of the selectors. */
  public static class Selector {
    /**
     * Only toString returns this name, and selectors of different kinds share names, such as
     * "home" and "work".
     */
    String name;
    /**
     * The property whose values are searched, e.g. TEL.
     */
    String property;
    /**
     * Comma-separated TYPE values a property must have exactly, once the ignored ones are dropped;
     * null matches every property whatever its types, and "" matches only those left with no
     * types.
     */
    String types;
    /**
     * Zero-based position among the matching properties, so 1 takes the second match.
     */
    int occurrence;

    /**
     * Private, so selectors are made only inside this class: the constants below and the temporary
     * ones of countMatches.
     */
    private Selector(String inName, String inProperty, String inTypes, int inOccurrence) {
      name = inName;
      property = inProperty;
      types = inTypes;
      occurrence = inOccurrence;
    }

    public String toString() {
      return name;
    }
  }

  /** Selects an e-mail address (EMAIL) by its position. */
  public static class EmailType extends Selector {
    /**
     * The types are null, so every EMAIL counts and email1 to email3 take the first three in card
     * order whatever their TYPE.
     */
    private EmailType(String name, int occurrence) {
      super(name, "EMAIL", null, occurrence);
    }
  }

  /** Selects a phone number (TEL). */
  public static class PhoneType extends Selector {
    private PhoneType(String name, String types, int occurrence) {
      super(name, "TEL", types, occurrence);
    }
  }

  /** Selects an address (ADR). */
  public static class AddressType extends Selector {
    private AddressType(String name, String types) {
      super(name, "ADR", types, 0);
    }
  }

  /** Selects a web page (URL). */
  public static class URLType extends Selector {
    private URLType(String name, String types) {
      super(name, "URL", types, 0);
    }
  }

  /** Selects an instant messaging handle (X-AIM, X-ICQ, X-JABBER, X-MSN, X-YAHOO). */
  public static class IMType extends Selector {
    private IMType(String name, String property, String types) {
      super(name, property, types, 0);
    }
  }

  /** Selects one of the four numbered user fields (X-PELTETIX-USERFIELD1..4). */
  public static class UserFieldType extends Selector {
    /**
     * The property is USER_FIELD plus the name, so "1" gives X-PELTETIX-USERFIELD1; these fields
     * are read and written by property name, not through find.
     */
    private UserFieldType(String name) {
      super(name, USER_FIELD + name, "", 0);
    }
  }

  /** The property of the user fields; the named ones carry a NAME parameter. */
  private static final String USER_FIELD = "X-PELTETIX-USERFIELD";

  public static final EmailType email1 = new EmailType("email1", 0);
  public static final EmailType email2 = new EmailType("email2", 1);
  public static final EmailType email3 = new EmailType("email3", 2);

  /**
   * workPhone and workPhone2 share the types WORK and differ only in occurrence, so on a card with
   * two TEL;TYPE=WORK the first goes to workPhone and the second to workPhone2.
   */
  public static final PhoneType workPhone = new PhoneType("work", "WORK", 0);
  public static final PhoneType workPhone2 = new PhoneType("work2", "WORK", 1);
  public static final PhoneType homePhone = new PhoneType("home", "HOME", 0);
  public static final PhoneType homePhone2 = new PhoneType("home2", "HOME", 1);
  public static final PhoneType cellPhone = new PhoneType("cell", "CELL", 0);
  public static final PhoneType carPhone = new PhoneType("car", "CAR", 0);
  public static final PhoneType pagerPhone = new PhoneType("pager", "PAGER", 0);
  /**
   * Matching is by equal sets, so workFax takes only a TEL whose types are exactly WORK and FAX;
   * otherFax takes one with FAX alone, and workPhone does not take a WORK,FAX number.
   */
  public static final PhoneType workFax = new PhoneType("workfax", "WORK,FAX", 0);
  public static final PhoneType homeFax = new PhoneType("homefax", "HOME,FAX", 0);
  public static final PhoneType otherFax = new PhoneType("otherfax", "FAX", 0);
  /**
   * With empty types, otherPhone takes a TEL with no TYPE left after the ignored ones are dropped,
   * such as TEL;VOICE or a bare TEL.
   */
  public static final PhoneType otherPhone = new PhoneType("other", "", 0);
  public static final PhoneType primaryPhone = new PhoneType("primary", "X-PRIMARY", 0);
  public static final PhoneType radioPhone = new PhoneType("radio", "X-RADIO", 0);
  public static final PhoneType callbackPhone = new PhoneType("callback", "X-CALLBACK", 0);
  public static final PhoneType assistantPhone = new PhoneType("assistant", "X-ASSISTANT", 0);
  public static final PhoneType isdnPhone = new PhoneType("isdn", "ISDN", 0);
  public static final PhoneType telexPhone = new PhoneType("telex", "X-TELEX", 0);
  public static final PhoneType ttytddPhone = new PhoneType("ttytdd", "X-TTYTDD", 0);
  public static final PhoneType organizationMainPhone = new PhoneType("companymain", "X-COMPANYMAIN", 0);

  public static final AddressType homeAddress = new AddressType("home", "HOME");
  public static final AddressType workAddress = new AddressType("work", "WORK");
  /**
   * Likewise otherAddress takes an ADR whose only types are ignored ones, e.g.
   * ADR;TYPE=POSTAL,PARCEL.
   */
  public static final AddressType otherAddress = new AddressType("other", "");

  public static final URLType workUrl = new URLType("work", "WORK");
  public static final URLType homeUrl = new URLType("home", "HOME");

  /**
   * Each handle kind is its own property, so HOME and WORK only choose within X-AIM, within X-ICQ
   * and so on.
   */
  public static final IMType aimHome = new IMType("aim-home", "X-AIM", "HOME");
  public static final IMType aimWork = new IMType("aim-work", "X-AIM", "WORK");
  public static final IMType icqHome = new IMType("icq-home", "X-ICQ", "HOME");
  public static final IMType icqWork = new IMType("icq-work", "X-ICQ", "WORK");
  public static final IMType jabberHome = new IMType("jabber-home", "X-JABBER", "HOME");
  public static final IMType jabberWork = new IMType("jabber-work", "X-JABBER", "WORK");
  public static final IMType msnHome = new IMType("msn-home", "X-MSN", "HOME");
  public static final IMType msnWork = new IMType("msn-work", "X-MSN", "WORK");
  public static final IMType yahooHome = new IMType("yahoo-home", "X-YAHOO", "HOME");
  public static final IMType yahooWork = new IMType("yahoo-work", "X-YAHOO", "WORK");

  public static final UserFieldType userField1 = new UserFieldType("1");
  public static final UserFieldType userField2 = new UserFieldType("2");
  public static final UserFieldType userField3 = new UserFieldType("3");
  public static final UserFieldType userField4 = new UserFieldType("4");

  public VCardFieldProxy(VCard vcard, ObjectFormatter inFormatter) {
    super(vcard, inFormatter);
  }

  /** @return The TYPE values of the property that take part in matching. */
  private static Set getTypes(FieldValue value) {
    Set types = new HashSet();
    Map parameters = value.getParameters();

    // Keys and TYPE values are upper-cased, so type=home and TYPE=HOME compare equal.
    for (java.util.Iterator iter = parameters.keySet().iterator(); iter.hasNext(); ) {
      Object name = iter.next();
      String key = ((String)name).toUpperCase();
      String text = (String)parameters.get(name);

      // A TYPE list is split on commas, the form VCardFormat uses when it joins repeated TYPE
      // parameters; a null TYPE adds nothing.
      if (key.equals("TYPE") && text != null) {
        types.addAll(Arrays.asList(text.toUpperCase().split(",")));
      } else if ("".equals(text)) {
        types.add(key);
      }
    }

    // Example: TEL;TYPE=WORK,VOICE;PREF gives {WORK, VOICE, PREF} and ends as {WORK}, so marking a
    // number preferred does not change which selector takes it.
    types.removeAll(IGNORED_TYPES);
    // An empty entry, as from an empty TYPE value, is dropped.
    types.remove("");
    return types;
  }

  /** @return The index in the values of the property the selector takes, or -1. */
  private static int find(Vector values, Selector selector) {
    // The wanted set is built the same way but without upper-casing, so selector types must be
    // written in upper case, as all the constants are; "" gives an empty set.
    Set wanted = new HashSet(Arrays.asList(selector.types == null ? new String[0] : selector.types.split(",")));
    wanted.remove("");
    int matches = 0;

    for (int i = 0; i < values.size(); i++) {
      // Sets are compared for equality, not containment; with null types every value matches.
      if (selector.types == null || getTypes((FieldValue)values.elementAt(i)).equals(wanted)) {
        // matches counts the matching values before this one, so the test is true at match number
        // occurrence+1; e.g. occurrence 1 over HOME, WORK, HOME returns 2.
        if (matches++ == selector.occurrence) {
          return i;
        }
      }
    }

    // Also reached for an empty vector or when fewer than occurrence+1 values match.
    return -1;
  }

  /** @return The number of properties that match the types of the selector. */
  private static int countMatches(Vector values, Selector selector) {
    int matches = 0;

    // Asks find for occurrence 0, 1, 2 and so on until one is missing, so the result is the number
    // of values of the selector's types; the temporary selector's name and property play no part.
    // Each call scans from the start, so the cost grows with the square of the number of values.
    while (find(values, new Selector("", "", selector.types, matches)) != -1) {
      matches++;
    }

    return matches;
  }

  private FieldValue getSelected(Selector selector) {
    // Null when nothing of the selector's types is at that position, e.g. workPhone2 on a card
    // with one WORK number.
    Vector values = object.getFieldValues(selector.property);
    int index = find(values, selector);
    return index == -1 ? null : (FieldValue)values.elementAt(index);
  }

  /**
   * Puts the value in place of the property the selector takes, or adds it
   * (after empty ones if the selector takes a later one); an empty value
   * is only added when a property is there.
   */
  private void setSelected(Selector selector, FieldValue value, boolean isDefault) {
    Vector values = object.getFieldValues(selector.property);
    int index = find(values, selector);

    // Nothing to replace and nothing to add, so the card is left untouched; an empty value over an
    // existing property still goes on below and replaces it.
    if (index == -1 && !value.hasValue()) {
      return;
    } else if (index != -1) {
      // The new value takes over the old property's parameters, so its TYPE stays and it still
      // matches the same selector.
      value.setParameters(((FieldValue)values.elementAt(index)).getParameters());
      values.set(index, value);
    }

    // Empty properties of the same types fill the places before the one selected.
    for (int matches = countMatches(values, selector); index == -1; matches++) {
      FieldValue added = (matches == selector.occurrence ? value : new StringValue(""));

      // The selector's types are stored as TYPE so that getTypes later finds the same set; email
      // (null) and other ("") selectors add no TYPE, which still matches them.
      if (selector.types != null && selector.types.length() > 0) {
        added.getParameters().put("TYPE", selector.types);
      }

      values.add(added);
      // index stays -1 after a placeholder, which keeps the loop going.
      index = (added == value ? values.size() - 1 : -1);
    }

    // Set once the parameters are settled, whether the value replaced a property or was added;
    // PREF is bare and one of the ignored types, so it leaves matching unchanged.
    if (isDefault) {
      value.getParameters().put("PREF", "");
    } else {
      value.getParameters().remove("PREF");
    }

    // The changed list is written back to the card under the selector's property.
    object.setFieldValues(selector.property, values);
  }

  private void setSelected(Selector selector, String text, boolean isDefault) {
    // Null text is passed on as an empty StringValue, so null and "" are handled alike.
    setSelected(selector, new StringValue(text == null ? "" : text), isDefault);
  }

  public String getEmailAddress(EmailType type) {
    return getString(getSelected(type));
  }

  public void setEmailAddress(EmailType type, String address, boolean isDefault) {
    setSelected(type, address, isDefault);
  }

  public String getPhoneNumber(PhoneType type) {
    return getString(getSelected(type));
  }

  public void setPhoneNumber(PhoneType type, String number, boolean isDefault) {
    setSelected(type, number, isDefault);
  }

  /** @return The address itself (changes to it change the card), or null. */
  public AddressValue getAddress(AddressType type) {
    return (AddressValue)getSelected(type);
  }

  public void setAddress(AddressType type, AddressValue address, boolean isDefault) {
    // Null is passed on as a new AddressValue, so null is handled the same as an empty address.
    setSelected(type, address == null ? new AddressValue() : address, isDefault);
  }

  public String getURL(URLType type) {
    return getString(getSelected(type));
  }

  public void setURL(URLType type, String url, boolean isDefault) {
    setSelected(type, url, isDefault);
  }

  public String getIM(IMType type) {
    return getString(getSelected(type));
  }

  public void setIM(IMType type, String handle, boolean isDefault) {
    setSelected(type, handle, isDefault);
  }

  public String getUserDefinedField(UserFieldType type) {
    // Numbered fields are read by their own property, e.g. X-PELTETIX-USERFIELD2, not by the NAME
    // parameter used for named fields.
    return getString(type.property);
  }

  public void setUserDefinedField(UserFieldType type, String value) {
    setString(type.property, value);
  }

  /** Sets the user field of the name (X-PELTETIX-USERFIELD;NAME=name); an empty value removes it. */
  public void setUserDefinedField(String name, String value) {
    // Named fields all share the USER_FIELD property and differ by their NAME parameter; name must
    // not be null, since equals is called on it.
    Vector values = object.getFieldValues(USER_FIELD);

    for (int i = 0; i < values.size(); i++) {
      if (name.equals(((FieldValue)values.elementAt(i)).getParameters().get("NAME"))) {
        // The decrement makes the loop look again at the element that moved into the removed one's
        // place, so every value with this name is removed, duplicates included.
        values.remove(i--);
      }
    }

    // A null or empty value only removes; otherwise one new value is appended after the others, so
    // a field that is set again moves to the end.
    if (value != null && value.length() > 0) {
      StringValue userField = new StringValue(value);
      userField.getParameters().put("NAME", name);
      values.add(userField);
    }

    object.setFieldValues(USER_FIELD, values);
  }

  /**
   * @param includeNumbered If true the four numbered user fields (named 1 to 4) are listed too.
   * @return The user fields (UserPropertyField).
   */
  public Vector getUserDefinedFieldList(boolean includeNumbered) {
    Vector fields = new Vector();
    Vector values = object.getFieldValues(USER_FIELD);
    UserFieldType[] numbered = {userField1, userField2, userField3, userField4};

    // Numbered fields come first, only those the card has, listed under the names "1" to "4";
    // every named field follows in card order.
    for (int i = 0; includeNumbered && i < numbered.length; i++) {
      if (object.getFieldValue(numbered[i].property) != null) {
        fields.add(new UserPropertyField(numbered[i].name, getString(numbered[i].property)));
      }
    }

    for (int i = 0; i < values.size(); i++) {
      FieldValue value = (FieldValue)values.elementAt(i);
      // A value with no NAME parameter is listed with a null name.
      fields.add(new UserPropertyField((String)value.getParameters().get("NAME"), getString(value)));
    }

    return fields;
  }

  /** @return The name (changes to it change the card), or null. */
  public NameValue getName() {
    // Also null when N holds a value of a class other than NameValue.
    FieldValue value = object.getFieldValue("N");
    return (value instanceof NameValue) ? (NameValue)value : null;
  }

  public void setName(NameValue name) {
    object.setFieldValue("N", name);
  }

  /** @return The organization (changes to it change the card), or null. */
  public OrganizationValue getOrganization() {
    FieldValue value = object.getFieldValue("ORG");
    return (value instanceof OrganizationValue) ? (OrganizationValue)value : null;
  }

  public void setOrganization(OrganizationValue organization) {
    object.setFieldValue("ORG", organization);
  }

  public String getUID() {
    return getString("UID");
  }

  public void setUID(String value) {
    setString("UID", value);
  }

  /**
   * Read and written through the base's date helpers rather than as text.
   */
  public Calendar getFlagDue() {
    return getDate("X-PELTETIX-FLAGDUE");
  }

  public void setFlagDue(Calendar date) {
    setDate("X-PELTETIX-FLAGDUE", date);
  }

  public String getNickname() {
    return getString("NICKNAME");
  }

  public void setNickname(String value) {
    setString("NICKNAME", value);
  }

  public String getJobTitle() {
    return getString("TITLE");
  }

  public void setJobTitle(String value) {
    setString("TITLE", value);
  }

  public String getRole() {
    return getString("ROLE");
  }

  public void setRole(String value) {
    setString("ROLE", value);
  }

  public String getNotes() {
    return getString("NOTE");
  }

  public void setNotes(String value) {
    setString("NOTE", value);
  }

  public String getGender() {
    return getString("X-PELTETIX-GENDER");
  }

  public void setGender(String value) {
    setString("X-PELTETIX-GENDER", value);
  }

  public String getSpouse() {
    return getString("X-PELTETIX-SPOUSE");
  }

  public void setSpouse(String value) {
    setString("X-PELTETIX-SPOUSE", value);
  }

  public String getChildren() {
    return getString("X-PELTETIX-CHILDREN");
  }

  public void setChildren(String value) {
    setString("X-PELTETIX-CHILDREN", value);
  }

  public String getAssistantName() {
    return getString("X-PELTETIX-ASSISTANTNAME");
  }

  public void setAssistantName(String value) {
    setString("X-PELTETIX-ASSISTANTNAME", value);
  }

  public String getManagerName() {
    return getString("X-PELTETIX-MANAGERNAME");
  }

  public void setManagerName(String value) {
    setString("X-PELTETIX-MANAGERNAME", value);
  }

  public String getCompanies() {
    return getString("X-PELTETIX-COMPANIES");
  }

  public void setCompanies(String value) {
    setString("X-PELTETIX-COMPANIES", value);
  }

  public String getAccount() {
    return getString("X-PELTETIX-ACCOUNT");
  }

  public void setAccount(String value) {
    setString("X-PELTETIX-ACCOUNT", value);
  }

  public String getComputerNetworkName() {
    return getString("X-PELTETIX-COMPUTERNETWORKNAME");
  }

  public void setComputerNetworkName(String value) {
    setString("X-PELTETIX-COMPUTERNETWORKNAME", value);
  }

  public String getCustomerID() {
    return getString("X-PELTETIX-CUSTOMERID");
  }

  public void setCustomerID(String value) {
    setString("X-PELTETIX-CUSTOMERID", value);
  }

  public String getGovernmentIDNumber() {
    return getString("X-PELTETIX-GOVERNMENTIDNUMBER");
  }

  public void setGovernmentIDNumber(String value) {
    setString("X-PELTETIX-GOVERNMENTIDNUMBER", value);
  }

  public String getOrganizationIDNumber() {
    return getString("X-PELTETIX-ORGANIZATIONIDNUMBER");
  }

  public void setOrganizationIDNumber(String value) {
    setString("X-PELTETIX-ORGANIZATIONIDNUMBER", value);
  }

  public String getHobbies() {
    return getString("X-PELTETIX-HOBBIES");
  }

  public void setHobbies(String value) {
    setString("X-PELTETIX-HOBBIES", value);
  }

  public String getLanguage() {
    return getString("X-PELTETIX-LANGUAGE");
  }

  public void setLanguage(String value) {
    setString("X-PELTETIX-LANGUAGE", value);
  }

  public String getReferredBy() {
    return getString("X-PELTETIX-REFERREDBY");
  }

  public void setReferredBy(String value) {
    setString("X-PELTETIX-REFERREDBY", value);
  }

  public String getNetmeetingServerUrl() {
    return getString("X-PELTETIX-NETMEETINGSERVERURL");
  }

  public void setNetmeetingServerUrl(String value) {
    setString("X-PELTETIX-NETMEETINGSERVERURL", value);
  }

  public String getNetmeetingUserID() {
    return getString("X-PELTETIX-NETMEETINGUSERID");
  }

  public void setNetmeetingUserID(String value) {
    setString("X-PELTETIX-NETMEETINGUSERID", value);
  }

  public String getYomiGivenName() {
    return getString("X-PELTETIX-YOMIGIVENNAME");
  }

  public void setYomiGivenName(String value) {
    setString("X-PELTETIX-YOMIGIVENNAME", value);
  }

  public String getYomiFamilyName() {
    return getString("X-PELTETIX-YOMIFAMILYNAME");
  }

  public void setYomiFamilyName(String value) {
    setString("X-PELTETIX-YOMIFAMILYNAME", value);
  }

  public String getYomiOrganizationName() {
    return getString("X-PELTETIX-YOMIORGANIZATIONNAME");
  }

  public void setYomiOrganizationName(String value) {
    setString("X-PELTETIX-YOMIORGANIZATIONNAME", value);
  }

  public String getFlagStatus() {
    return getString("X-PELTETIX-FLAGSTATUS");
  }

  public void setFlagStatus(String value) {
    setString("X-PELTETIX-FLAGSTATUS", value);
  }

  public String getFlagAction() {
    return getString("X-PELTETIX-FLAGACTION");
  }

  public void setFlagAction(String value) {
    setString("X-PELTETIX-FLAGACTION", value);
  }
}
