package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IMAPITableImpl;

/**
 * Описывает класс COM-объекта 
 */
public class MAPITable extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{A6931B16-90FA-4D69-A49F-3ABFA2C04060}");

  /**
   * Creates an empty instance
   */
  public MAPITable() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static _IMAPITable create(ClsCtx dwClsContext) throws ComException
  {
    // The wrapper is created from CLASS_ID in the requested context and only then passed to
    // oleRun.
    _IMAPITableImpl intf = new _IMAPITableImpl(CLASS_ID, dwClsContext);
    // oleRun moves the object into its running state, so the returned interface is ready for
    // calls.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static _IMAPITable queryInterface(IUnknown unknown) throws ComException
  {
    // This empty wrapper carries the interface id for the query; the unknown fills it in or throws
    // ComException.
    _IMAPITableImpl result = new _IMAPITableImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public MAPITable(MAPITable that) {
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
    // Cloning uses the copy constructor, so the copy shares this instance's CoClass state.
    return new MAPITable(this);
  }
}
