/*
 * Exploratory routines that drive the Outlook object model and Redemption wrappers over COM. main
 * creates an Outlook application, logs on to the MAPI namespace, logs the default contacts
 * folder's name and type, and walks the subfolders of the first top-level folder by index. test()
 * visits each item of that contacts folder, reads the item's class through IDispatch to decide
 * whether it is a distribution list, and for lists compares member entry IDs reported by
 * Redemption and by Outlook. The private helpers fetch default folders, create a sample
 * appointment or task, pick a middle subfolder, and read contacts both directly and again by entry
 * ID. In both main and test() the namespace is logged on before any folder is read.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.automation.Automation;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.outlook.generated.outlook.Application;
import com.peltetix.server.connectors.outlook.generated.outlook.AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook.ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook.DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDefaultFolders;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipients;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook._DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Folders;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPITable;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeAppointmentItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeDistList;

import java.util.Calendar;
import java.util.Vector;

public class TestOutlook {

  private static final Logger logger =
    Logger.getLogger(TestOutlook.class.getName());
  /**
   * Single-bit masks, each a distinct power of two from 1 to 32, so any set of them can be
   * combined with bitwise OR and tested with AND.
   */
  private static final int MAPI_ACCESS_MODIFY = 0x00000001;
  private static final int MAPI_ACCESS_READ = 0x00000002;
  private static final int MAPI_ACCESS_DELETE = 0x00000004;
  private static final int MAPI_ACCESS_CREATE_HIERARCHY = 0x00000008;
  private static final int MAPI_ACCESS_CREATE_CONTENTS = 0x00000010;
  private static final int MAPI_ACCESS_CREATE_ASSOCIATED = 0x00000020;
  private static final int MAPI_FOLDER_ACCESS_LEVEL = 4087;
  private static final int PR_PST_PATH = 0x6700001E;
  private static final int PR_DISPLAY_NAME = 0x3001001E;

  public static void main(String[] args) {
    ClsCtx comContext;
    OleFunctions.oleInitialize();

    /* Create our Outlook session object... */
    comContext = new ClsCtx(4);
    _Application outlookApplication = Application.create(comContext);

    /* Create a new instance of the MAPI Namespace */
    _NameSpace mapiNamespace = outlookApplication.getNamespace(new BStr("MAPI"));
    mapiNamespace.logon(new Variant("Outlook"), new Variant(""), new Variant(false),
                        new Variant(false));
    Vector<MAPIFolder> mapiQueue = new Vector<MAPIFolder>();

    logger.debug("Logged on...");
    MAPIFolder currFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(10));
    logger.debug("folder name: " + currFolder.getName().getValue() + " type: " +
      getOutlookTypeName(currFolder.getDefaultItemType()));
    /* This is the contacts folder */
    logger.debug("Found contacts folder...");
    // Outlook collections index from 1, so item(1) is the first top-level folder of the namespace.
    MAPIFolder baseFolder = mapiNamespace.getFolders().item(new Variant(1));
    _Folders tempFolderList = baseFolder.getFolders();
    logger.debug("Folder count: " + tempFolderList.getCount().getValue());
    Variant indexVariant = null;
    // x counts from 0 but x + 1 is passed because item() indexes from 1; the fetched folder is not
    // kept, so each pass only performs the lookup and logs its index.
    for (long x = 0; x < tempFolderList.getCount().getValue(); x++) {
      logger.debug("Processing: " + x);
      tempFolderList.item(new Variant(x + 1));
    }
    mapiNamespace.logoff();
    OleFunctions.oleUninitialize();
  }

  /**
   * Walks the subfolders of baseFolder with getFirst on the first pass and getNext after, and
   * returns the one at zero-based position count / 2 with integer division: 5 subfolders give
   * position 2, the third, as do 4; 1 gives the first; with none the loop never runs and null is
   * returned.
   */
  private static MAPIFolder findOutlookFolder(MAPIFolder baseFolder) {
    _Folders folderList = null;
    folderList = baseFolder.getFolders();

    MAPIFolder retFolder = null;
    MAPIFolder currFolder = null;
    Int32 folderCount = folderList.getCount();
    for (long x = 0; x < folderCount.getValue(); x++) {
      if (x == 0) {
        currFolder = folderList.getFirst();
      } else {
        currFolder = folderList.getNext();
      }
      /* Pick the folder in the middle of the list... */
      if (x == (folderCount.getValue() / 2)) {
        retFolder = currFolder;
      }
      // Dropping the reference each pass leaves only the chosen folder held, in retFolder.
      currFolder = null;
    }
    folderList = null;
    
    return retFolder;
  }

  /**
   * A failure while handling one item is caught inside the loop, logged, and the walk goes on; a
   * ComException outside that per-item block, such as from setup or from getFirst/getNext, is
   * caught by the outer handler.
   */
  public static void test() {
    try {
      IDispatch tempDispatch = null;
      tempDispatch = MAPIUtils.create(new ClsCtx(23));
      IMAPIUtils mapiUtils = MAPIUtils.queryInterface(tempDispatch);
      
      tempDispatch = MAPITable.create(new ClsCtx(23));
      MAPITable.queryInterface(tempDispatch);
      
      
      ClsCtx comContext = new ClsCtx(4);
      _Application outlookApplication = Application.create(comContext);
      /* Create a new instance of the MAPI Namespace */
      _NameSpace mapiNamespace = outlookApplication.getNamespace(new BStr("MAPI"));
      SafeAppointmentItem.create(new ClsCtx(23));
      mapiNamespace.logon(new Variant("Outlook"), new Variant(""), new Variant(false),
                          new Variant(false));
      logger.debug("Logged on...");
      ISafeDistList safeDistributionList = SafeDistList.create(new ClsCtx(23));

      MAPIFolder currFolder =
        mapiNamespace.getDefaultFolder(new OlDefaultFolders(10));
      logger.debug("folder name: " + currFolder.getName().getValue() +
                   " type: " + getOutlookTypeName(currFolder.getDefaultItemType()));
      /* This is the contacts folder */
      logger.debug("Found contacts folder...");
      _Items contactItems = currFolder.getItems();
      // Items are visited with getFirst on the first pass and getNext after, and the count is
      // re-read on every test of the loop condition.
      for (int y = 0; y < (int)contactItems.getCount().getValue(); y++) {
        IDispatch tempContact = null;
        if (y > 0) {
          tempContact = contactItems.getNext();
        } else {
          tempContact = contactItems.getFirst();
        }
        try {
          _DistListItem currentItem = null;
          boolean isDistributionList = false;

          /* Look up the item's "class" property by name and read it */
          try {
            Automation outlookItem = new Automation(tempContact);
            
            BStr[] tempParameterArray = {new BStr("class")};
            ComplexArray parameterArray = new ComplexArray(tempParameterArray);
            
            Int32[] tempResultArray = new Int32[1];
            ComplexArray resultArray =
              new ComplexArray(new DispID(), (long)tempResultArray.length);
            
            // The property is looked up by name at run time: getIDsOfNames fills resultArray with
            // one DispID for the single name "class", and invokeDispatch with empty parameters
            // then reads that property's value.
            tempContact.getIDsOfNames(
                 IID.IID_NULL,
                 parameterArray,
                 new UInt(parameterArray.getElementCount()),
                 LocaleID.LOCALE_USER_DEFAULT,
                 resultArray
            );
            
            logger.debug("Result array length : " + resultArray.getElementCount());
            
            Variant result = Automation.invokeDispatch(tempContact, (DispID)resultArray.getElement(0), new DispParams());
            logger.debug("Result: " + result.getValue());
            // An integer class value of 69 is the one case treated as a distribution list; any
            // other value is handled as a contact.
            if (69 == result.getIntVal().getValue()) {
              isDistributionList = true;
            }
            if (isDistributionList) {
              currentItem = DistListItem.queryInterface(tempContact);
            } else {
              /* This might be a contact... */
              _ContactItem tempContactItem =
                ContactItem.queryInterface(tempContact);
              logger.debug("Contact: " + tempContactItem.getFullName().getValue() +
                           " GUID: " + tempContactItem.getEntryID().getValue());
            }
          } catch (Exception e) {
            /* Test for a normal contact */
            _ContactItem contactItem =
              ContactItem.queryInterface(tempContact);
            logger.debug("Is contact item with guid: " +
                         contactItem.getEntryID().getValue());
            logger.debug("Name: " + contactItem.getFullName().getValue());
            currentItem = null;
          }
          if (currentItem != null) {
            OlObjectClass objectClass = currentItem.invokeGetClass();
            logger.debug("Item's class is: " + objectClass.getValue());

            // The Redemption list must be bound to this item before getIDsFromNames and getFields
            // read from it.
            safeDistributionList.setItem(tempContact);
            Int32 oneOffMemberField =
              safeDistributionList.getIDsFromNames(new BStr("{00062004-0000-0000-C000-000000000046}"),
                                                          new Variant(0x8055));
            // The id returned for the named property is combined with 0x1102 by bitwise OR to form
            // the tag passed to getFields; a returned value of 0x80AB0000, for example, becomes
            // 0x80AB1102, and low bits already set in the id stay set.
            oneOffMemberField = new Int32((int)oneOffMemberField.getValue() | 0x1102);
            Variant memberFieldVariant =
              safeDistributionList.getFields(oneOffMemberField);
            logger.debug("Member field variant type: " +
                         memberFieldVariant.getVt().getValue());

            // The field is read as a SafeArray of Variants, and only its element count is logged.
            SafeArray memberArray = memberFieldVariant.getSafeArray(Variant.class);
            logger.debug("Member count: " + memberArray.getCount());
            logger.debug("Redemption version: " + mapiUtils.getVersion());

            /* Loop through the members... */
            for (int z = 0; z < (int)safeDistributionList.getMemberCount().getValue(); z++) {
              ISafeRecipient currRecipient = safeDistributionList.getMember(new Int32(z + 1));
              Recipient recipient = currentItem.getMember(new Int32(z + 1));

              logger.debug("Redemption entry ID length: " +
                           currRecipient.getEntryID().getValue().length() + " ID: " +
                           currRecipient.getEntryID().getValue());
              logger.debug("Outlook entry ID length: " +
                           recipient.getEntryID().getValue().length() + " ID: " +
                           recipient.getEntryID().getValue());
            }

            // For each distribution list a new item of type 0 is created and viewed as a mail
            // item; a recipient with this address is added and its address entry requested, and
            // the item is neither saved nor sent here.
            tempDispatch = outlookApplication.createItem(new OlItemType(0));
            _MailItem mailItem = MailItem.queryInterface(tempDispatch);
            Recipients recipients = mailItem.getRecipients();
            final Recipient newRecipient = recipients.add(new BStr("doesnotexist@mail.example"));
            newRecipient.getAddressEntry();
            
          }
        } catch (Exception e) {
          // Logged at debug level only, after which the loop continues with the next item.
          logger.debug(e);
        }
      }

    } catch (ComException e) {
      logger.error("A COM Error occurred...: ", e);
    }

    // Reached both after normal completion and after a ComException has been logged.
    OleFunctions.oleUninitialize();
    return;
  }

  /**
   * Maps an item-type value to a label: 1 gives "Calendar", 2 "Contacts", 3 "Tasks", and every
   * other value, 0 included, gives "Unknown".
   */
  private static String getOutlookTypeName(OlItemType inType) {
    if (inType.getValue() == 1) {
      return "Calendar";
    } else if (inType.getValue() == 2) {
      return "Contacts";
    } else if (inType.getValue() == 3) {
      return "Tasks";
    } else {
      return "Unknown";
    }
  }

  /**
   * True for exactly the three values getOutlookTypeName labels by name, so the two methods must
   * change together.
   */
  private static boolean isHandledOutlookType(OlItemType inType) {
    if (inType.getValue() == 1 || inType.getValue() == 2 || inType.getValue() == 3) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the default folder for this fixed folder value; a ComException from the lookup passes
   * to the caller.
   */
  private static MAPIFolder getTaskFolder(_NameSpace mapiNamespace) throws ComException {
    return mapiNamespace.getDefaultFolder(new OlDefaultFolders(13));
  }

  /**
   * Same lookup as getTaskFolder with a different fixed folder value.
   */
  private static MAPIFolder getCalendarFolder(_NameSpace mapiNamespace) throws ComException {
    return mapiNamespace.getDefaultFolder(new OlDefaultFolders(9));
  }

  /**
   * Fetches the default folder for the same value main and test() use, and also calls setName on
   * it, so the folder's name becomes "Contacts" as a side effect of fetching it.
   */
  private static MAPIFolder getContactFolder(_NameSpace mapiNamespace) throws ComException {
    MAPIFolder result =
      mapiNamespace.getDefaultFolder(new OlDefaultFolders(10));
    result.setName(new BStr("Contacts"));
    
    return result;
  }

  /**
   * Adds an item of type 1 to the folder, fills subject, body and location, makes it start now and
   * end 30 minutes later, and saves it.
   */
  private static void createAppointment(MAPIFolder calendarFolder) throws ComException {
    Variant itemType = new Variant(1);
    IDispatch appointment = calendarFolder.getItems().add(itemType);
    _AppointmentItem newAppt =
      AppointmentItem.queryInterface(appointment);
    newAppt.setSubject(new BStr("Another Test"));
    newAppt.setBody(new BStr("Hello! Again!"));
    // The start Date is taken before calendar.add moves the Calendar forward, so start and end
    // differ: a call at 10:00 gives start 10:00 and end 10:30.
    Calendar calendar = Calendar.getInstance();
    Date current = new Date(calendar.getTime());
    calendar.add(Calendar.MINUTE, 30);
    Date tmEnd = new Date(calendar.getTime());
    newAppt.setStart(current);
    newAppt.setEnd(tmEnd);
    newAppt.setAllDayEvent(new VariantBool(false));
    newAppt.setLocation(new BStr("LPB"));
    newAppt.save();
  }

  /**
   * Adds an item of type 3 and gives it the same current moment as both start and due date before
   * saving.
   */
  private static void createTask(MAPIFolder tasksFolder) throws ComException {
    Variant itemType = new Variant(3);
    IDispatch task = tasksFolder.getItems().add(itemType);
    _TaskItem newTask = TaskItem.queryInterface(task);
    newTask.setSubject(new BStr("This is a test"));
    newTask.setBody(new BStr("How are you doing today?"));
    Date current = new Date(new java.util.Date());
    newTask.setStartDate(current);
    newTask.setDueDate(current);
    newTask.save();
  }

  /**
   * Reads each item of contactsFolder as a contact, logging its parent folder name, full name,
   * first e-mail address, creation and modification times and entry ID, then loads the same item
   * again through the namespace and logs its fields a second time.
   */
  private static void testContact(_NameSpace mapiNamespace, MAPIFolder contactsFolder,
                                  ClsCtx comContext) throws ComException {
    /* Get the items of the contacts folder... */
    _Items contactItems = contactsFolder.getItems();
    ISafeContactItem safeContactItem =
      SafeContactItem.create(new ClsCtx(23));
    MAPIUtils.create(new ClsCtx(23));

    for (int x = 0; x < (int)contactItems.getCount().getValue(); x++) {
      IDispatch tempContact = null;
      if (x > 0) {
        tempContact = contactItems.getNext();
      } else {
        tempContact = contactItems.getFirst();
      }
      // A null item ends the walk: x is set to the count and incremented, so the test x < count
      // fails before another pass; with a count of 5, x becomes 6 here and 7 after the for-step.
      if (tempContact.isNull()) {
        logger.debug("This item is null...");
        x = (int)contactItems.getCount().getValue();
        x++;
      } else {
        logger.debug("Got the contact object...");
        _ContactItem currContact =
          ContactItem.queryInterface(tempContact);
        IDispatch parentDispatch = currContact.getParent();
        // The contact's parent dispatch is turned into a MAPIFolder so its name can be logged.
        MAPIFolder tempFolder =
          MAPIFolderFactory.queryInterface(parentDispatch);

        logger.debug("Folder: " + tempFolder.getName().getValue());

        String fullName = currContact.getFullName().getValue();
        // setItem must come before getEmail1Address, since the wrapper reads from whichever item
        // was last bound to it.
        safeContactItem.setItem(currContact);
        String emailAddress1 = safeContactItem.getEmail1Address().getValue();
        Date creationTime = currContact.getCreationTime();
        Date modificationTime = currContact.getLastModificationTime();
        String entryID = currContact.getEntryID().getValue();
        logger.debug("Contact: " + entryID + " " + fullName + " " + emailAddress1 +
                     " " + creationTime.toString() + " " + modificationTime.toString());
        try {
          // The item is fetched afresh by its entry ID within the folder's store; a ComException
          // here is logged with its HRESULT, and the loop goes on to the next item.
          tempContact = mapiNamespace.getItemFromID(new BStr(entryID),
                                                    new Variant(contactsFolder.getStoreID().getValue()));
          currContact = ContactItem.queryInterface(tempContact);
          fullName = currContact.getFullName().getValue();
          creationTime = currContact.getCreationTime();
          modificationTime = currContact.getLastModificationTime();
          entryID = currContact.getEntryID().getValue();
          logger.debug("Contact: " + entryID + " " + fullName + " " +
                       creationTime.toString() + " " + modificationTime.toString());
        } catch (ComException e) {
          logger.debug("An error occurred: " + e.getHResult(), e);
        }
      }
    }
  }
}
