package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IParagraphAttributesImpl;

/**
 * Описывает класс COM-объекта 
 */
public class ParagraphAttributes extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{05E2DCFB-2F74-43AE-B59B-1713AAA4E7BB}");

  /**
   * Creates an empty instance
   */
  public ParagraphAttributes() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static IParagraphAttributes create(ClsCtx dwClsContext) throws ComException
  {
    // The paragraph-attributes object is created from CLASS_ID in the requested execution context,
    // then run.
    IParagraphAttributesImpl intf = new IParagraphAttributesImpl(CLASS_ID, dwClsContext);
    // oleRun starts the new object before it is returned, so callers always receive a running
    // instance.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static IParagraphAttributes queryInterface(IUnknown unknown) throws ComException
  {
    // The wrapper begins empty and only supplies the interface id; queryInterface binds it to the
    // existing object or throws ComException.
    IParagraphAttributesImpl result = new IParagraphAttributesImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public ParagraphAttributes(ParagraphAttributes that) {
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
    // Clone goes through the copy constructor, so the copy keeps this object's CoClass state.
    return new ParagraphAttributes(this);
  }
}
