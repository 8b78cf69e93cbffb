/*
 * Adds no members to _IRestrictionCollection. Only its interface identifier sets it apart from
 * IRestrictionOr.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

public interface IRestrictionAnd extends _IRestrictionCollection {

  String INTERFACE_IDENTIFIER = "{60E5F55E-236F-422D-A5F9-560F1778CCD4}";

}
