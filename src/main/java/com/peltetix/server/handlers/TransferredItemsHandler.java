/*
 * Applies each TransferredItem child of the request: it resolves the target entity, picks the item
 * type from the first child node, loads any stored item with the same server guid, and checks
 * permission and conflicts before inserting, updating or flagging the row deleted and writing or
 * removing the item xml. Every outcome, exceptions included, becomes a result for that one item,
 * so later items still run. All items share one synch status, loaded before the loop and saved
 * with a new transfer date after it.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.common.CRC;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCFreeBusyType;
import com.peltetix.model.XCPendingSynchItem;
import com.peltetix.model.XCTask;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSynchStatus;
import com.peltetix.security.ItemAction;
import com.peltetix.security.XCAction;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionHandler;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.icalendar.XCalFormat;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * <p>Description: Stores the items a client sends to the server.  Each
 * TransferredItem modifies or deletes one contact, calendar event or task
 * of an entity, after the permission and conflict checks; the item xml is
 * kept in the item xml directory.</p>
 */
public class TransferredItemsHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "TransferredItems";

    private static final Logger logger = Logger.getLogger(TransferredItemsHandler.class.getName());

    private static final String RESULT_TYPE_SUCCESS = "Success";
    private static final String RESULT_TYPE_PERMISSION_DENIED = "PermissionDenied";
    private static final String RESULT_TYPE_DATA_ERROR = "DataError";
    private static final String RESULT_TYPE_NONEXISTENT_ENTITY = "NonexistentEntity";
    private static final String RESULT_TYPE_SYNCH_CONFLICT = "SynchronizationConflict";
    private static final String RESULT_TYPE_OLDER_MODIFICATION_DATE = "OlderModificationDate";
    private static final String RESULT_TYPE_SERVER_ERROR = "ServerError";

    /** The version of the item crc computed by CRC.quick. */
    private static final Long ITEM_CRC_VERSION = new Long(1);

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(NODE_NAME);
    }

    public void processRequestItem(SimpleNode transferredItemsNode) throws XCException, DBException {

        // Loaded once for the whole request; getConflict reads its last synch date, and pending
        // synch rows are deleted under its id.
        XCUserSynchStatus synchStatus = session.getUserSynchStatus(dbConnection);

        Vector itemNodes = new Vector();
        transferredItemsNode.getChildNodeListByName("TransferredItem", itemNodes);

        // Items run in document order, each on its own; an error in one is reported for that item
        // and does not stop the loop.
        for (int x = 0; x < itemNodes.size(); x++) {
            processTransferredItem((SimpleNode) itemNodes.elementAt(x), synchStatus);
        }

        synchStatus.setLastTransferDate(new GregorianCalendar());
        session.updateUserSynchStatus(synchStatus, dbConnection);
    }

    /**
     * Stores or deletes one item and adds its result to the response.
     */
    protected void processTransferredItem(SimpleNode itemNode, XCUserSynchStatus synchStatus) {

        String localGuid = itemNode.getAttributeValue("LocalGuid");
        String serverGuid = itemNode.getAttributeValue("ServerGuid");
        String entityGuid = itemNode.getAttributeValue("EntityGuid");
        // Only an Action of Delete, in any case, deletes; any other value stores the item.
        boolean delete = itemNode.getAttributeValue("Action").equalsIgnoreCase("Delete");

        try {
            XCUser entity = session.getEntityByGuid(entityGuid, dbConnection);
            // An entity object without an id counts as not found.
            if (entity == null || entity.getXCUserID() == null) {
                response.addTransferredItemResult(false, localGuid, serverGuid, entityGuid,
                        RESULT_TYPE_NONEXISTENT_ENTITY, "Could not find the entity with guid: " + entityGuid);
                return;
            }

            Vector contentNodes = new Vector();
            itemNode.getChildNodeList(contentNodes);
            // Only the first child node decides the type; no child or an unknown one gives
            // DataError.
            XCTransferredItem item = (contentNodes.size() == 0) ? null : getItemInstance((SimpleNode) contentNodes.elementAt(0));
            if (item == null) {
                response.addTransferredItemResult(false, localGuid, serverGuid, entityGuid,
                        RESULT_TYPE_DATA_ERROR, "The item must hold an xCard, a vevent or a vtodo.");
                return;
            }
            SimpleNode contentNode = (SimpleNode) contentNodes.elementAt(0);

            if (serverGuid == null || serverGuid.length() == 0) {
                // Without a server guid from the client, the session derives one from the local
                // guid and the entity id.
                serverGuid = session.getServerGuid(localGuid, entity.getXCUserID(), dbConnection);
            }

            // Load the stored item with this guid, if there is one.
            item.setGuid(serverGuid);
            // executeQuery gets the new item with the guid set, and its first result, if any, is
            // taken as the stored item.
            Vector results = dbConnection.executeQuery(item);
            XCTransferredItem storedItem = (results.size() > 0) ? (XCTransferredItem) results.elementAt(0) : null;

            // Without a ModificationTime the server's current time is used; a given one is parsed
            // as an ical date and shifted by the session's client offset.
            GregorianCalendar modificationTime = new GregorianCalendar();
            String modificationString = itemNode.getAttributeValue("ModificationTime");
            if (modificationString.length() > 0) {
                modificationTime = TransactionHandler.getCalendarFromIcalDate(modificationString);
                session.adjustDateForClientOffset(modificationTime);
            }

            // A new item is an Insert and gets its owner entity, company and creator only here, so
            // updates keep the stored ones. For a stored item the loaded object replaces the
            // parsed one, so the changes below land on it, and only then can the action be Delete;
            // a delete of an unknown item is checked as an Insert.
            XCAction action = ItemAction.Edit;
            if (storedItem == null) {
                action = ItemAction.Insert;
                item.setXCUserID(entity.getXCUserID());
                item.setCompanyID(session.getCompany().getXCUserID());
                item.setCreatedByUserID(session.getUserID());
            } else {
                item = storedItem;
                if (delete) {
                    action = ItemAction.Delete;
                }
            }

            // Permission is checked for the item, the chosen action and the item's module type
            // code.
            if (!session.hasPermission(item, action, item.getModuleTypeCode())) {
                response.addTransferredItemResult(false, localGuid, serverGuid, entityGuid,
                        RESULT_TYPE_PERMISSION_DENIED, "This user does not have permission to change this item.");
                return;
            }

            if (storedItem != null) {
                // Conflicts apply only to stored items; the refusal names the user who last
                // changed the item when that user can be loaded.
                String conflict = getConflict(storedItem, modificationTime, synchStatus);
                if (conflict != null) {
                    XCUser lastModifiedBy = session.getEntityByID(storedItem.getLastModifiedByUserID(), dbConnection);
                    response.addTransferredItemResult(false, localGuid, serverGuid, entityGuid, conflict,
                            "The item was changed on the server since this client last synchronized it.",
                            (lastModifiedBy == null) ? null : lastModifiedBy.getUsername());
                    return;
                }
            } else if (delete) {
                // Nothing stored, nothing to delete.
                response.addTransferredItemResult(true, localGuid, serverGuid, entityGuid,
                        RESULT_TYPE_SUCCESS, "The item was not stored on the server.");
                return;
            }

            // A delete only flags the row; both paths stamp the server time, the client's time,
            // and this user and client instance as last modifier.
            item.setDeletedFlag(new Long(delete ? 1 : 0));
            item.setSystemModificationDate(new GregorianCalendar());
            item.setClientModificationDate(modificationTime);
            item.setLastModifiedByUserID(session.getUserID());
            item.setLastModifiedByClientInstanceID(session.getClientInstance() == null ? null
                    : session.getClientInstance().getXCUserClientInstanceID());
            // The repopulate request and web version are cleared on every accepted change.
            item.setRepopulateRequest(null);
            item.setWebVersion(null);

            if (!delete) {
                // Private is true only for the text True in any case; a false value also clears
                // who marked the item private.
                boolean privateItem = itemNode.getAttributeValue("Private").equalsIgnoreCase("True");
                item.setPrivateFlag(new Long(privateItem ? 1 : 0));
                item.setMarkedPrivateByUserID(privateItem ? session.getUserID() : null);
                // The crc covers the content node's xml, not the whole TransferredItem, and is
                // stored with its version.
                item.setItemCrc(new Long(CRC.quick(contentNode.getXmlString())));
                item.setItemCrcVersion(ITEM_CRC_VERSION);
                // Only calendar events get their date and free/busy columns; an event without a
                // start date throws and ends as ServerError.
                if (item instanceof XCCalendarEvent) {
                    setCalendarFields((XCCalendarEvent) item, contentNode);
                }
            }

            if (storedItem == null) {
                dbConnection.executeInsert(item);
            } else {
                dbConnection.executeUpdate(item);
            }

            if (delete) {
                // The xml is written or removed after the row, keyed by the item's id and server
                // guid; the whole TransferredItem node is stored, not only its content.
                TransactionHandler.deleteItemXml(item.getItemID(), serverGuid, serverProperties);
            } else {
                TransactionHandler.storeItemXml(item.getItemID(), serverGuid, itemNode, serverProperties);
            }

            ServerSession.removeItemFromRepopulateLists(item);
            session.preventRepopulateRequest(item);

            // This client must not get its own change back from a pending synch.
            XCPendingSynchItem pendingItems = new XCPendingSynchItem();
            // Deletes only the pending rows for this guid under this client's synch status.
            pendingItems.setGuid(serverGuid);
            pendingItems.setXCUserSynchStatusID(synchStatus.getXCUserSynchStatusID());
            dbConnection.executeDeleteMultiple(pendingItems);

            response.addTransferredItemResult(true, localGuid, serverGuid, entityGuid,
                    RESULT_TYPE_SUCCESS, "The item was stored.");

        } catch (Exception e) {
            // Any exception, database errors included, becomes a ServerError result with its
            // message; serverGuid may already be the one derived from the local guid.
            logger.error("Could not store the transferred item with local guid: " + localGuid, e);
            response.addTransferredItemResult(false, localGuid, serverGuid, entityGuid,
                    RESULT_TYPE_SERVER_ERROR, e.getMessage());
        }
    }

    /**
     * Returns the conflict result type if the client's change must not
     * replace the stored item, or null.  A change older than the stored one
     * is refused; so is a change to an item that another client changed after
     * this client's last synch.
     */
    private String getConflict(XCTransferredItem storedItem, GregorianCalendar modificationTime,
            XCUserSynchStatus synchStatus) throws XCException {

        // A change older than the stored client time is refused: stored 10:05 and incoming 10:00
        // give OlderModificationDate, while equal times pass.
        if (storedItem.getClientModificationDate() != null
                && modificationTime.before(storedItem.getClientModificationDate())) {
            return RESULT_TYPE_OLDER_MODIFICATION_DATE;
        }

        Long clientInstanceID = (session.getClientInstance() == null) ? null
                : session.getClientInstance().getXCUserClientInstanceID();
        // The change counts as this client's own when the same user made the last change and
        // either no client instance was sent or the stored instance id matches.
        boolean changedByThisClient = session.getUserID().equals(storedItem.getLastModifiedByUserID())
                && (clientInstanceID == null || clientInstanceID.equals(storedItem.getLastModifiedByClientInstanceID()));

        // Another client's change after the last synch wins: last synch 09:00 and stored server
        // time 09:30 give SynchronizationConflict. A missing last synch date or stored server time
        // skips this check.
        if (!changedByThisClient && synchStatus.getLastSynchDate() != null
                && storedItem.getSystemModificationDate() != null
                && storedItem.getSystemModificationDate().after(synchStatus.getLastSynchDate())) {
            return RESULT_TYPE_SYNCH_CONFLICT;
        }

        return null;
    }

    /**
     * Returns a new item of the type the content node holds: an xCard is a
     * contact, an iCalendar with a vevent a calendar event and one with a vtodo
     * a task.  Returns null for other content.
     */
    private static XCTransferredItem getItemInstance(SimpleNode contentNode) {
        if (contentNode.getName().equalsIgnoreCase("xCard")) {
            return new XCContact();
        }
        if (contentNode.getName().equalsIgnoreCase("iCalendar")) {
            Vector vcalendars = new Vector();
            contentNode.getChildNodeList(vcalendars);
            Vector objects = new Vector();
            // Only the first child of iCalendar is searched, and the first vevent or vtodo among
            // its children decides; finding neither gives null.
            if (vcalendars.size() > 0) {
                ((SimpleNode) vcalendars.elementAt(0)).getChildNodeList(objects);
            }
            for (int x = 0; x < objects.size(); x++) {
                String name = ((SimpleNode) objects.elementAt(x)).getName();
                if (name.equalsIgnoreCase("vevent")) {
                    return new XCCalendarEvent();
                }
                if (name.equalsIgnoreCase("vtodo")) {
                    return new XCTask();
                }
            }
        }
        return null;
    }

    /**
     * Sets the start, end, recurrence and free/busy columns of the event
     * from its xCal.
     */
    private void setCalendarFields(XCCalendarEvent event, SimpleNode contentNode) throws Exception {
        XmlEncoder encoder = new XmlEncoder();
        // The same XmlEncoder object is handed in as both encoder and decoder.
        XCalFormat xcalFormat = new XCalFormat(encoder, (Decoder) encoder);
        // The content node's xml is parsed again so the event's fields can be read through the
        // proxy.
        VEventFieldProxy fieldProxy = new VEventFieldProxy(
                xcalFormat.parse(new StringBuffer(contentNode.getXmlString())).getEvent(), xcalFormat);

        GregorianCalendar startDate = fieldProxy.getStartDate();
        // A start date is required; this exception is caught by processTransferredItem and
        // reported as ServerError.
        if (startDate == null) {
            throw new XCException("The event has no start date.");
        }
        event.setStartDate(startDate);
        // A missing end date falls back to the start date.
        event.setEndDate(fieldProxy.getEndDate() == null ? startDate : fieldProxy.getEndDate());
        event.setRecurring(new Long(fieldProxy.isRecurring() ? 1 : 0));
        // Recurring events get an end date from their rule, computed from the start; others get
        // null.
        event.setRecurringEndDate(fieldProxy.isRecurring()
                ? fieldProxy.getRecurrenceRule().getRecurringEndDate(startDate) : null);

        // The type is reset, then every free/busy type is matched by name, ignoring case, against
        // the event's availability; if several match the last one wins, and a null availability
        // matches none.
        event.setXCFreeBusyTypeID(null);
        Vector freeBusyTypes = dbConnection.executeQuery(new XCFreeBusyType());
        for (int x = 0; x < freeBusyTypes.size(); x++) {
            XCFreeBusyType freeBusyType = (XCFreeBusyType) freeBusyTypes.elementAt(x);
            if (freeBusyType.getName().equalsIgnoreCase(fieldProxy.getAvailability())) {
                event.setXCFreeBusyTypeID(freeBusyType.getXCFreeBusyTypeID());
            }
        }
    }
}
