package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IMessageItemImpl;

/**
 * Описывает класс COM-объекта 
 */
public class MessageItem extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{B33FAB24-AC87-4EB7-8B4A-46451B23ED6E}");

  /**
   * Creates an empty instance
   */
  public MessageItem() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static IMessageItem create(ClsCtx dwClsContext) throws ComException
  {
    // The wrapper is created directly from CLASS_ID in the requested context; oleRun follows on
    // the same object.
    IMessageItemImpl intf = new IMessageItemImpl(CLASS_ID, dwClsContext);
    // oleRun runs the new object first, and only then is the interface returned to the caller.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static IMessageItem queryInterface(IUnknown unknown) throws ComException
  {
    // The empty wrapper supplies only its interface id; queryInterface populates it or fails with
    // ComException.
    IMessageItemImpl result = new IMessageItemImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public MessageItem(MessageItem that) {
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
    // Clone is built on the copy constructor, keeping the same CoClass state.
    return new MessageItem(this);
  }
}
