/*
 * Holds one child restriction. setKind takes a RestrictionKind and returns a _IRestriction, the
 * same type that getRestriction returns.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;

public interface IRestrictionNot extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{2B539D9C-127A-4F10-855F-EF31C83D2007}";

  _IRestriction getRestriction()
  throws ComException;

  _IRestriction setKind(RestrictionKind value)
  throws ComException;

}
