package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.INamedPropertyImpl;

/**
 * Описывает класс COM-объекта 
 */
public class NamedProperty extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{6B7162DF-7EEF-4DA2-AA69-74B35A52CB75}");

  /**
   * Creates an empty instance
   */
  public NamedProperty() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static INamedProperty create(ClsCtx dwClsContext) throws ComException
  {
    // The named-property object is created from CLASS_ID in the given context before being run.
    INamedPropertyImpl intf = new INamedPropertyImpl(CLASS_ID, dwClsContext);
    // oleRun puts the object into its running state so the returned interface is usable at once.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static INamedProperty queryInterface(IUnknown unknown) throws ComException
  {
    // This wrapper starts empty and is filled by queryInterface using its own interface id; a
    // refused interface throws ComException.
    INamedPropertyImpl result = new INamedPropertyImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public NamedProperty(NamedProperty that) {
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
    // Cloning uses the copy constructor so the copy carries the same CoClass state.
    return new NamedProperty(this);
  }
}
