package com.peltetix.server.connectors.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.ralrarex.logging.Logger;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeTaskItem;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VToDoFieldProxy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Outlook task folder that keeps Outlook task items in step with their vCalendar to-do form.
 */
public class OutlookTaskFolder extends OutlookFolder {
    private static final Logger logger = Logger.getLogger(OutlookTaskFolder.class.getName());

    /**
     * Written from one thread and read from another without locking, so it is volatile.
     */
    private volatile boolean openResponseReceived = false;

    /**
     * SimpleDateFormat is not thread-safe, so callers sharing this static instance must not format
     * from several threads at once. Example output: 20240102T030405Z.
     */
    public static final SimpleDateFormat icalFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");

    static {
        // Set once in the static block so every formatted value is UTC and matches the literal 'Z'
        // suffix in the pattern.
        icalFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Constructor
     *
     * @param mapiFolder     The mapi folder to which this folder is associated.
     * @param displayName    The name of the folder.
     * @param entityGuid     The entity guid.
     * @param dataRepository The data repository.
     */
    protected OutlookTaskFolder(MAPIFolder mapiFolder, String displayName, String entityGuid, OutlookDataRepository dataRepository) {
        // This constructor always uses the tasks item type; the other constructor lets a subclass
        // supply its own type.
        super(mapiFolder, displayName, entityGuid, StoredItemType.tasks, dataRepository);
    }

    /**
     * Constructor
     *
     * @param mapiFolder     The mapi folder to which this folder is associated.
     * @param displayName    The name of the folder.
     * @param entityGuid     The entity guid.
     * @param itemType       The type of items that this folder stores.
     * @param dataRepository The data repository.
     */
    protected OutlookTaskFolder(MAPIFolder mapiFolder, String displayName, String entityGuid, StoredItemType itemType, OutlookDataRepository dataRepository) {
        super(mapiFolder, displayName, entityGuid, itemType, dataRepository);
    }

    /**
     * Updates or creates an item in the folder.
     * If the item already exists, then it will update the item, otherwise, it first creates
     * the item then updates it.
     *
     * @param inRepositoryItem   The repository item object.
     * @param connectorSession The session associated with the current Credentials object.
     * @throws DataRepositoryException
     */
    protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
        try {
            long startTime = System.currentTimeMillis();
            // The cast throws ClassCastException for anything that is not an OutlookTaskItem, and
            // the catch below wraps it as a DataRepositoryException.
            OutlookTaskItem repositoryItem = (OutlookTaskItem) inRepositoryItem;
            _TaskItem taskItem = null;
            MAPIFolder outlookFolder = getOutlookFolder();
            IDispatch taskDispatch = null;
            // A null local guid means the item was never stored in Outlook, so the lookup is
            // skipped and a new item is added.
            if (repositoryItem.getLocalGuid() != null) {
                // If the item exists, then we should be able to find it...
                taskItem = findItem(repositoryItem.getLocalGuid());
            }
            // findItem also returns null when the entry exists but sits in another folder or
            // cannot be confirmed in this one. In that case a new item is created here rather than
            // editing the old one.
            if (taskItem == null) {
                // The item does not exist, so we have to create it now...
                taskDispatch = outlookFolder.getItems().add(new Variant(3));
                // The generic dispatch returned by add is wrapped as a task so the typed setters
                // can be used.
                taskItem = TaskItem.queryInterface(taskDispatch);
            }
            // Now the item exists for sure, so let's update it...
            convertToOutlook(taskItem, repositoryItem);

            // Save the changes just made to the item...
            taskItem.save();

            // Update the local guid in the repository item...
            inRepositoryItem.setLocalGuid(taskItem.getEntryID().getValue());
            // The caller's item and the cast reference are the same object. Copying the guid back
            // keeps both views consistent.
            repositoryItem.setLocalGuid(inRepositoryItem.getLocalGuid());

            // The newly updated item now has a modification time...
            GregorianCalendar modificationDate = new GregorianCalendar();
            // The modification time is read after save(), so it reflects this write. A later
            // change scan then treats the item as unchanged unless Outlook modifies it again.
            modificationDate.setTime(taskItem.getLastModificationTime().toDate());
            repositoryItem.setLastModifiedDate(modificationDate);
            long endTime = System.currentTimeMillis();
            logger.debug("Took: " + (endTime - startTime) + " ms to update the item...");
        } catch (Exception e) {
            // Any failure, including the cast, lookup, conversion or save, is reported with the
            // server guid because the local guid may not exist yet.
            throw new DataRepositoryException("Could not create the " + getItemType().getName() + " object with guid: " + inRepositoryItem.getServerGuid() + " due to an exception.", e);
        }
    }

    /**
     * Deletes an item in this folder.
     *
     * @param localGuid          The local guid of the item to delete.
     * @param connectorSession The session associated with the current Credentials object.
     * @throws DataRepositoryException
     */
    protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException {
        try {
            _TaskItem itemToDelete = findItem(localGuid);
            // Deleting an item that cannot be found in this folder does nothing, so repeated
            // deletes do not fail.
            if (itemToDelete != null) {
                itemToDelete.delete();
            }
        } catch (Exception e) {
            logger.error("An error occurred while trying to remove the object with guid: " + localGuid, e);
            throw new DataRepositoryException("Could not remove the task object with guid: " + localGuid + " due to an exception.", e);
        }
    }

    /**
     * Gets a list of all the items that have changed compared to the stored snapshot.
     *
     * @param connectorSession   The credentials object for an active session.
     * @param createdLocalGuids  A list of objects that were created in the paticular range.
     * @param updatedLocalGuids  A list of objects that have been updated in the paticular range.
     * @param deletedLocalGuids  A list of objects that have been deleted in the paticular range.
     * @param rangeStartDate     The start of the range.
     * @throws DataRepositoryException
     */
    protected void getChangedFolderItems(Map storedItemsSnapshot, ConnectorSession connectorSession, Vector createdLocalGuids, Vector updatedLocalGuids,
                                                   Vector deletedLocalGuids, Calendar rangeStartDate) throws DataRepositoryException {
        try {
            MAPIFolder outlookFolder = getOutlookFolder();
            _Items itemList = outlookFolder.getItems();
            logger.debug("Checking for changed folder items in folder: " + getDisplayName());
            // The count is read again on every pass. The walk uses getFirst and then getNext, so
            // it relies on the list not changing during the loop.
            for (int x = 0; x < (int) itemList.getCount().getValue(); x++) {
                IDispatch tempTask = null;
                if (x == 0) {
                    tempTask = itemList.getFirst();
                } else {
                    tempTask = itemList.getNext();
                }
                // Only entries of this item class are compared. Other entries in the folder are
                // neither reported as created nor removed from the snapshot.
                if (getOutlookItemClass(tempTask) == 48L) {
                    _TaskItem currTask = TaskItem.queryInterface(tempTask);
                    String itemGuid = currTask.getEntryID().getValue();
                    // Removing each matched guid leaves only the stored entries that no longer
                    // exist in Outlook, and the loop below reports those as deleted. The snapshot
                    // map is changed in place.
                    OutlookStoredItem storedItem = (OutlookStoredItem) storedItemsSnapshot.remove(itemGuid);
                    if (storedItem != null) {
                        // The item exists in storage...
                        Calendar objectModificationDate = getOutlookDate(currTask.getLastModificationTime());
                        Calendar storedModificationDate = storedItem.getDateStamp();
                        // Only strictly newer items count as updated. An equal time, or an Outlook
                        // time older than the stored one, is ignored.
                        if (objectModificationDate.after(storedModificationDate)) {
                            // The object is newer than the stored item...
                            if (objectModificationDate.getTime().getTime() > storedModificationDate.getTime().getTime()) {
                                // Use getTime().getTime() for timestamps accurate to the millisecond...
                                logger.debug("Item with local guid: " + itemGuid + " has changed...");
                                logger.debug("Stored date: " + IcalDateFormat.getDate(storedModificationDate, true));
                                logger.debug("Item date: " + IcalDateFormat.getDate(objectModificationDate, true));
                                updatedLocalGuids.add(itemGuid);
                            }
                        }
                    } else {
                        logger.debug("The item with local guid: " + itemGuid + " is new...");
                        // A guid with no snapshot entry is reported as created even if it was seen
                        // earlier under a different stored state.
                        createdLocalGuids.add(itemGuid);
                    }
                }
            }
            // Everything that's left in the snapshot has been delete...
            Iterator keyIter = storedItemsSnapshot.keySet().iterator();
            while (keyIter.hasNext()) {
                String localGuid = (String) keyIter.next();
                deletedLocalGuids.add(localGuid);
            }
        } catch (Exception e) {
            // Partial results may already have been added to the vectors before an exception is
            // wrapped here.
            throw new DataRepositoryException("An error occurred while trying to get the list of updated items.", e);
        }
    }

    /**
     * Creates an item in this folder.
     *
     * @param repositoryItem   The repository item to create.
     * @param connectorSession The session associated with the current Credentials object.
     * @throws DataRepositoryException
     */
    protected void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
        // To create the item on the backend, we use the same function that's used to update the item...
        updateFolderItem(repositoryItem, connectorSession);
    }

    /**
     * Gets an item with the given local guid.
     *
     * @param localGuid          The local guid associated with the item to be fetched from the data repository.
     * @param connectorSession The session associated with the current Credentials object.
     * @return <code>RepositoryItem</code> The object fetched from the data repository. <code>null</code> if the item does not exist.
     * @throws DataRepositoryException If an error occurs while fetching the item.
     */
    protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem) throws DataRepositoryException {
        try {
            OutlookTaskItem retItem = null;
            _TaskItem taskItem = findItem(localGuid);
            if (taskItem != null) {
                // The item was found, so let's convert it...
                retItem = (OutlookTaskItem) storedRepositoryItem;
                if (retItem == null) {
                    retItem = new OutlookTaskItem();
                }
                // Convert the task to it's vcalendar representation...
                convertFromOutlook(retItem, taskItem);
                GregorianCalendar modificationDate = new GregorianCalendar();
                modificationDate.setTime(taskItem.getLastModificationTime().toDate());
                // This overwrites the date set inside convertFromOutlook with a GregorianCalendar
                // in the default time zone.
                retItem.setLastModifiedDate(modificationDate);
            }
            // Returns null when the item is missing or not confirmed to be in this folder.
            return retItem;
        } catch (Exception e) {
            throw new DataRepositoryException("Could not get the " + getItemType().getName() + " object with local guid: " + localGuid + " due to an exception.", e);
        }
    }

    // **-------------------------------**
    // Private locally scoped methods...
    // **-------------------------------**

    /**
     * Converts a task object from Outlook format to a VCalendar representation.
     *
     * @param taskItem    The object in formatted in VCalendar representation.
     * @param outlookTask The outlook task item.
     */
    private void convertFromOutlook(OutlookTaskItem taskItem, _TaskItem outlookTask) {
        VCalendar vcalendar = taskItem.getVCalendar();
        ICalendarFormat icalendarFormat = new ICalendarFormat(encoder, decoder);
        VToDoFieldProxy fieldProxy = new VToDoFieldProxy(vcalendar.getTodo(), icalendarFormat);

        // The shared safe wrapper is pointed at this task to read the body and owner. Rebinding it
        // here means it is not meant to be used for two items at once.
        ISafeTaskItem safeTaskItem = getDataRepository().getSafeTaskItem();
        safeTaskItem.setItem(outlookTask);

        taskItem.setLastModifiedDate(getOutlookDate(outlookTask.getLastModificationTime()));

        OlSensitivity privacyValue = outlookTask.getSensitivity();
        // Any sensitivity other than 0 is treated as private when reading. Writing back uses only
        // 2 or 0, so other levels are lost on a round trip.
        if (privacyValue.getValue() == 0L) {
            taskItem.setPrivateFlag(new Boolean(false));
        } else {
            taskItem.setPrivateFlag(new Boolean(true));
        }

        fieldProxy.setSummary(getOutlookValue(outlookTask.getSubject()));
        fieldProxy.setDescription(getOutlookValue(safeTaskItem.getBody()));
        fieldProxy.setStartDate(getOutlookDate(outlookTask.getStartDate()));
        fieldProxy.setDueDate(getOutlookDate(outlookTask.getDueDate()));
        fieldProxy.setCompletedDate(getOutlookDate(outlookTask.getDateCompleted()));
        fieldProxy.setPercentCompleted(new Integer((int) outlookTask.getPercentComplete().getValue()));
        fieldProxy.setCompleted(outlookTask.getComplete().getBooleanValue());
        fieldProxy.setOrganizer(getOutlookValue(safeTaskItem.getOwner()));
        fieldProxy.setPriority(getOutlookPriority(outlookTask.getImportance()));

        OlTaskStatus taskStatus = outlookTask.getStatus();
        // Status codes map one-to-one to the to-do statuses. Unknown codes fall back to not
        // started, and convertToOutlook uses the same table in reverse.
        if (taskStatus.getValue() == OlTaskStatus.olTaskComplete) {
            fieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_COMPLETED);
        } else if (taskStatus.getValue() == OlTaskStatus.olTaskInProgress) {
            fieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_IN_PROGRESS);
        } else if (taskStatus.getValue() == OlTaskStatus.olTaskDeferred) {
            fieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_DEFERRED);
        } else if (taskStatus.getValue() == OlTaskStatus.olTaskWaiting) {
            fieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_DELEGATED);
        } else {
            fieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_NOT_STARTED);
        }

        fieldProxy.setMileage(getOutlookValue(outlookTask.getMileage()));
        fieldProxy.setBillingInformation(getOutlookValue(outlookTask.getBillingInformation()));
        fieldProxy.setActualWork(getOutlookValue(outlookTask.getActualWork()));
        fieldProxy.setTotalWork(getOutlookValue(outlookTask.getTotalWork()));
        fieldProxy.setCompanies(getOutlookValue(outlookTask.getCompanies()));

        // Non-recurring tasks clear any earlier rule so a reused item does not keep stale
        // recurrence.
        if (outlookTask.getIsRecurring().getBooleanValue() == true) {
            RecurrencePattern recurrencePattern = outlookTask.getRecurrencePattern();
            RecurrenceRule recurrenceRule = new RecurrenceRule();
            updateRecurrenceRule(recurrenceRule, recurrencePattern);
            fieldProxy.setRecurrenceRule(recurrenceRule);
        } else {
            fieldProxy.setRecurrenceRule(null);
        }

        // Without a reminder flag the time is cleared even if Outlook still holds a reminder time
        // value.
        if (outlookTask.getReminderSet().getBooleanValue() == true) {
            Calendar reminderTime = getOutlookDate(outlookTask.getReminderTime());
            fieldProxy.setReminderTime(reminderTime);
        } else {
            fieldProxy.setReminderTime(null);
        }
    }

    /**
     * Converts from a VCalendar representation to a task object on Outlook.
     *
     * @param outlookTask The outlook task item.
     * @param taskItem    The object in formatted in VCalendar representation.
     */
    private void convertToOutlook(_TaskItem outlookTask, OutlookTaskItem taskItem) {
        VCalendar vcalendar = taskItem.getVCalendar();
        ICalendarFormat icalendarFormat = new ICalendarFormat(encoder, decoder);
        VToDoFieldProxy fieldProxy = new VToDoFieldProxy(vcalendar.getTodo(), icalendarFormat);

        outlookTask.setStartDate(getOutlookDate(fieldProxy.getStartDate()));
        outlookTask.setBillingInformation(getOutlookValue(fieldProxy.getBillingInformation()));
        outlookTask.setCompanies(getOutlookValue(fieldProxy.getCompanies()));
        outlookTask.setImportance(getOutlookPriority(fieldProxy.getPriority()));

        // A null private flag is treated as not private.
        if (taskItem.getPrivateFlag() != null && taskItem.getPrivateFlag().booleanValue() == true) {
            outlookTask.setSensitivity(new OlSensitivity(2L));
        } else {
            outlookTask.setSensitivity(new OlSensitivity(0L));
        }

        outlookTask.setMileage(getOutlookValue(fieldProxy.getMileage()));
        outlookTask.setBody(getOutlookValue(fieldProxy.getDescription()));
        outlookTask.setCategories(getOutlookValue(fieldProxy.getCategoriesString(", ")));
        outlookTask.setSubject(getOutlookValue(fieldProxy.getSummary()));
        outlookTask.setActualWork(getOutlookValue(fieldProxy.getActualWork()));

        outlookTask.setComplete(new VariantBool(fieldProxy.getCompleted()));
        outlookTask.setDateCompleted(getOutlookDate(fieldProxy.getCompletedDate()));
        outlookTask.setDueDate(getOutlookDate(fieldProxy.getDueDate()));
        outlookTask.setOwner(getOutlookValue(fieldProxy.getOrganizer()));
        outlookTask.setPercentComplete(getOutlookValue(fieldProxy.getPercentCompleted()));

        Calendar reminderTime = fieldProxy.getReminderTime();
        if (reminderTime != null) {
            outlookTask.setReminderSet(new VariantBool(true));
        } else {
            outlookTask.setReminderSet(new VariantBool(false));
        }
        // Runs in both branches. With no reminder, the converted null date is written after the
        // flag is cleared.
        outlookTask.setReminderTime(getOutlookDate(reminderTime));

        Object taskStatus = fieldProxy.getStatus();
        OlTaskStatus newTaskStatus = null;
        // Compared by reference, so this relies on getStatus returning the same constant instances
        // defined on VToDoFieldProxy. Any other value maps to 0, which is not started.
        if (taskStatus == VToDoFieldProxy.TODO_STATUS_COMPLETED) {
            newTaskStatus = new OlTaskStatus(OlTaskStatus.olTaskComplete);
        } else if (taskStatus == VToDoFieldProxy.TODO_STATUS_IN_PROGRESS) {
            newTaskStatus = new OlTaskStatus(OlTaskStatus.olTaskInProgress);
        } else if (taskStatus == VToDoFieldProxy.TODO_STATUS_DEFERRED) {
            newTaskStatus = new OlTaskStatus(OlTaskStatus.olTaskDeferred);
        } else if (taskStatus == VToDoFieldProxy.TODO_STATUS_DELEGATED) {
            newTaskStatus = new OlTaskStatus(OlTaskStatus.olTaskWaiting);
        } else {
            newTaskStatus = new OlTaskStatus(OlTaskStatus.olTaskNotStarted);
        }
        outlookTask.setStatus(newTaskStatus);

        outlookTask.setTotalWork(getOutlookValue(fieldProxy.getTotalWork()));
        outlookTask.setTeamTask(getOutlookValue(fieldProxy.getTeamTask()));

        RecurrenceRule recurrenceRule = fieldProxy.getRecurrenceRule();
        // With no rule, any existing Outlook recurrence is cleared so the task stops repeating.
        if (recurrenceRule != null) {
            RecurrencePattern recurrencePattern = outlookTask.getRecurrencePattern();
            // The to-do start date anchors the pattern.
            updateRecurrencePattern(recurrencePattern, recurrenceRule, fieldProxy.getStartDate(), null);
        } else {
            outlookTask.clearRecurrencePattern();
        }
    }

    /**
     * Finds an item based on the local guid.
     *
     * @param localGuid The local guid of the item to find.
     * @return <code>_TaskItem</code> An object representing the outlook item.
     *         <code>null</code> if the item was not found.
     */
    private _TaskItem findItem(String localGuid) {
        _TaskItem taskItem = null;
        MAPIFolder outlookFolder = getOutlookFolder();
        long startTime = System.currentTimeMillis();
        // The repository lookup can return an entry from another folder, so the parent check and
        // the folder scan below confirm where it lives.
        IDispatch taskDispatch = getDataRepository().findOutlookItem(localGuid, outlookFolder);
        if (taskDispatch != null) {
            taskItem = TaskItem.queryInterface(taskDispatch);
            IDispatch folderDispatch = taskItem.getParent();
            MAPIFolder itemFolder = MAPIFolderFactory.queryInterface(folderDispatch);
            // Entry ids are compared as strings. An item whose parent is a different folder is
            // treated as absent here.
            if (itemFolder.getEntryID().getValue().equals(outlookFolder.getEntryID().getValue())) {
                _Items folderItems = outlookFolder.getItems();
                String taskSubject = taskItem.getSubject().getValue();
                // A null subject makes the filter "[Subject] = ", which restrict may reject. The
                // catch then falls back to scanning the whole folder.
                if (taskSubject == null) {
                    taskSubject = "";
                } else {
                    // The subject is wrapped in single quotes. A subject that itself contains a
                    // quote can break the filter, which again falls back to the full scan.
                    taskSubject = "'" + taskSubject + "'";
                }
                String queryString = "[Subject] = " + taskSubject + "";
                logger.debug("Query string: " + queryString);
                try {
                    // Restricting by subject only shrinks the list to scan; the entry id match
                    // below is what decides.
                    folderItems = folderItems.restrict(new BStr(queryString));
                    logger.debug("Restricted item count: " + folderItems.getCount().getValue());
                } catch (Exception e) {
                    logger.debug("The restrict failed, reverting to the full list.");
                    // Just in case the restriction fails, we won't return null...
                }
                boolean found = false;
                // Stops at the first entry id match. Every entry in the list is assumed to be a
                // task, because queryInterface is applied without a class check.
                for (long x = 0; found == false && x < folderItems.getCount().getValue(); x++) {
                    IDispatch itemDispatch = null;
                    if (x == 0) {
                        itemDispatch = folderItems.getFirst();
                    } else {
                        itemDispatch = folderItems.getNext();
                    }
                    _TaskItem tempItem = TaskItem.queryInterface(itemDispatch);
                    if (tempItem.getEntryID().getValue().equals(localGuid)) {
                        found = true;
                    }
                }
                if (found == false) {
                    /**
                     * At this stage we have to say it wasn't found,
                     * because we can't be sure that it is the same item.
                     * The most likely reason would be that the deleted items folder is mapped
                     * as part of the main profile... :(
                     */
                    logger.debug("Did not find the item in the folder, must be the Deleted Items problem.");
                    taskItem = null;
                }
            } else {
                // If the item was not found in the requested folder, then it does not exist for transfer
                // in that folder...
                taskItem = null;
            }
        }
        long endTime = System.currentTimeMillis();
        logger.debug("Took: " + (endTime - startTime) + " ms to find the item...");
        return taskItem;
    }
}
