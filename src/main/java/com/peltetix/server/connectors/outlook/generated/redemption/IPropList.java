/*
 * Offers a count plus indexed access to Int32 property tags, as returned by
 * IMAPIUtils.hrGetPropList. getCount gives the bound to check before calling getItem.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IPropList extends IDispatch {

  String INTERFACE_IDENTIFIER = "{7EE495F3-345B-4CC1-AAB7-A255ED85EED2}";

  Int32 getCount()
  throws ComException;

  Int32 getItem(Int32 index)
  throws ComException;

}
