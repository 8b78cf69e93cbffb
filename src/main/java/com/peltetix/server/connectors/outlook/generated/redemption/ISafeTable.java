package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeTable
 */
public interface ISafeTable extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{CD5B9523-6EAF-4D63-8FE8-C081C51D1673}";

  /**
   * Getter for property Count.<br>
   */
  public Int32 getCount() throws ComException;
}
