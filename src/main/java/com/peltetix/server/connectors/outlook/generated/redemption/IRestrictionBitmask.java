/*
 * Tests the bits of one property. ulPropTag picks the property, ulMask picks the bits, and the
 * BitmaskBMR relation sets whether the masked bits must be zero or nonzero.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionBitmask extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{C52D8C84-C5DD-457B-993B-04E997B330E5}";

  BitmaskBMR getRelBMR()
  throws ComException;

  void setRelBMR(BitmaskBMR value)
  throws ComException;

  Int32 getUlPropTag()
  throws ComException;

  void setUlPropTag(Int32 value)
  throws ComException;

  Int32 getUlMask()
  throws ComException;

  void setUlMask(Int32 value)
  throws ComException;

}
