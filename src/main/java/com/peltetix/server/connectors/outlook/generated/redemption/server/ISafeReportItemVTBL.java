/*
 * Gives the report item interface the inherited item table unchanged, appending an empty callback
 * array so no slots are added.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class ISafeReportItemVTBL extends _ISafeItemVTBL
{
  public ISafeReportItemVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    addMembers(new VirtualMethodCallback[0]);
  }
}
