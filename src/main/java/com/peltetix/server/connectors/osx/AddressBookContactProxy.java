/*
 * Holds one person record of the system address book as a guid plus a map of named string
 * properties, exchanged with the native library through the private native methods. createItem or
 * setItem first forgets the previous record and then selects a new one. The named getters and
 * setters only read and change the map; nothing reaches the native side until save,
 * createCopyOfItem or removeFromGroup runs. getDateStamp turns the stored "Modification" value
 * into a calendar.
 */
package com.peltetix.server.connectors.osx;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A proxy of one Address Book person (the natives are in the xcosxconnector library). A record
 * is selected with setItem or createItem; its properties are read and written through the
 * getters and setters and stored with save; cleanup forgets the record.
 */
public class AddressBookContactProxy {

    /** The guid of the selected record, or null. */
    private String guid = null;

    /** The properties of the selected record by name; "Modification" holds its modification time. */
    private Map properties = new HashMap();

    public AddressBookContactProxy() {
    }

    /**
     * Creates a new person in the group and selects it.
     * @return true if the person was created.
     */
    public boolean createItem(String inGroupGuid) {
        // Clearing first means a failed creation leaves nothing selected and a new person starts
        // with no properties.
        cleanup();
        guid = createRecord(inGroupGuid);
        // createRecord returns null when it cannot create the person, so false also means no
        // record is selected.
        return guid != null;
    }

    /**
     * Selects the person of the group with the guid.
     * @param inReadValues true to read the person's properties, false to replace them on save.
     * @return true if the group holds the person.
     */
    public boolean setItem(String inGuid, String inGroupGuid, boolean inReadValues) {
        // The previous record is forgotten even when the lookup below fails, so a false result
        // leaves guid null.
        cleanup();
        // The map is passed in for loadRecord to fill when inReadValues is true; with false the
        // map starts empty, so only the properties set afterwards are handed to save.
        if (!loadRecord(inGuid, inGroupGuid, inReadValues, properties))
            return false;
        // The guid is kept only once the group is known to hold the person.
        guid = inGuid;
        return true;
    }

    public void save() {
        // Hands the whole map, including any property set to null, to the native side for the
        // selected guid.
        saveRecord(guid, properties);
    }

    public void cleanup() {
        // Called by createItem and setItem so that the values of one person never carry over to
        // the next.
        guid = null;
        properties.clear();
    }

    /**
     * Copies the selected person into a new person of the group, and selects the copy.
     */
    public void createCopyOfItem(String inGroupGuid) {
        // Unlike createItem this keeps the map, so the new person receives the current properties,
        // loaded or set, and becomes the selected record; unsaved changes go to the copy, not to
        // the original.
        guid = createRecord(inGroupGuid);
        saveRecord(guid, properties);
    }

    public void removeFromGroup(String inGroupGuid) {
        // Acts on the selected guid; the proxy's guid and map stay as they are afterwards.
        removeRecordFromGroup(guid, inGroupGuid);
    }

    public String getGuid() {
        return guid;
    }

    /**
     * @return the modification time of the person (seconds after OSXContactFolder.absoluteTimeCalendar).
     */
    public Calendar getDateStamp() {
        // A missing "Modification" property makes parseLong throw NumberFormatException, so the
        // person must have been loaded with its values first.
        long absoluteTime = Long.parseLong((String)properties.get("Modification"));
        GregorianCalendar dateStamp = new GregorianCalendar();
        // Starts from OSXContactFolder's base calendar and counts forward from it.
        dateStamp.setTime(OSXContactFolder.absoluteTimeCalendar.getTime());
        // The seconds are added as whole minutes and the remainder; for example "3725" gives 62
        // minutes and 5 seconds after the base time.
        dateStamp.add(GregorianCalendar.MINUTE, (int)absoluteTime / 60);
        dateStamp.add(GregorianCalendar.SECOND, (int)absoluteTime % 60);
        return dateStamp;
    }

    /**
     * Fills the vectors with the names and guids of the groups that hold the selected person.
     */
    public void getParentGroups(Vector outGroupNames, Vector outGroupGuids) {
        // Both vectors are filled by one native lookup for the selected guid and are not cleared
        // here first.
        getRecordGroups(guid, outGroupNames, outGroupGuids);
    }

    private String getValue(String inName) {
        // Returns null for a property that was neither loaded nor set.
        return (String)properties.get(inName);
    }

    private void setValue(String inName, String inValue) {
        // Only changes the map; the stored person changes when save runs.
        properties.put(inName, inValue);
    }

    /**
     * Each accessor below reads or writes one map entry under the name shown, so these names are
     * the keys in the map handed to the native methods.
     */
    public String getFirstName() { return getValue("FirstName"); }
    public void setFirstName(String inValue) { setValue("FirstName", inValue); }
    public String getMiddleName() { return getValue("MiddleName"); }
    public void setMiddleName(String inValue) { setValue("MiddleName", inValue); }
    public String getLastName() { return getValue("LastName"); }
    public void setLastName(String inValue) { setValue("LastName", inValue); }
    public String getPrefix() { return getValue("Prefix"); }
    public void setPrefix(String inValue) { setValue("Prefix", inValue); }
    public String getSuffix() { return getValue("Suffix"); }
    public void setSuffix(String inValue) { setValue("Suffix", inValue); }
    public String getNickname() { return getValue("Nickname"); }
    public void setNickname(String inValue) { setValue("Nickname", inValue); }
    public String getJobTitle() { return getValue("JobTitle"); }
    public void setJobTitle(String inValue) { setValue("JobTitle", inValue); }
    public String getDepartment() { return getValue("Department"); }
    public void setDepartment(String inValue) { setValue("Department", inValue); }
    public String getOrganization() { return getValue("Organization"); }
    public void setOrganization(String inValue) { setValue("Organization", inValue); }
    public String getNotes() { return getValue("Notes"); }
    public void setNotes(String inValue) { setValue("Notes", inValue); }
    public String getHomepage() { return getValue("Homepage"); }
    public void setHomepage(String inValue) { setValue("Homepage", inValue); }
    public String getHomeEmail() { return getValue("HomeEmail"); }
    public void setHomeEmail(String inValue) { setValue("HomeEmail", inValue); }
    public String getWorkEmail() { return getValue("WorkEmail"); }
    public void setWorkEmail(String inValue) { setValue("WorkEmail", inValue); }
    public String getOtherEmail() { return getValue("OtherEmail"); }
    public void setOtherEmail(String inValue) { setValue("OtherEmail", inValue); }
    public String getHomePhone() { return getValue("HomePhone"); }
    public void setHomePhone(String inValue) { setValue("HomePhone", inValue); }
    public String getHomePhone2() { return getValue("HomePhone2"); }
    public void setHomePhone2(String inValue) { setValue("HomePhone2", inValue); }
    public String getWorkPhone() { return getValue("WorkPhone"); }
    public void setWorkPhone(String inValue) { setValue("WorkPhone", inValue); }
    public String getWorkPhone2() { return getValue("WorkPhone2"); }
    public void setWorkPhone2(String inValue) { setValue("WorkPhone2", inValue); }
    public String getMobilePhone() { return getValue("MobilePhone"); }
    public void setMobilePhone(String inValue) { setValue("MobilePhone", inValue); }
    public String getMainPhone() { return getValue("MainPhone"); }
    public void setMainPhone(String inValue) { setValue("MainPhone", inValue); }
    public String getPagerPhone() { return getValue("PagerPhone"); }
    public void setPagerPhone(String inValue) { setValue("PagerPhone", inValue); }
    public String getHomeFax() { return getValue("HomeFax"); }
    public void setHomeFax(String inValue) { setValue("HomeFax", inValue); }
    public String getWorkFax() { return getValue("WorkFax"); }
    public void setWorkFax(String inValue) { setValue("WorkFax", inValue); }
    public String getHomeAddressStreet() { return getValue("HomeAddressStreet"); }
    public void setHomeAddressStreet(String inValue) { setValue("HomeAddressStreet", inValue); }
    public String getHomeAddressCity() { return getValue("HomeAddressCity"); }
    public void setHomeAddressCity(String inValue) { setValue("HomeAddressCity", inValue); }
    public String getHomeAddressState() { return getValue("HomeAddressState"); }
    public void setHomeAddressState(String inValue) { setValue("HomeAddressState", inValue); }
    public String getHomeAddressPostalCode() { return getValue("HomeAddressPostalCode"); }
    public void setHomeAddressPostalCode(String inValue) { setValue("HomeAddressPostalCode", inValue); }
    public String getHomeAddressCountry() { return getValue("HomeAddressCountry"); }
    public void setHomeAddressCountry(String inValue) { setValue("HomeAddressCountry", inValue); }
    public String getWorkAddressStreet() { return getValue("WorkAddressStreet"); }
    public void setWorkAddressStreet(String inValue) { setValue("WorkAddressStreet", inValue); }
    public String getWorkAddressCity() { return getValue("WorkAddressCity"); }
    public void setWorkAddressCity(String inValue) { setValue("WorkAddressCity", inValue); }
    public String getWorkAddressState() { return getValue("WorkAddressState"); }
    public void setWorkAddressState(String inValue) { setValue("WorkAddressState", inValue); }
    public String getWorkAddressPostalCode() { return getValue("WorkAddressPostalCode"); }
    public void setWorkAddressPostalCode(String inValue) { setValue("WorkAddressPostalCode", inValue); }
    public String getWorkAddressCountry() { return getValue("WorkAddressCountry"); }
    public void setWorkAddressCountry(String inValue) { setValue("WorkAddressCountry", inValue); }
    public String getAIMHome() { return getValue("AIMHome"); }
    public void setAIMHome(String inValue) { setValue("AIMHome", inValue); }
    public String getAIMWork() { return getValue("AIMWork"); }
    public void setAIMWork(String inValue) { setValue("AIMWork", inValue); }
    public String getICQHome() { return getValue("ICQHome"); }
    public void setICQHome(String inValue) { setValue("ICQHome", inValue); }
    public String getICQWork() { return getValue("ICQWork"); }
    public void setICQWork(String inValue) { setValue("ICQWork", inValue); }
    public String getJabberHome() { return getValue("JabberHome"); }
    public void setJabberHome(String inValue) { setValue("JabberHome", inValue); }
    public String getJabberWork() { return getValue("JabberWork"); }
    public void setJabberWork(String inValue) { setValue("JabberWork", inValue); }
    public String getMSNHome() { return getValue("MSNHome"); }
    public void setMSNHome(String inValue) { setValue("MSNHome", inValue); }
    public String getMSNWork() { return getValue("MSNWork"); }
    public void setMSNWork(String inValue) { setValue("MSNWork", inValue); }
    public String getYahooHome() { return getValue("YahooHome"); }
    public void setYahooHome(String inValue) { setValue("YahooHome", inValue); }
    public String getYahooWork() { return getValue("YahooWork"); }
    public void setYahooWork(String inValue) { setValue("YahooWork", inValue); }

    // -------------------------------------------------------------------------
    //	Native Methods
    // -------------------------------------------------------------------------

    /** @return the guid of a new person in the group, or null. */
    private native String createRecord(String inGroupGuid);
    /** @return true if the group holds the person; fills the properties when asked to. */
    private native boolean loadRecord(String inGuid, String inGroupGuid, boolean inReadValues, Map outProperties);
    /** Stores the properties of the person and sets its modification time. */
    private native void saveRecord(String inGuid, Map inProperties);
    private native void getRecordGroups(String inGuid, Vector outGroupNames, Vector outGroupGuids);
    private native void removeRecordFromGroup(String inGuid, String inGroupGuid);
}
