/*
 * Connects to an Outlook instance that is already running, logs on to its MAPI namespace and
 * creates a distribution list in the default Contacts folder, adding one SMTP member through a
 * Redemption list wrapper before naming and saving the list. The Outlook CLSID comes from two
 * registry reads: the CurVer value under Outlook.Application names a versioned key, whose CLSID
 * value is then parsed. COM objects are passed through referenceList.add as they are obtained, and
 * the finally block releases them before OLE is uninitialized.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.outlook.generated.outlook.Application;
import com.peltetix.server.connectors.outlook.generated.outlook.DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDefaultFolders;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeDistList;

public class TestDistributionLists {

  private static Logger logger =
    Logger.getLogger(TestDistributionLists.class.getName());

  public static void main(String[] args) {
    // OLE is initialized before any COM call, and it is uninitialized only after releaseAll has
    // run in the finally block.
    OleFunctions.oleInitialize();

    COMReferenceList referenceList = new COMReferenceList();
    try {
      /* Get the Outlook.Application objects CLSID from the registry... */
      RegistryKey outlookApplicationKey =
        RegistryKey.CLASSES_ROOT.openSubKey("Outlook.Application\\CurVer");
      RegistryKeyValues tempValues = outlookApplicationKey.values();
      Object tempCurrentVersion = tempValues.get("");
      String currentVersionString;
      CLSID outlookClsID = null;
      if (tempCurrentVersion != null) {
        // The value read here is turned into text and used as the key name for the next lookup, as
        // <value>\\CLSID.
        currentVersionString = tempCurrentVersion.toString();
        logger.debug("Current version: " + currentVersionString);
        RegistryKey currentVersionKey =
          RegistryKey.CLASSES_ROOT.openSubKey(currentVersionString + "\\CLSID");
        tempValues = currentVersionKey.values();
        Object currentClsIDString = tempValues.get("");
        if (currentClsIDString != null) {
          logger.debug("Current CLSID: " + currentClsIDString.toString());

          /* Initialize the CLSID... */
          outlookClsID = new CLSID(currentClsIDString.toString());
        }
      }

      // outlookClsID is set only when both registry values are present, so a missing value at
      // either step ends the run through the catch block.
      if (outlookClsID == null) {
        throw new Exception("Could not find the Outlook CLSID!");
      }

      // getActiveObject attaches to a running Outlook instead of starting one, and a null result
      // becomes an exception so nothing is queried on it.
      IUnknown tempUnknown = referenceList.add(ComFunctions.getActiveObject(outlookClsID));
      if (tempUnknown.isNull()) {
        throw new Exception("Could not get the active Outlook object.");
      }

      _Application outlookApplication =
        (_Application)referenceList.add(Application.queryInterface(tempUnknown));
      /*
       * Create the MAPI Namespace object from the Outlook Application...
       */
      _NameSpace mapiNamespace =
        (_NameSpace)referenceList.add(outlookApplication.getNamespace(new BStr("MAPI")));

      mapiNamespace.logon(new Variant("Outlook"), new Variant(""), new Variant(false),
                          new Variant(false));

      IDispatch tempItem = null;
      // The list wrapper and the utility object are created with the same context value; mapiUtils
      // is kept so cleanup() can run at the end.
      tempItem = (IDispatch)referenceList.add(SafeDistList.create(new ClsCtx(23)));
      ISafeDistList safeDistList = SafeDistList.queryInterface(tempItem);

      tempItem = (IDispatch)referenceList.add(MAPIUtils.create(new ClsCtx(23)));
      IMAPIUtils mapiUtils = MAPIUtils.queryInterface(tempItem);

      /* Get the default Contacts folder... */
      MAPIFolder contactFolder =
        (MAPIFolder)referenceList.add(mapiNamespace.getDefaultFolder(new OlDefaultFolders(10)));
      _Items contactFolderItems = (_Items)referenceList.add(contactFolder.getItems());

      /* Create a new distribution list.... */
      tempItem = (IDispatch)referenceList.add(contactFolderItems.add(new Variant(7)));
      _DistListItem distList = DistListItem.queryInterface(tempItem);
      // Binding the wrapper to the new list makes addMemberEx below edit that item.
      safeDistList.setItem(distList);

      /* Let's add something that's not there... */
      ISafeRecipient tempRecipient =
        (ISafeRecipient)referenceList.add(safeDistList.addMemberEx(new BStr("Nonexistent Contact"),
                                                               new Variant("nonexistent@mail.example"),
                                                               new Variant("SMTP")));

      // Naming and saving come after the member is added, so the single save stores both changes.
      distList.setDLName(new BStr("Testing from Java"));
      distList.save();
      
      // Cleanup time....
      
      safeDistList.setItem(null);
      mapiUtils.cleanup();

      mapiNamespace.logoff();
      logger.debug("Finished...");
    } catch (Exception e) {
      // A failure anywhere above, including the CLSID checks, is logged here, and the finally
      // block still releases the registered references.
      logger.error("An unexpected error occurred.", e);
    }
    
    finally {
      referenceList.releaseAll();
    }

    OleFunctions.oleUninitialize();

  }
}
