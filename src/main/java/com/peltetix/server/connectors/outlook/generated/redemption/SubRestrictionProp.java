/*
 * Enumeration type that holds one integer value, with two named constants that callers can pass to
 * the long constructor. Its clone method copies the object through the IntegerParameter
 * constructor, because `this` matches no other overload.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class SubRestrictionProp extends ComEnumeration
{
  public final static int PR_MESSAGE_RECIPIENTS = 236060685; // 0x0E12000D
  public final static int PR_MESSAGE_ATTACHMENTS = 236126221; // 0x0E13000D

  public SubRestrictionProp() {
  }

  public SubRestrictionProp(long val) {
    super(val);
  }

  public SubRestrictionProp(IntegerParameter t){
    super(t);
  }

  public Object clone() {
    return new SubRestrictionProp(this);
  }
}
