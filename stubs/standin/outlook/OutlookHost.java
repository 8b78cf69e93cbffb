package standin.outlook;

import com.jniwrapper.standin.ComRuntime;
import com.peltetix.server.connectors.outlook.generated.outlook.Application;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeAppointmentItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeMailItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeTaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPITable;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeAppointmentItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeMailItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeTaskItem;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Starts the Outlook 2003 + Redemption stand-in ("installed and running") and runs a program of the
 * Outlook connector in the same JVM:
 * <pre>java -cp ... standin.outlook.OutlookHost &lt;main class&gt; [args]</pre>
 * When the program returns, the stores are printed. System property standin.browser sets the http
 * open command of the registry (default "xdg-open %1").
 */
public class OutlookHost {
    public static final String OUTLOOK_CLSID = Application.CLASS_ID.toString();

    /** Registers a new Outlook (registry keys, its class, the running object) and Redemption's classes. */
    public static Outlook start() {
        final Outlook outlook = new Outlook();
        final Redemption redemption = new Redemption(outlook);
        // Version 11 is Outlook 2003's ProgID. The CLSID key points at the class registered below,
        // and both the class factory and the running-object entry return the one instance created
        // above.
        ComRuntime.setRegistryValue("HKEY_CLASSES_ROOT\\Outlook.Application\\CurVer", "", "Outlook.Application.11");
        ComRuntime.setRegistryValue("HKEY_CLASSES_ROOT\\Outlook.Application.11\\CLSID", "", OUTLOOK_CLSID);
        ComRuntime.setRegistryValue("HKEY_LOCAL_MACHINE\\SOFTWARE\\Classes\\http\\shell\\open\\command", "",
            System.getProperty("standin.browser", "xdg-open %1"));
        ComRuntime.registerClass(OUTLOOK_CLSID, () -> outlook);
        ComRuntime.registerActiveObject(OUTLOOK_CLSID, outlook);
        ComRuntime.registerClass(SafeContactItem.CLASS_ID.toString(), () -> redemption.new SafeItem(ISafeContactItem.INTERFACE_IDENTIFIER));
        ComRuntime.registerClass(SafeAppointmentItem.CLASS_ID.toString(), () -> redemption.new SafeItem(ISafeAppointmentItem.INTERFACE_IDENTIFIER));
        ComRuntime.registerClass(SafeTaskItem.CLASS_ID.toString(), () -> redemption.new SafeItem(ISafeTaskItem.INTERFACE_IDENTIFIER));
        ComRuntime.registerClass(SafeDistList.CLASS_ID.toString(), () -> redemption.new SafeItem(ISafeDistList.INTERFACE_IDENTIFIER));
        ComRuntime.registerClass(SafeMailItem.CLASS_ID.toString(), () -> redemption.new SafeItem(ISafeMailItem.INTERFACE_IDENTIFIER));
        ComRuntime.registerClass(MAPIUtils.CLASS_ID.toString(), () -> redemption.new MapiUtils());
        ComRuntime.registerClass(MAPITable.CLASS_ID.toString(), () -> redemption.new MapiTable());
        return outlook;
    }

    /** Prints each store, folder and item with its properties. */
    public static void dump(Outlook outlook) {
        for (Outlook.Folder store : outlook.getStores()) {
            dump(store, "");
        }
    }

    private static void dump(Outlook.Folder folder, String indent) {
        System.out.println(indent + "[" + folder.get("Name") + "] " + folder.getEntryID());
        for (Outlook.Item item : folder.getItemList()) {
            Map<String, Object> values = new TreeMap<String, Object>(item.props);
            System.out.println(indent + "  - " + item.getEntryID() + " " + values
                + (item.members.isEmpty() ? "" : " members " + Arrays.deepToString(item.members.toArray())));
        }
        for (Outlook.Folder child : folder.children) {
            dump(child, indent + "  ");
        }
    }

    public static void main(String[] args) throws Exception {
        Outlook outlook = start();
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        dump(outlook);
    }
}
