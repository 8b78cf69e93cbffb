package com.peltetix.server.connectors.outlook.generated.redemption;

/**
 * Adds no members beyond IAddressEntry.
 */
public interface ISafeCurrentUser extends IAddressEntry {

  String INTERFACE_IDENTIFIER = "{D7E6FB7C-A22F-4A9D-A89D-653D1AA37324}";

}
