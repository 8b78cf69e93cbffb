/*
 * Adds no members to _IRestrictionCollection. Only its interface identifier sets it apart from
 * IRestrictionAnd.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

public interface IRestrictionOr extends _IRestrictionCollection {

  String INTERFACE_IDENTIFIER = "{278EAD7A-2A45-4D4E-ACB4-A1A4AD9BB54B}";

}
