/*
 * Applies a child restriction to the sub-object chosen by SubRestrictionProp. setKind and
 * getRestriction handle the child with the same types as in IRestrictionNot.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;

public interface IRestrictionSub extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{62B6A513-3764-42CD-8410-9B81E8DFF135}";

  _IRestriction getRestriction()
  throws ComException;

  _IRestriction setKind(RestrictionKind value)
  throws ComException;

  SubRestrictionProp getUlSubObject()
  throws ComException;

  void setUlSubObject(SubRestrictionProp value)
  throws ComException;

}
