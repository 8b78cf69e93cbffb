/*
 * Compares the property named by ulPropTag with the value in the lpProp Variant under a PropsRelop
 * operator. For example, an equality operator with a string in lpProp matches items whose property
 * equals that string.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionProperty extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{3D177BA8-BF8C-45E2-8CA2-20ACA6269A68}";

  PropsRelop getRelop()
  throws ComException;

  void setRelop(PropsRelop value)
  throws ComException;

  Int32 getUlPropTag()
  throws ComException;

  void setUlPropTag(Int32 value)
  throws ComException;

  Variant getLpProp()
  throws ComException;

  void setLpProp(Variant value)
  throws ComException;

}
