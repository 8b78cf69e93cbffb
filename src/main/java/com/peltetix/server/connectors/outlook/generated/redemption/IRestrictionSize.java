/*
 * Compares the size of the property named by ulPropTag with the Int32 cb, using a PropsRelop
 * operator.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionSize extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{E16F1874-C5B1-4400-A9F0-08E7FD4D3F8C}";

  PropsRelop getRelop()
  throws ComException;

  void setRelop(PropsRelop value)
  throws ComException;

  Int32 getUlPropTag()
  throws ComException;

  void setUlPropTag(Int32 value)
  throws ComException;

  Int32 getCb()
  throws ComException;

  void setCb(Int32 value)
  throws ComException;

}
