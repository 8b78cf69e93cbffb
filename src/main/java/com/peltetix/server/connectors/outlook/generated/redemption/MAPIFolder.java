package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeMAPIFolderImpl;

/**
 * Описывает класс COM-объекта 
 */
public class MAPIFolder extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{03C4C5F4-1893-444C-B8D8-002F0034DA92}");

  /**
   * Creates an empty instance
   */
  public MAPIFolder() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static ISafeMAPIFolder create(ClsCtx dwClsContext) throws ComException
  {
    // The wrapper is built from CLASS_ID and the given context, so the COM object exists before
    // oleRun is called on it.
    ISafeMAPIFolderImpl intf = new ISafeMAPIFolderImpl(CLASS_ID, dwClsContext);
    // oleRun puts the new object into its running state before it is handed out; callers get it
    // back already started.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static ISafeMAPIFolder queryInterface(IUnknown unknown) throws ComException
  {
    // The empty wrapper only supplies the interface id; queryInterface fills it, and a refused
    // interface surfaces as ComException.
    ISafeMAPIFolderImpl result = new ISafeMAPIFolderImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public MAPIFolder(MAPIFolder that) {
    super(that);
  }

  /**
   * This method is defined in the subclass to provide access to its CLSID,
   * represented by CLSID instance.
   *
   * @return CLSID of the class in the form of CLSID instance.
   */
  public CLSID getCLSID() {
    return CLASS_ID;
  }

  /**
   * This method is a part of Cloneable interface.
   *
   * @return A copy of this object with the same state.
   */
  public Object clone() {
    // Clone goes through the copy constructor so the copy keeps this object's CoClass state.
    return new MAPIFolder(this);
  }
}
