package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IPlainTextEditorImpl;

/**
 * Описывает класс COM-объекта 
 */
public class PlainTextEditor extends CoClass
{

  /**
   * CLSID of the class
   */
  public static final CLSID CLASS_ID = CLSID.create("{E07CB99C-BDBD-4DE3-9A22-3A742C3119BD}");

  /**
   * Creates an empty instance
   */
  public PlainTextEditor() {
    super();
  }

  /**
   * Creates an instance of the class available in local system.
   *
   * @param dwClsContext the execution context
   *
   */
  public static IPlainTextEditor create(ClsCtx dwClsContext) throws ComException
  {
    // The editor object is created from CLASS_ID in the given context, and oleRun is then called
    // on it.
    IPlainTextEditorImpl intf = new IPlainTextEditorImpl(CLASS_ID, dwClsContext);
    // oleRun places the object in its running state before the interface is handed back.
    OleFunctions.oleRun(intf);
    return intf;
  }

  /**
   * Helper method for queryInterface of an existing object
   *
   * @param unknown the instance of IUnknown to make queryInterface on
   *
   */
  public static IPlainTextEditor queryInterface(IUnknown unknown) throws ComException
  {
    // The empty wrapper provides the interface id; queryInterface fills it from the existing
    // object or throws ComException.
    IPlainTextEditorImpl result = new IPlainTextEditorImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  /**
   * Copy constructor
   */
  public PlainTextEditor(PlainTextEditor that) {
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
    // Cloning goes through the copy constructor, so the copy shares the same CoClass state.
    return new PlainTextEditor(this);
  }
}
