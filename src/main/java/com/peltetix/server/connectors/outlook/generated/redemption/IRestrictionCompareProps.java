/*
 * Compares two properties of the same item using a PropsRelop operator. ulPropTag1 is the left
 * operand and ulPropTag2 is the right.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionCompareProps extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{2D91877A-468C-4802-8CD7-21F6BF776790}";

  PropsRelop getRelop()
  throws ComException;

  void setRelop(PropsRelop value)
  throws ComException;

  Int32 getUlPropTag1()
  throws ComException;

  void setUlPropTag1(Int32 value)
  throws ComException;

  Int32 getUlPropTag2()
  throws ComException;

  void setUlPropTag2(Int32 value)
  throws ComException;

}
