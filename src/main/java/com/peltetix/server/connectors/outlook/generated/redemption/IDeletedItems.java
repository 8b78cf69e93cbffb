/*
 * Adds one call to ISafeItems, restore, which takes an entry ID wrapped in a Variant.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IDeletedItems extends ISafeItems {

  String INTERFACE_IDENTIFIER = "{FFBBDECE-4363-4B4D-B35E-39EFF228C723}";

  void restore(Variant entryID)
  throws ComException;

}
