/*
 * Holds one Evolution item's data during synchronization: guids, action type, modification date,
 * privacy flag, folder, summary, XML and text forms, and a CRC. The static factories create the
 * calendar, task or contact subclass around the parsed VCalendar or VCard. They then fill in the
 * local guid, modification date and privacy flag through setValues; contacts always get false. The
 * type checks compare the StoredItemType given at construction, and getNewInstance creates an
 * empty object of the runtime class by reflection.
 */
package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.vcard.VCard;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the fields of one synchronized Evolution item and the CRC of its Evolution text.
 */
public class EvolutionBaseItem implements RepositoryItem, SynchableItem
{
    private String actionType = null;
    private Boolean privateFlag = null;
    private String itemXml = null;
    private String itemString = null;
    private String serverGuid = null;
    private String localGuid = null;
    private Calendar lastModifiedDate = null;
    private ItemFolder folder = null;
    /**
     * Fixed at construction and used only by the isCalendarItem, isContactItem and isTaskItem
     * checks.
     */
    private StoredItemType itemType = null;
    private String itemSummary = null;
    private String entityGuid = null;
    /**
     * Stays 0 until a caller stores a CRC; nothing here computes it.
     */
    private int itemCRC = 0;

    public EvolutionBaseItem( StoredItemType inType )
    {
        itemType = inType;
    }

    public static EvolutionBaseItem getCalendarRepositoryItem( String localGuid, VCalendar inCalendar, GregorianCalendar lastModified, boolean privateFlag )
    {
        // The subclass constructors take the parsed calendar or card. The remaining fields (server
        // guid, entity guid, action type, folder, summary) stay null until set separately.
        return setValues( new EvolutionCalendarItem( inCalendar ), localGuid, lastModified, privateFlag );
    }

    public static EvolutionBaseItem getTaskRepositoryItem( String localGuid, VCalendar inCalendar, GregorianCalendar lastModified, boolean privateFlag )
    {
        return setValues( new EvolutionTaskItem( inCalendar ), localGuid, lastModified, privateFlag );
    }

    public static EvolutionBaseItem getContactRepositoryItem( String localGuid, VCard inCard, GregorianCalendar lastModified )
    {
        return setValues( new EvolutionContactItem( inCard ), localGuid, lastModified, false );
    }

    private static EvolutionBaseItem setValues( EvolutionBaseItem dataItem, String localGuid, GregorianCalendar lastModified, boolean privateFlag )
    {
        dataItem.setLocalGuid( localGuid );
        dataItem.setLastModifiedDate( lastModified );
        // Boxed so the flag always holds Boolean.TRUE or Boolean.FALSE after a factory call, never
        // null.
        dataItem.setPrivateFlag( Boolean.valueOf( privateFlag ) );
        return dataItem;
    }

    public int getItemCRC() { return itemCRC; }
    public void setItemCRC( int inValue ) { itemCRC = inValue; }

    public String getActionType() { return actionType; }
    public void setActionType( String inValue ) { actionType = inValue; }
    public String getEntityGuid() { return entityGuid; }
    public void setEntityGuid( String inValue ) { entityGuid = inValue; }
    public String getLocalGuid() { return localGuid; }
    public void setLocalGuid( String inValue ) { localGuid = inValue; }
    public String getServerGuid() { return serverGuid; }
    public void setServerGuid( String inValue ) { serverGuid = inValue; }
    public String getItemXml() { return itemXml; }
    public void setItemXml( String inValue ) { itemXml = inValue; }
    public String getItemString() { return itemString; }
    public void setItemString( String inValue ) { itemString = inValue; }
    public Calendar getLastModifiedDate() { return lastModifiedDate; }
    public void setLastModifiedDate( Calendar inValue ) { lastModifiedDate = inValue; }
    public Boolean getPrivateFlag() { return privateFlag; }
    public void setPrivateFlag( Boolean inValue ) { privateFlag = inValue; }
    public String getSummary() { return itemSummary; }
    public void setSummary( String inValue ) { itemSummary = inValue; }
    public ItemFolder getFolder() { return folder; }
    public void setFolder( ItemFolder inFolder ) { folder = inFolder; }

    public boolean isCalendarItem() { return itemType == StoredItemType.calendar; }
    public boolean isContactItem() { return itemType == StoredItemType.contacts; }
    public boolean isTaskItem() { return itemType == StoredItemType.tasks; }
    /**
     * The base item never reports a distribution list and returns no members; any group handling
     * has to come from an overriding subclass.
     */
    public boolean isDistributionList() { return false; }
    public Vector getDistributionListMembers() { return null; }

    public SynchableItem getNewInstance()
    {
        try
        {
            // Uses the runtime class's no-argument constructor, so the new object carries none of
            // this item's fields. A class without an accessible one, such as this class with only
            // its type-taking constructor, makes newInstance throw, and the catch turns that into
            // null.
            return ( SynchableItem )getClass().newInstance();
        }
        catch( Exception e )
        {
            return null;
        }
    }
}
