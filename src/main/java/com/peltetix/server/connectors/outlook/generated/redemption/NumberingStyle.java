package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * MIDL defined enumeration
 */
public class NumberingStyle extends ComEnumeration
{

  /**
   * Enumeration constant 'nsNone'
   */
  public final static int nsNone = 0;

  /**
   * Enumeration constant 'nsBullet'
   */
  public final static int nsBullet = 1;

  /**
   * Default constructor
   */
  public NumberingStyle ()
  {
    // With no argument the value is left to ComEnumeration's default.
    super();
  }

  /**
   * Constructs an instance containing specified valued
   *
   * @param val the value to set into the enumeration instance
   *
   */
  public NumberingStyle (long val)
  {
    // Any long is accepted; values other than nsNone (0) and nsBullet (1) are not rejected here.
    super(val);
  }

  /**
   * Constructs an instance containing same value as the parameter
   *
   * @param t the parameter to get value from
   *
   */
  public NumberingStyle (IntegerParameter t)
  {
    super(t);
  }

  // Helper method required in subclasses

  public Object clone ()
  {
    // Clone passes this instance to the IntegerParameter constructor, so the copy holds the same
    // value.
    return new NumberingStyle(this);
  }
}
