/*
 * Matches the content of the property named by ulPropTag against the Variant in lpProp.
 * ContentFuzzyLevel sets how loose that match may be.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IRestrictionContent extends _IRestriction {

  String INTERFACE_IDENTIFIER = "{AA6CCB5D-0F97-4A37-A077-8B49FB5BC60D}";

  ContentFuzzyLevel getUlFuzzyLevel()
  throws ComException;

  void setUlFuzzyLevel(ContentFuzzyLevel value)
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
