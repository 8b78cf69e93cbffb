package macstandin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.zip.CRC32;

/**
 * Stands in for the Mac side of the Entourage and OS X connectors: the applescript runner (the
 * osascript command through main, the natives of libxcapplescript through executeScript, Cocoa's
 * NSAppleScript through run) with
 * Microsoft Entourage and iCal behind it, and Address Book (the natives of libxcosxconnector).
 * A script's job is chosen by its file name and the application it tells; it is done on a
 * file-backed store, one properties file per record under the folder named by the environment
 * variable MACSTANDIN_STORE (default $HOME/.mac-standin), the same in this process and in the
 * osascript command. A record keeps the item's "key:value" lines as the connector sent them
 * (_body) and the host's own data (_categories, _calendar, _groups, _modified, _crc). The Finder
 * tells its home folder, the user's ($HOME).
 */
public class MacHost
{
	private static final String CATEGORIES = "entourage/categories";
	private static final String CALENDARS = "ical/calendars";
	private static final String PEOPLE = "addressbook/people";
	private static final String GROUPS = "addressbook/groups";

	/** 2001-01-01 00:00 GMT, where Address Book's absolute time starts. */
	private static final long ABSOLUTE_TIME_START = 978307200000L;

	private static SimpleDateFormat dateFormat() { return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa"); }

	// ---------------------------------------------------------------- the store

	static File directory(String kind)
	{
		File directory = new File(System.getenv().getOrDefault("MACSTANDIN_STORE", System.getenv("HOME") + "/.mac-standin"), kind);
		directory.mkdirs();
		return directory;
	}

	static Properties load(String kind, String id) throws Exception
	{
		File file = new File(directory(kind), id + ".properties");
		if (!file.exists())
			return null;
		Properties record = new Properties();
		try (FileInputStream in = new FileInputStream(file)) { record.load(in); }
		return record;
	}

	static void save(String kind, String id, Properties record) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(new File(directory(kind), id + ".properties"))) { record.store(out, null); }
	}

	static void delete(String kind, String id)
	{
		new File(directory(kind), id + ".properties").delete();
	}

	/** @return the ids of the records of the kind, numbers in numeric order. */
	static List<String> ids(String kind)
	{
		List<String> ids = new ArrayList<String>();
		for (String name : directory(kind).list())
			if (name.endsWith(".properties"))
				ids.add(name.substring(0, name.length() - ".properties".length()));
		ids.sort((a, b) -> a.matches("\\d+") && b.matches("\\d+") ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b));
		return ids;
	}

	/** @return the next number of the kind (Entourage ids), never given twice. */
	static String nextNumber(String kind) throws Exception
	{
		File counter = new File(directory(kind), "counter");
		long next = counter.exists() ? Long.parseLong(new String(Files.readAllBytes(counter.toPath())).trim()) + 1 : 1;
		Files.write(counter.toPath(), Long.toString(next).getBytes());
		return Long.toString(next);
	}

	static String newGuid()
	{
		return UUID.randomUUID().toString().toUpperCase();
	}

	/** Sets the record's body, modification date and checksum. */
	static void touch(Properties record, String body)
	{
		CRC32 crc = new CRC32();
		crc.update(body.getBytes(StandardCharsets.UTF_8));
		record.setProperty("_body", body);
		record.setProperty("_crc", Long.toString(crc.getValue() & 0x7fffffff));
		record.setProperty("_modified", dateFormat().format(new java.util.Date()));
	}

	/** @return the value of the line "key:value" of the body (key in any case), or "". */
	static String value(Properties record, String key)
	{
		for (String line : record.getProperty("_body", "").split("\n"))
			if (line.regionMatches(true, 0, key + ":", 0, key.length() + 1))
				return line.substring(key.length() + 1);
		return "";
	}

	static Set<String> set(String list, String separator)
	{
		Set<String> set = new LinkedHashSet<String>();
		for (String item : list.split(separator))
			if (item.trim().length() > 0)
				set.add(item.trim());
		return set;
	}

	/** @return false if the event ended before the range start and does not recur. */
	static boolean inRange(Properties record, Calendar rangeStart) throws Exception
	{
		String end = value(record, "DTEND");
		return rangeStart == null || value(record, "RRULE").length() > 0 || end.length() == 0
			|| dateFormat().parse(end).after(rangeStart.getTime());
	}

	static Calendar date(String text) throws Exception
	{
		if (text.trim().length() == 0)
			return null;
		Calendar date = new GregorianCalendar();
		date.setTime(dateFormat().parse(text.trim()));
		return date;
	}

	static String rest(String[] lines, int from)
	{
		return from >= lines.length ? "" : String.join("\n", Arrays.copyOfRange(lines, from, lines.length));
	}

	// ---------------------------------------------------------------- the script runner

	/**
	 * The osascript command: runs the script file named by the first argument and prints its result.
	 */
	public static void main(String[] args)
	{
		try
		{
			// With no argument this ends in an execution error, whereas osascript reads the script
			// from standard input.
			System.out.println(run(new File(args[0])));
		}
		catch (Exception e)
		{
			System.err.println("execution error: " + e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * The native runner: runs the script file and leaves its result in <script>.out.
	 * @return 0, or 1 if the script failed.
	 */
	public static int executeScript(String path)
	{
		try
		{
			Files.write(new File(path + ".out").toPath(), run(new File(path)).getBytes(StandardCharsets.UTF_8));
			return 0;
		}
		catch (Exception e)
		{
			System.err.println("execution error: " + e.getMessage());
			return 1;
		}
	}

	/**
	 * Does the job of the script with the parameters of the file <script>.in.
	 */
	public static String run(File script) throws Exception
	{
		String text = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
		File parameterFile = new File(script.getPath() + ".in");
		String parameters = parameterFile.exists() ? new String(Files.readAllBytes(parameterFile.toPath()), StandardCharsets.UTF_8) : "";
		// The job is chosen by this name (get-all-events from get-all-events.scpt) and by the
		// application the text names. The script's own statements never run, unlike under
		// osascript, which executes them.
		String name = script.getName().replaceFirst("\\..*$", "");

		if (name.equals("open-url"))
		{
			Files.write(new File(directory("browser"), "opened-urls.txt").toPath(), (parameters + "\n").getBytes(StandardCharsets.UTF_8),
				java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
			return "";
		}
		if (name.equals("get-versions"))
			return "ICALVERSION:2.0\nADDRESSBOOKVERSION:4.0";
		if (text.contains("application \"Microsoft Entourage\""))
			return entourage(name, parameters.split("\n", -1));
		if (text.contains("application \"iCal\""))
			return ical(name, parameters.split("\n", -1));
		if (text.contains("application \"Finder\"") && text.contains(" to home"))
			return System.getenv("HOME");
		throw new Exception("The script " + script.getName() + " tells no application of this Mac.");
	}

	// ---------------------------------------------------------------- Microsoft Entourage

	static String entourage(String name, String[] lines) throws Exception
	{
		StringBuilder out = new StringBuilder();
		if (name.equals("get-all-categories"))
		{
			for (String id : ids(CATEGORIES))
				out.append(id).append(';').append(load(CATEGORIES, id).getProperty("name")).append('\n');
			return out.toString();
		}
		String[] head = lines[0].split(";", -1);
		if (name.equals("create-category"))
		{
			String id = head[0].equals("-1") ? nextNumber(CATEGORIES) : head[0];
			Properties category = new Properties();
			category.setProperty("name", head[1]);
			save(CATEGORIES, id, category);
			return id;
		}
		String kind = name.contains("event") || name.contains("appointment") ? "entourage/events"
			: name.contains("task") ? "entourage/tasks" : "entourage/contacts";
		if (name.equals("delete-category"))
		{
			delete(CATEGORIES, head[0]);
			for (String itemKind : new String[] { "entourage/events", "entourage/tasks", "entourage/contacts" })
				for (String id : ids(itemKind))
				{
					Properties item = load(itemKind, id);
					Set<String> categories = set(item.getProperty("_categories", ""), ",");
					if (categories.remove(head[0]))
					{
						item.setProperty("_categories", String.join(",", categories));
						save(itemKind, id, item);
					}
				}
			return "";
		}
		// Events and tasks give their checksum first and a line naming the comparison; contacts do not.
		boolean crcFirst = !kind.equals("entourage/contacts");

		if (name.startsWith("get-all-"))
		{
			// [range start,] personal category, managed categories; one line of id;date;+categories;
			int first = kind.equals("entourage/events") ? 1 : 0;
			Calendar rangeStart = first == 1 ? date(lines[0]) : null;
			String personal = lines[first];
			Set<String> managed = set(lines[first + 1], ";");
			if (crcFirst)
				out.append("date\n");
			for (String id : ids(kind))
			{
				Properties item = load(kind, id);
				Set<String> categories = set(item.getProperty("_categories", ""), ",");
				boolean isPersonal = personal.equals("0") || categories.contains(personal);
				categories.retainAll(managed);
				if ((categories.isEmpty() && !isPersonal) || !inRange(item, rangeStart))
					continue;
				out.append(id).append(';').append(item.getProperty("_modified"))
					.append(";+").append(String.join(",", categories)).append(';');
			}
			return out.toString();
		}
		if (name.equals("get-event") || name.equals("get-task") || name.equals("get-contact"))
		{
			Properties item = load(kind, head[0]);
			if (item == null)
				throw new Exception("There is no item with the id " + head[0] + ".");
			String crc = item.getProperty("_crc");
			String modified = item.getProperty("_modified");
			return (crcFirst ? crc + "\n" + modified : modified + "\n" + crc) + "\n" + item.getProperty("_body");
		}
		if (name.startsWith("update-") && !name.equals("update-appointment-end-dates"))
		{
			// id;category (-1 creates), managed categories, then the item's lines
			String id = head[0];
			Properties item = id.equals("-1") ? null : load(kind, id);
			if (item == null)
			{
				id = nextNumber(kind);
				item = new Properties();
			}
			Set<String> categories = set(item.getProperty("_categories", ""), ",");
			if (!head[1].equals("0"))
				categories.add(head[1]);
			item.setProperty("_categories", String.join(",", categories));
			touch(item, rest(lines, 2));
			save(kind, id, item);
			return id + ";" + item.getProperty(name.equals("update-contact") ? "_modified" : "_crc");
		}
		if (name.startsWith("delete-all-folder-"))
		{
			for (String id : set(lines[0], ";"))
				removeFromCategory(kind, id, lines[1], set(lines[2], ";"));
			return "";
		}
		if (name.startsWith("delete-"))
		{
			removeFromCategory(kind, head[0], head[1], set(lines[1], ";"));
			return "";
		}
		if (name.startsWith("process-new-"))
		{
			// category, managed categories, local guids ending in the item ids: each item gets a
			// copy of its own in the category
			for (String localGuid : set(lines[2], ";"))
			{
				String id = localGuid.replaceFirst("^.*?(\\d+)$", "$1");
				Properties item = load(kind, id);
				if (item == null)
					continue;
				Set<String> categories = set(item.getProperty("_categories", ""), ",");
				categories.remove(lines[0]);
				item.setProperty("_categories", String.join(",", categories));
				save(kind, id, item);
				String copyId = nextNumber(kind);
				item.setProperty("_categories", lines[0]);
				save(kind, copyId, item);
				out.append(copyId).append(';');
			}
			return out.toString();
		}
		if (name.endsWith("-ids"))
		{
			for (String id : ids(kind))
				if (set(load(kind, id).getProperty("_categories", ""), ",").contains(head[0]))
					out.append(id).append(';');
			return out.toString();
		}
		if (name.equals("update-appointment-end-dates"))
		{
			for (String id : ids(kind))
			{
				Properties item = load(kind, id);
				if ((head[0].equals("0") || set(item.getProperty("_categories", ""), ",").contains(head[0])) && value(item, "DTEND").length() > 0)
					out.append(id).append(value(item, "RRULE").length() > 0 ? ";1;" : ";0;").append(value(item, "DTEND")).append(';');
			}
			return out.toString();
		}
		throw new Exception("Entourage has no script " + name + ".");
	}

	/**
	 * Takes the item out of the category; an item left in no managed category is deleted.
	 */
	static void removeFromCategory(String kind, String id, String category, Set<String> managed) throws Exception
	{
		Properties item = load(kind, id);
		if (item == null)
			return;
		Set<String> categories = set(item.getProperty("_categories", ""), ",");
		categories.remove(category);
		item.setProperty("_categories", String.join(",", categories));
		categories.retainAll(managed);
		if (category.equals("0") || categories.isEmpty())
			delete(kind, id);
		else
			save(kind, id, item);
	}

	// ---------------------------------------------------------------- iCal

	static String ical(String name, String[] lines) throws Exception
	{
		StringBuilder out = new StringBuilder();
		String[] head = lines[0].split(";", 2);
		String kind = name.contains("task") ? "ical/tasks" : "ical/events";
		if (name.equals("get-all-calendars"))
		{
			for (String id : ids(CALENDARS))
				out.append(id).append(';').append(load(CALENDARS, id).getProperty("name")).append('\n');
			return out.toString();
		}
		if (name.equals("create-calendar"))
		{
			// ;name creates, guid;name renames
			String id = head[0].length() == 0 ? newGuid() : head[0];
			Properties calendar = new Properties();
			calendar.setProperty("name", head[1]);
			save(CALENDARS, id, calendar);
			return id;
		}
		if (name.equals("delete-calendar"))
		{
			delete(CALENDARS, head[0]);
			deleteCalendarItems("ical/events", head[0]);
			deleteCalendarItems("ical/tasks", head[0]);
			return "";
		}
		if (name.equals("get-event") || name.equals("get-task"))
		{
			Properties item = load(kind, head[0]);
			if (item == null || !head[1].equals(item.getProperty("_calendar")))
				return "";
			return item.getProperty("_modified") + "\n" + item.getProperty("_body");
		}
		if (name.equals("update-event") || name.equals("update-task"))
		{
			// guid;calendar (no guid creates), then the item's lines
			String id = head[0];
			Properties item = id.length() == 0 ? null : load(kind, id);
			if (item == null)
			{
				id = newGuid();
				item = new Properties();
			}
			item.setProperty("_calendar", head[1]);
			touch(item, rest(lines, 1));
			save(kind, id, item);
			return id + ";" + item.getProperty("_modified");
		}
		if (name.equals("delete-event") || name.equals("delete-task"))
		{
			Properties item = load(kind, head[0]);
			if (item != null && head[1].equals(item.getProperty("_calendar")))
				delete(kind, head[0]);
			return "";
		}
		if (name.startsWith("delete-all-folder-"))
		{
			deleteCalendarItems(kind, lines[0]);
			return "";
		}
		if (name.equals("get-event-ids") || name.equals("get-task-ids"))
		{
			Calendar rangeStart = lines.length > 1 ? date(lines[1]) : null;
			for (String id : ids(kind))
			{
				Properties item = load(kind, id);
				if (lines[0].equals(item.getProperty("_calendar")) && inRange(item, rangeStart))
					out.append(id).append(';').append(item.getProperty("_modified")).append(';');
			}
			return out.toString();
		}
		if (name.equals("update-appointment-end-dates"))
		{
			for (String id : ids(kind))
			{
				Properties item = load(kind, id);
				if (lines[0].equals(item.getProperty("_calendar")) && value(item, "DTEND").length() > 0)
					out.append(id).append(value(item, "RRULE").length() > 0 ? ";1;" : ";0;").append(value(item, "DTEND")).append(';');
			}
			return out.toString();
		}
		throw new Exception("iCal has no script " + name + ".");
	}

	static void deleteCalendarItems(String kind, String calendar) throws Exception
	{
		for (String id : ids(kind))
			if (calendar.equals(load(kind, id).getProperty("_calendar")))
				delete(kind, id);
	}

	// ---------------------------------------------------------------- Address Book

	/** Calls a method of the object, whatever its access. */
	static Object invoke(Object target, String name, Object... args) throws Exception
	{
		for (Class c = target.getClass(); c != null; c = c.getSuperclass())
			for (Method method : c.getDeclaredMethods())
				if (method.getName().equals(name) && method.getParameterCount() == args.length)
				{
					method.setAccessible(true);
					return method.invoke(target, args);
				}
		throw new NoSuchMethodException(name);
	}

	static String absoluteTime()
	{
		// Whole seconds since 2001-01-01 GMT, so 60 means a minute after it. Cocoa's absolute time
		// is a double that keeps the fraction of a second.
		return Long.toString((System.currentTimeMillis() - ABSOLUTE_TIME_START) / 1000);
	}

	/** OSXDataRepository.populateOSXGroupList: calls back populateOSXGroupListCallback(name, guid) per group. */
	public static void populateOSXGroupList(Object repository) throws Exception
	{
		for (String id : ids(GROUPS))
			invoke(repository, "populateOSXGroupListCallback", load(GROUPS, id).getProperty("name"), id);
	}

	/** OSXContactFolder.handleChangedFolderItems: calls back checkIfChanged(guid, modification) per person of its group. */
	public static void handleChangedFolderItems(Object folder) throws Exception
	{
		String group = (String)invoke(folder, "getOSXGroupGuid");
		for (String id : ids(PEOPLE))
		{
			Properties person = load(PEOPLE, id);
			if (set(person.getProperty("_groups", ""), ",").contains(group))
				invoke(folder, "checkIfChanged", id, Long.valueOf(person.getProperty("_modified")));
		}
	}

	public static void deleteContactWithGuid(Object folder, String guid)
	{
		delete(PEOPLE, guid);
	}

	/** A group that is not the user's own takes the name. */
	public static boolean osxGroupExists(String guid, String name, boolean isPrimary) throws Exception
	{
		Properties group = load(GROUPS, guid);
		if (group == null)
			return false;
		if (!isPrimary && !name.equals(group.getProperty("name")))
		{
			group.setProperty("name", name);
			save(GROUPS, guid, group);
		}
		return true;
	}

	public static void deleteOSXGroup(String guid) throws Exception
	{
		delete(GROUPS, guid);
		for (String id : ids(PEOPLE))
			removeRecordFromGroup(null, id, guid);
	}

	/** The records are written as they change. */
	public static void saveAddressBook()
	{
	}

	public static String createOSXGroup(String name) throws Exception
	{
		String guid = newGuid() + ":ABGroup";
		Properties group = new Properties();
		group.setProperty("name", name);
		save(GROUPS, guid, group);
		return guid;
	}

	/** AddressBookContactProxy: a new person in the group, or null if there is no such group. */
	public static String createRecord(Object proxy, String group) throws Exception
	{
		if (group == null || load(GROUPS, group) == null)
			return null;
		String guid = newGuid() + ":ABPerson";
		Properties person = new Properties();
		person.setProperty("_groups", group);
		person.setProperty("_modified", absoluteTime());
		save(PEOPLE, guid, person);
		return guid;
	}

	public static boolean loadRecord(Object proxy, String guid, String group, boolean readValues, Map properties) throws Exception
	{
		Properties person = guid == null ? null : load(PEOPLE, guid);
		if (person == null || !set(person.getProperty("_groups", ""), ",").contains(group))
			return false;
		properties.put("Modification", person.getProperty("_modified"));
		for (String key : person.stringPropertyNames())
			if (readValues && !key.startsWith("_"))
				properties.put(key, person.getProperty(key));
		return true;
	}

	public static void saveRecord(Object proxy, String guid, Map properties) throws Exception
	{
		Properties person = load(PEOPLE, guid);
		for (Iterator entries = properties.entrySet().iterator(); entries.hasNext(); )
		{
			Map.Entry entry = (Map.Entry)entries.next();
			if (entry.getKey().equals("Modification"))
				continue;
			if (entry.getValue() == null || entry.getValue().equals(""))
				person.remove(entry.getKey());
			else
				person.setProperty((String)entry.getKey(), (String)entry.getValue());
		}
		person.setProperty("_modified", absoluteTime());
		save(PEOPLE, guid, person);
	}

	public static void getRecordGroups(Object proxy, String guid, Vector names, Vector guids) throws Exception
	{
		for (String group : set(load(PEOPLE, guid).getProperty("_groups", ""), ","))
		{
			Properties groupRecord = load(GROUPS, group);
			names.add(groupRecord == null ? "" : groupRecord.getProperty("name"));
			guids.add(group);
		}
	}

	public static void removeRecordFromGroup(Object proxy, String guid, String group) throws Exception
	{
		Properties person = load(PEOPLE, guid);
		Set<String> groups = set(person.getProperty("_groups", ""), ",");
		if (groups.remove(group))
		{
			person.setProperty("_groups", String.join(",", groups));
			save(PEOPLE, guid, person);
		}
	}
}
