/*
 * Imitates a running Outlook's Application object for the connector: a default store holding the
 * default folders, PST stores opened by path, folder trees, items kept as property bags with
 * generated entry IDs, Restrict filtering, recurring series with stored exceptions, and user
 * properties. All of it lives in memory. The outer instance hands out every entry ID from one
 * counter and holds the namespace and the PST map, which the nested folders, items and patterns
 * reach through it.
 */
package standin.outlook;

import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.outlook.Exceptions;
import com.peltetix.server.connectors.outlook.generated.outlook.InterfaceException;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperty;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook._DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Folders;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a running Microsoft Outlook 2003 (the Application object and its MAPI namespace):
 * in-memory PST stores with the default folders, folders, items as property bags, Restrict,
 * recurrence with exceptions, and user properties, as the Outlook connector calls them.
 */
public class Outlook extends MapiObject {
    /** Item class (OlObjectClass) of each Items.Add type (OlItemType) 0 mail, 1 appointment, 2 contact, 3 task, 7 list. */
    static final int[] CLASS_OF_TYPE = {43, 26, 40, 48, -1, -1, -1, 69};
    private static final String[][] DEFAULT_FOLDERS = {
        {"Deleted Items", "3", "0"}, {"Inbox", "6", "0"}, {"Outbox", "4", "0"}, {"Sent Items", "5", "0"},
        {"Calendar", "9", "1"}, {"Contacts", "10", "2"}, {"Drafts", "16", "0"}, {"Tasks", "13", "3"}};

    private final NameSpace namespace = new NameSpace();
    /** The PST "files", by path; they outlive their removal from the profile. */
    private final Map<String, Folder> pstFiles = new HashMap<String, Folder>();
    private int nextId = 1;

    public Outlook() {
        super(_Application.INTERFACE_IDENTIFIER);
        Folder store = newStore("Personal Folders");
        for (String[] folder : DEFAULT_FOLDERS) {
            store.addFolder(folder[0], Integer.parseInt(folder[2])).props.put("DefaultFolder", Long.valueOf(folder[1]));
        }
        namespace.stores.add(store);
    }

    String newId(String prefix) {
        return String.format("%s%08X", prefix, nextId++);
    }

    private Folder newStore(String name) {
        Folder root = new Folder(null, name, 0);
        root.storeId = newId("0000000038A1BB1005E5101AA1BB08002B2A56C2");
        root.entryId = newId("00000000" + root.storeId.substring(40));
        return root;
    }

    /**
     * The type argument is ignored, and the one namespace is returned for any string; Outlook
     * accepts only "MAPI".
     */
    public NameSpace getNamespace(String type) {
        return namespace;
    }

    /** A new item, saved into the default folder of its kind. */
    public Item createItem(long type) {
        int[] defaults = {16, 9, 10, 13};
        return new Item(namespace.getDefaultFolder(type < defaults.length ? defaults[(int) type] : 10), CLASS_OF_TYPE[(int) type]);
    }

    /** The MAPI namespace: the profile's stores. */
    public class NameSpace extends MapiObject {
        final List<Folder> stores = new ArrayList<Folder>();

        NameSpace() {
            super(_NameSpace.INTERFACE_IDENTIFIER);
        }

        /**
         * All four arguments are ignored and no profile is opened; only the LoggedOn flag is set,
         * whereas Outlook's Logon opens a session on the named profile.
         */
        public void logon(Object profile, Object password, Object showDialog, Object newSession) {
            props.put("LoggedOn", Boolean.TRUE);
        }

        public void logoff() {
            props.put("LoggedOn", Boolean.FALSE);
        }

        public Folders getFolders() {
            return new Folders(stores, null);
        }

        public Folder getDefaultFolder(long folderType) {
            for (Folder folder : stores.get(0).children) {
                if (Long.valueOf(folderType).equals(folder.props.get("DefaultFolder"))) {
                    return folder;
                }
            }
            throw new ComException(MAPI_E_NOT_FOUND, "No default folder " + folderType);
        }

        public Folder getFolderFromID(String entryId, Object storeId) {
            for (Folder store : stores) {
                Folder found = store.find(entryId);
                if (found != null && (storeId == null || store.storeId.equals(storeId))) {
                    return found;
                }
            }
            throw new ComException(FOLDER_NOT_FOUND, "The operation failed. An object could not be found.");
        }

        public Item getItemFromID(String entryId, Object storeId) {
            for (Folder store : stores) {
                Item found = storeId == null || store.storeId.equals(storeId) ? store.findItem(entryId) : null;
                if (found != null) {
                    return found;
                }
            }
            throw new ComException(MAPI_E_NOT_FOUND, "The operation failed. An object could not be found.");
        }

        /** Opens (creating when new) the PST file at the path, a store with a Deleted Items folder. */
        public void addStore(String path) {
            Folder store = pstFiles.get(path.toLowerCase());
            if (store == null) {
                store = newStore("Personal Folders");
                store.addFolder("Deleted Items", 0);
                pstFiles.put(path.toLowerCase(), store);
            }
            if (!stores.contains(store)) {
                stores.add(store);
            }
        }

        public void removeStore(Folder root) {
            if (root == stores.get(0) || !stores.remove(root)) {
                throw new ComException(E_INVALIDARG, "Cannot remove the store " + root.get("Name"));
            }
        }

        public Recipient createRecipient(String name) {
            return new Recipient(name);
        }
    }

    /** The stores mounted in the profile; the first is the default store. */
    public List<Folder> getStores() {
        return namespace.stores;
    }

    /** A MAPI folder (a store's root folder too); items and sub-folders. */
    public class Folder extends MapiObject {
        Folder parent;
        String storeId;
        String entryId;
        final int defaultItemType;
        final List<Folder> children = new ArrayList<Folder>();
        final List<Item> items = new ArrayList<Item>();

        Folder(Folder parent, String name, int defaultItemType) {
            super(MAPIFolder.INTERFACE_IDENTIFIER);
            this.parent = parent;
            this.defaultItemType = defaultItemType;
            props.put("Name", name);
            if (parent != null) {
                storeId = parent.storeId;
                entryId = newId("00000000" + storeId.substring(40));
            }
        }

        Folder addFolder(String name, int itemType) {
            Folder folder = new Folder(this, name, itemType);
            children.add(folder);
            return folder;
        }

        public String getEntryID() {
            return entryId;
        }

        public String getStoreID() {
            return storeId;
        }

        public long getDefaultItemType() {
            return defaultItemType;
        }

        /** The parent folder; a store's root folder answers the namespace, as in Outlook. */
        public MapiObject getParent() {
            return parent == null ? namespace : parent;
        }

        public Folders getFolders() {
            return new Folders(children, this);
        }

        public Items getItems() {
            return new Items(this, items);
        }

        /** Moves the folder into its store's Deleted Items (removes it when already there). */
        public void delete() {
            parent.children.remove(this);
            Folder deletedItems = store().child("Deleted Items");
            if (deletedItems != null && !isIn(deletedItems)) {
                parent = deletedItems;
                deletedItems.children.add(this);
            }
        }

        Folder store() {
            return parent == null ? this : parent.store();
        }

        Folder child(String name) {
            for (Folder folder : children) {
                if (name.equals(folder.get("Name"))) {
                    return folder;
                }
            }
            return null;
        }

        boolean isIn(Folder ancestor) {
            return this == ancestor || parent != null && parent.isIn(ancestor);
        }

        Folder find(String id) {
            if (id.equals(entryId)) {
                return this;
            }
            for (Folder folder : children) {
                Folder found = folder.find(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        Item findItem(String id) {
            for (Item item : items) {
                if (id.equals(item.entryId)) {
                    return item;
                }
            }
            for (Folder folder : children) {
                Item found = folder.findItem(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        public List<Item> getItemList() {
            return items;
        }
    }

    /** A collection with Outlook's 1-based Item and its GetFirst / GetNext cursor. */
    public static class Collection<T> extends MapiObject {
        final List<T> list;
        private int cursor = -1;

        Collection(List<T> list, String iid) {
            super(iid);
            this.list = list;
        }

        public long getCount() {
            return list.size();
        }

        public T item(Object index) {
            if (index instanceof Number && ((Number) index).intValue() >= 1 && ((Number) index).intValue() <= list.size()) {
                return list.get(((Number) index).intValue() - 1);
            }
            for (T element : list) {
                if (index != null && index.equals(((MapiObject) element).get("Name"))) {
                    return element;
                }
            }
            throw new ComException(MAPI_E_NOT_FOUND, "Array index out of bounds: " + index);
        }

        public T getFirst() {
            cursor = 0;
            return at();
        }

        public T getNext() {
            cursor++;
            return at();
        }

        private T at() {
            return cursor >= 0 && cursor < list.size() ? list.get(cursor) : null;
        }
    }

    public class Folders extends Collection<Folder> {
        private final Folder owner;

        Folders(List<Folder> list, Folder owner) {
            super(list, _Folders.INTERFACE_IDENTIFIER);
            this.owner = owner;
        }

        /** A new sub-folder; type is an OlDefaultFolders code (9 calendar, 10 contacts, 13 tasks). */
        public Folder add(String name, Object type) {
            if (owner == null || owner.child(name) != null) {
                throw new ComException(E_FAIL, "Cannot create the folder " + name);
            }
            // Without a numeric type this stub makes a mail folder (code 6, the Inbox code),
            // whereas Outlook gives a new folder its parent folder's type.
            long code = type instanceof Number ? ((Number) type).longValue() : 6;
            return owner.addFolder(name, code == 9 ? 1 : code == 10 ? 2 : code == 13 ? 3 : 0);
        }
    }

    public class Items extends Collection<Item> {
        private final Folder folder;

        Items(Folder folder, List<Item> list) {
            super(list, _Items.INTERFACE_IDENTIFIER);
            this.folder = folder;
        }

        /** A new, unsaved item of an OlItemType (Save puts it into the folder). */
        public Item add(Object type) {
            int itemType = type instanceof Number ? ((Number) type).intValue() : folder.defaultItemType;
            return new Item(folder, CLASS_OF_TYPE[itemType]);
        }

        /**
         * The items matching a filter of "[Property] op 'value'" conditions joined by "And"
         * (op =, <>, <, >, <=, >=; dates as M/d/yyyy h:mm AM).
         */
        public Items restrict(String filter) {
            // Only And-joined comparisons of a bracketed property with a quoted value are parsed,
            // and they are compared as text ignoring case, or as US dates. Outlook's Restrict also
            // takes Or, Not and parentheses, which throw E_INVALIDARG here.
            Matcher condition = Pattern.compile("\\s*\\[(\\w+)\\]\\s*(=|<>|<=|>=|<|>)\\s*'([^']*)'\\s*(?:And\\b|$)",
                Pattern.CASE_INSENSITIVE).matcher(filter);
            List<String[]> conditions = new ArrayList<String[]>();
            int end = 0;
            while (condition.find() && condition.start() == end) {
                conditions.add(new String[] {condition.group(1), condition.group(2), condition.group(3)});
                end = condition.end();
            }
            if (conditions.isEmpty() || end != filter.length()) {
                throw new ComException(E_INVALIDARG, "Cannot parse condition. Error at \"" + filter.substring(end) + "\".");
            }
            List<Item> found = new ArrayList<Item>();
            for (Item item : list) {
                boolean matches = true;
                for (String[] c : conditions) {
                    matches &= compare(item.get(c[0]), c[2], c[1]);
                }
                if (matches) {
                    found.add(item);
                }
            }
            return new Items(folder, found);
        }

        private boolean compare(Object value, String text, String op) {
            int order;
            if (value instanceof Date) {
                try {
                    order = ((Date) value).compareTo(new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US).parse(text));
                } catch (ParseException e) {
                    throw new ComException(E_INVALIDARG, "Cannot parse date " + text);
                }
            } else {
                order = String.valueOf(value == null ? "" : value).compareToIgnoreCase(text);
            }
            return op.equals("=") ? order == 0 : op.equals("<>") ? order != 0 : op.equals("<") ? order < 0
                : op.equals(">") ? order > 0 : op.equals("<=") ? order <= 0 : order >= 0;
        }
    }

    /** An Outlook item (mail, appointment, contact, task, distribution list) as a property bag. */
    public class Item extends MapiObject {
        Folder folder;
        String entryId;
        Recurrence pattern;
        UserProps userProperties;
        /** Distribution list members: {name, address, entry ID}. */
        public final List<String[]> members = new ArrayList<String[]>();
        /** Set on an occurrence of a recurring appointment. */
        Item master;

        Item(Folder folder, int itemClass) {
            super(iidOf(itemClass));
            this.folder = folder;
            props.put("Class", Long.valueOf(itemClass));
            props.put("Importance", Long.valueOf(OlImportance.olImportanceNormal));
            props.put("BusyStatus", Long.valueOf(itemClass == 26 ? 2 : 0));
        }

        public String getEntryID() {
            return entryId;
        }

        public Folder getParent() {
            return folder;
        }

        /** Stores the item: it gets its entry ID on the first save; LastModificationTime is stamped. */
        public void save() {
            Date now = new Date(System.currentTimeMillis() / 1000 * 1000);
            if (master != null) {
                master.pattern.exceptions.put(props.get("OriginalDate"), this);
                master.props.put("LastModificationTime", now);
                return;
            }
            if (entryId == null) {
                entryId = newId("00000000" + folder.storeId.substring(40) + "07000000");
                props.put("CreationTime", now);
                folder.items.add(this);
            }
            props.put("LastModificationTime", now);
        }

        /** Moves the item into its store's Deleted Items (removes it when already there). */
        public void delete() {
            if (master != null) {
                props.put("Deleted", Boolean.TRUE);
                master.pattern.exceptions.put(props.get("OriginalDate"), this);
                return;
            }
            folder.items.remove(this);
            Folder deletedItems = folder.store().child("Deleted Items");
            if (deletedItems != null && folder != deletedItems) {
                folder = deletedItems;
                deletedItems.items.add(this);
            }
        }

        public Object get(String name) {
            long itemClass = (Long) props.get("Class");
            if (name.equals("Subject") && itemClass == 69) {
                return props.get("DLName");
            } else if ((name.equals("Subject") || name.equals("FullName")) && itemClass == 40 && props.get("FullName") == null) {
                return join(" ", "FirstName", "MiddleName", "LastName", "Suffix");
            } else if (name.matches("(Home|Business|Other)Address")) {
                String line = joinValues("  ", join(", ", name + "City", name + "State"), props.get(name + "PostalCode"));
                return joinValues("\r\n", props.get(name + "Street"), line, props.get(name + "Country"));
            } else if (name.equals("IsRecurring")) {
                return Boolean.valueOf(pattern != null);
            }
            return super.get(name);
        }

        private String join(String separator, String... names) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = names[i] == null ? null : props.get(names[i]);
            }
            return joinValues(separator, values);
        }

        private String joinValues(String separator, Object... values) {
            StringBuilder text = new StringBuilder();
            for (Object value : values) {
                if (value != null && value.toString().length() > 0) {
                    text.append(text.length() > 0 ? separator : "").append(value);
                }
            }
            return text.length() == 0 ? null : text.toString();
        }

        public UserProps getUserProperties() {
            if (userProperties == null) {
                userProperties = new UserProps();
            }
            return userProperties;
        }

        /** The recurrence pattern; asking for it makes the appointment or task recurring. */
        public Recurrence getRecurrencePattern() {
            if (pattern == null) {
                pattern = new Recurrence(this);
            }
            return pattern;
        }

        public void clearRecurrencePattern() {
            pattern = null;
        }
    }

    private static String iidOf(int itemClass) {
        return itemClass == 26 ? _AppointmentItem.INTERFACE_IDENTIFIER : itemClass == 40 ? _ContactItem.INTERFACE_IDENTIFIER
            : itemClass == 48 ? _TaskItem.INTERFACE_IDENTIFIER : itemClass == 69 ? _DistListItem.INTERFACE_IDENTIFIER
            : _MailItem.INTERFACE_IDENTIFIER;
    }

    /** A recurrence pattern (OlRecurrenceType 0 daily, 1 weekly, 2 monthly, 3 month-nth, 5 yearly, 6 year-nth). */
    public class Recurrence extends MapiObject {
        final Item master;
        final Map<Object, Item> exceptions = new java.util.LinkedHashMap<Object, Item>();

        Recurrence(Item master) {
            super(RecurrencePattern.INTERFACE_IDENTIFIER);
            this.master = master;
            props.put("Interval", Long.valueOf(1));
            props.put("NoEndDate", Boolean.TRUE);
        }

        /** Sets the start of the series: the master's start and the pattern's start date. */
        public void setStartTime(Date start) {
            Date end = (Date) master.get("End");
            long duration = (Date) master.get("Start") == NONE || end == NONE ? 0 : end.getTime() - ((Date) master.get("Start")).getTime();
            master.set("Start", start);
            master.set("End", new Date(start.getTime() + duration));
            props.put("StartTime", start);
        }

        /** Sets the end time of each occurrence (the time of day counts). */
        public void setEndTime(Date end) {
            Calendar start = calendar((Date) master.get("Start"));
            Calendar endTime = calendar(start.getTime());
            Calendar given = calendar(end);
            endTime.set(Calendar.HOUR_OF_DAY, given.get(Calendar.HOUR_OF_DAY));
            endTime.set(Calendar.MINUTE, given.get(Calendar.MINUTE));
            endTime.set(Calendar.SECOND, given.get(Calendar.SECOND));
            if (endTime.before(start)) {
                endTime.add(Calendar.DATE, 1);
            }
            master.set("End", endTime.getTime());
            props.put("EndTime", end);
        }

        public void setOccurrences(long count) {
            props.put("Occurrences", Long.valueOf(count));
            props.put("NoEndDate", Boolean.valueOf(count <= 0 && props.get("PatternEndDate") == null));
        }

        public void setPatternEndDate(Date end) {
            props.put("PatternEndDate", end);
            props.put("NoEndDate", Boolean.FALSE);
        }

        public Collection<ExceptionInfo> getExceptions() {
            List<ExceptionInfo> infos = new ArrayList<ExceptionInfo>();
            for (Item occurrence : exceptions.values()) {
                infos.add(new ExceptionInfo(occurrence));
            }
            return new Collection<ExceptionInfo>(infos, Exceptions.INTERFACE_IDENTIFIER);
        }

        /** The occurrence starting at the date; MAPI_E_NOT_FOUND when the series has none there. */
        public Item getOccurrence(Date date) {
            if (!isOccurrence(calendar(date))) {
                throw new ComException(MAPI_E_NOT_FOUND, "You changed one of the recurrences of this item, and this instance no longer exists.");
            }
            Item occurrence = exceptions.get(date);
            if (occurrence == null) {
                occurrence = new Item(master.folder, 26);
                occurrence.props.putAll(master.props);
                occurrence.master = master;
                occurrence.entryId = master.entryId;
                long duration = ((Date) master.get("End")).getTime() - ((Date) master.get("Start")).getTime();
                occurrence.props.put("Start", date);
                occurrence.props.put("End", new Date(date.getTime() + duration));
                occurrence.props.put("OriginalDate", date);
            }
            return occurrence;
        }

        /**
         * The series' Occurrences count and PatternEndDate are never checked, so dates after the
         * pattern's end still count as occurrences here, unlike Outlook.
         */
        private boolean isOccurrence(Calendar date) {
            Calendar start = calendar((Date) master.get("Start"));
            if (date.before(start) || date.get(Calendar.HOUR_OF_DAY) != start.get(Calendar.HOUR_OF_DAY)
                || date.get(Calendar.MINUTE) != start.get(Calendar.MINUTE)) {
                return false;
            }
            long interval = Math.max(1, ((Number) get("Interval")).longValue());
            long days = Math.round((date.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
            long months = (date.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12L + date.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            long mask = get("DayOfWeekMask") == null ? 0 : ((Number) get("DayOfWeekMask")).longValue();
            boolean weekday = (mask & (1 << (date.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
            long instance = get("Instance") == null ? 1 : ((Number) get("Instance")).longValue();
            switch (((Number) get("RecurrenceType") == null ? 0 : ((Number) get("RecurrenceType")).intValue())) {
                case 0: return days % interval == 0;
                case 1: return weekday && Math.floorDiv(days + start.get(Calendar.DAY_OF_WEEK) - 1, 7) % interval == 0;
                case 2: return months % interval == 0 && date.get(Calendar.DAY_OF_MONTH) == ((Number) get("DayOfMonth")).intValue();
                case 3: return months % interval == 0 && weekday && (date.get(Calendar.DAY_OF_MONTH) + 6) / 7 == instance;
                case 5: return date.get(Calendar.MONTH) + 1 == ((Number) get("MonthOfYear")).intValue()
                    && date.get(Calendar.DAY_OF_MONTH) == ((Number) get("DayOfMonth")).intValue();
                case 6: return date.get(Calendar.MONTH) + 1 == ((Number) get("MonthOfYear")).intValue() && weekday
                    && (date.get(Calendar.DAY_OF_MONTH) + 6) / 7 == instance;
                default: return false;
            }
        }
    }

    static Calendar calendar(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /** One exception of a recurring series: a changed or deleted occurrence. */
    public static class ExceptionInfo extends MapiObject {
        private final Item occurrence;

        ExceptionInfo(Item occurrence) {
            super(InterfaceException.INTERFACE_IDENTIFIER);
            this.occurrence = occurrence;
        }

        public Date getOriginalDate() {
            return (Date) occurrence.get("OriginalDate");
        }

        public boolean getDeleted() {
            return Boolean.TRUE.equals(occurrence.props.get("Deleted"));
        }

        public Item getAppointmentItem() {
            if (getDeleted()) {
                throw new ComException(E_FAIL, "The occurrence was deleted.");
            }
            return occurrence;
        }
    }

    public static class UserProps extends Collection<MapiObject> {
        UserProps() {
            super(new ArrayList<MapiObject>(), UserProperties.INTERFACE_IDENTIFIER);
        }

        /**
         * addToFolderFields and displayFormat are ignored, so the property joins no folder's field
         * list, unlike Outlook when addToFolderFields is true.
         */
        public MapiObject add(String name, long type, Object addToFolderFields, Object displayFormat) {
            MapiObject property = new MapiObject(UserProperty.INTERFACE_IDENTIFIER);
            property.set("Name", name);
            property.set("Type", Long.valueOf(type));
            list.add(property);
            return property;
        }
    }

    /** An address-book recipient (Namespace.CreateRecipient). */
    public static class Recipient extends MapiObject {
        Recipient(String name) {
            super(com.peltetix.server.connectors.outlook.generated.outlook.Recipient.INTERFACE_IDENTIFIER);
            props.put("Name", name);
        }
    }
}
