package com.peltetix.server.connectors.outlook.generated.redemption;

/**
 * Interface ISafeReportItem
 */
public interface ISafeReportItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{03C3860D-86B7-4F36-924C-3B1AD93B4C79}";
}
