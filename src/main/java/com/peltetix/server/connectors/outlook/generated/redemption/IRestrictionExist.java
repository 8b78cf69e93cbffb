/*
 * Holds only a property tag; the restriction tests whether that property exists, with no value or
 * operator.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionExist extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{6CDD1F89-FC3B-401C-B1F1-932C48F45EB5}";

  Int32 getUlPropTag()
  throws ComException;

  void setUlPropTag(Int32 value)
  throws ComException;

}
