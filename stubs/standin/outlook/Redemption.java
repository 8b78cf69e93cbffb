package standin.outlook;

import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Redemption (the "safe" Outlook object library): the Safe*Item wrappers, SafeRecipient,
 * MAPIUtils and MAPITable, working on the objects of the Outlook stand-in.
 */
public class Redemption {
    /** Entry-ID prefix of a contact-address-book entry (a distribution list member that is a contact). */
    public static final String CONTACT_ENTRY_PREFIX = "00000000FE42AA0A18C71A10E8850B651C24000003000000040000000000000018000000";
    /** Entry-ID prefix of a one-off (plain SMTP) recipient. */
    public static final String ONE_OFF_PREFIX = "00000000812B1FA4BEA310199D6E00DD010F5402";

    private final Outlook outlook;
    /** Named properties: "{guid}:id" -> property ID (from 0x8000). */
    private final Map<String, Integer> namedProperties = new HashMap<String, Integer>();

    public Redemption(Outlook outlook) {
        this.outlook = outlook;
    }

    /**
     * A Safe*Item: reads through to the Outlook item it is set to (the fields Outlook guards, e.g.
     * e-mail addresses and bodies), MAPI properties by tag, distribution list members.
     */
    public class SafeItem extends MapiObject {
        private Outlook.Item item;

        public SafeItem(String iid) {
            super(iid);
        }

        public void setItem(Outlook.Item item) {
            this.item = item;
        }

        public Object invoke(String member, Object[] args) {
            if (!member.equals("setItem") && item == null) {
                throw new ComException(E_FAIL, "Item is not set");
            }
            return method(member, args.length) != null ? super.invoke(member, args) : item.invoke(member, args);
        }

        /** The property tag (ID << 16, type unspecified) of a named property, allocated on first use. */
        public long getIDsFromNames(String guid, Object id) {
            String key = guid.toUpperCase() + ":" + id;
            Integer propertyId = namedProperties.get(key);
            if (propertyId == null) {
                propertyId = Integer.valueOf(0x8000 + namedProperties.size());
                namedProperties.put(key, propertyId);
            }
            return propertyId.intValue() << 16;
        }

        public Object getFields(long tag) {
            return item.props.get(tagKey(tag));
        }

        public void setFields(long tag, Object value) {
            item.props.put(tagKey(tag), value);
        }

        public long getMemberCount() {
            return item.members.size();
        }

        public SafeRecipient getMember(long index) {
            String[] member = item.members.get((int) index - 1);
            return new SafeRecipient(member[0], member[1], member[2]);
        }

        /** Adds a resolved recipient. */
        public void addMember(Object recipient) {
            SafeRecipient member = (SafeRecipient) recipient;
            if (member.get("EntryID") == null) {
                throw new ComException(E_FAIL, "The recipient is not resolved");
            }
            item.members.add(new String[] {(String) member.get("Name"), (String) member.get("Address"), (String) member.get("EntryID")});
        }

        /** Adds a one-off member by name, address and address type. */
        public SafeRecipient addMemberEx(String name, Object address, Object addressType) {
            String entryId = ONE_OFF_PREFIX + hex(name + "\0" + addressType + "\0" + address);
            item.members.add(new String[] {name, (String) address, entryId});
            return new SafeRecipient(name, (String) address, entryId);
        }
    }

    static String tagKey(long tag) {
        return String.format("0x%04X", (tag >>> 16) & 0xFFFF);
    }

    static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02X", (int) c & 0xFF));
        }
        return hex.toString();
    }

    /** A recipient; Resolve looks it up among the contacts (e-mail addresses, then full name). */
    public class SafeRecipient extends MapiObject {
        SafeRecipient(String name, String address, String entryId) {
            super(ISafeRecipient.INTERFACE_IDENTIFIER);
            props.put("Name", name);
            props.put("Address", address);
            props.put("EntryID", entryId);
        }

        public boolean resolve(boolean showDialog) {
            String wanted = (String) props.get("Name");
            for (Outlook.Folder store : outlook.getStores()) {
                Outlook.Item contact = findContact(store, wanted);
                if (contact != null) {
                    for (int i = 1; i <= 3; i++) {
                        if (wanted.equalsIgnoreCase((String) contact.get("Email" + i + "Address"))) {
                            props.put("Address", contact.get("Email" + i + "Address"));
                            props.put("EntryID", CONTACT_ENTRY_PREFIX + contact.getEntryID() + String.format("%02X0000", i - 1));
                        }
                    }
                    if (props.get("EntryID") == null) {
                        props.put("EntryID", CONTACT_ENTRY_PREFIX + contact.getEntryID() + "000000");
                    }
                    props.put("Name", contact.get("FullName"));
                    return true;
                }
            }
            return false;
        }

        private Outlook.Item findContact(Outlook.Folder folder, String wanted) {
            if (folder.defaultItemType == 2) {
                for (Outlook.Item item : folder.items) {
                    if (((Long) item.get("Class")).longValue() == 40 && (wanted.equalsIgnoreCase((String) item.get("Email1Address"))
                        || wanted.equalsIgnoreCase((String) item.get("Email2Address"))
                        || wanted.equalsIgnoreCase((String) item.get("Email3Address")) || wanted.equals(item.get("FullName")))) {
                        return item;
                    }
                }
            }
            if (folder.get("Name").equals("Deleted Items")) {
                return null;
            }
            for (Outlook.Folder child : folder.children) {
                Outlook.Item found = findContact(child, wanted);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
    }

    /** MAPIUtils: recipients and single MAPI properties. */
    public class MapiUtils extends MapiObject {
        public MapiUtils() {
            super(IMAPIUtils.INTERFACE_IDENTIFIER);
        }

        /**
         * ShowDialog and parentWindow are ignored, and the recipient starts unresolved with a null
         * EntryID until resolve is called.
         */
        public SafeRecipient createRecipient(String address, boolean showDialog, long parentWindow) {
            return new SafeRecipient(address, address, null);
        }

        /**
         * The save argument is ignored and nothing is committed, unlike Redemption, where true
         * saves the object after setting the property.
         */
        public void hrSetOneProp(Object object, long tag, Object value, boolean save) {
            ((MapiObject) object).set(tagKey(tag), value);
        }

        /**
         * Empty in this stub, whereas Redemption's Cleanup releases its MAPI session resources.
         */
        public void cleanup() {
        }

        public String getVersion() {
            return "4.0 (stand-in)";
        }
    }

    /** MAPITable: created by the connector, not queried here. */
    public class MapiTable extends MapiObject {
        public MapiTable() {
            super(_IMAPITable.INTERFACE_IDENTIFIER);
        }
    }
}
