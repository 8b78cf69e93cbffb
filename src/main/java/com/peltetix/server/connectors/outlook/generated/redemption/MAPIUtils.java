package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IMAPIUtilsImpl;

/**
 * Описывает класс COM-объекта 
 */
public class MAPIUtils extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{4A5E947E-C407-4DCC-A0B5-5658E457153B}");

  /**
   * Creates an empty instance
   */
  public MAPIUtils() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static IMAPIUtils create(ClsCtx dwClsContext) throws ComException
  {
    // The utility object is created from CLASS_ID in the given execution context before it is run.
    IMAPIUtilsImpl intf = new IMAPIUtilsImpl(CLASS_ID, dwClsContext);
    // oleRun starts the object before it is returned, so callers never see an unstarted instance.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static IMAPIUtils queryInterface(IUnknown unknown) throws ComException
  {
    // The unfilled wrapper provides the interface id; queryInterface binds it to the existing
    // object or throws ComException.
    IMAPIUtilsImpl result = new IMAPIUtilsImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public MAPIUtils(MAPIUtils that) {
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
    // Clone delegates to the copy constructor so the CoClass state carries over.
    return new MAPIUtils(this);
  }
}
