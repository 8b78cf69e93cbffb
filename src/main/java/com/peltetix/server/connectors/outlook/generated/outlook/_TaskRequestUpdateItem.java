package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A task update sent to the delegator of a task; only handed out here, no member is called.
 */
public interface _TaskRequestUpdateItem
  extends IDispatch
{
  /**
   * Interface id used to identify this interface when the object is queried.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063037-0000-0000-C000-000000000046}";
}
