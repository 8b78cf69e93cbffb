/*
 * Declares a COM dispatch interface for a collection of attachments. Elements come back as
 * IAttachment through either get_Item or item, both keyed by a Variant row. add builds a new
 * element from four Variants, and remove takes an Int32. The same collection can also be read as a
 * count, a raw IUnknown table, a wrapped _IMAPITable or an enumerator.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IAttachments extends IDispatch {

  String INTERFACE_IDENTIFIER = "{82B58FCB-73F3-46DC-A52D-74D3FE359702}";

  IDispatch getApplication()
  throws ComException;

  /**
   * Named invokeGetClass because a getClass method would collide with the final Object.getClass()
   * in Java.
   */
  Int32 invokeGetClass()
  throws ComException;

  IDispatch getSession()
  throws ComException;

  IDispatch getParent()
  throws ComException;

  Int32 getCount()
  throws ComException;

  /**
   * All four inputs are Variants, so each one can be passed as any COM automation value type.
   */
  IAttachment add(Variant pSource, Variant pType, Variant pPosition, Variant pDisplayName)
  throws ComException;

  void remove(Int32 pItemPtr)
  throws ComException;

  IUnknown getRawTable()
  throws ComException;

  IAttachment get_Item(Variant iRow)
  throws ComException;

  IAttachment item(Variant iRow)
  throws ComException;

  IUnknown get_NewEnum()
  throws ComException;

  _IMAPITable getMAPITable()
  throws ComException;

}
