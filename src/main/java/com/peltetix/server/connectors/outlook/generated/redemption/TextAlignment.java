/*
 * Enumeration of three alignment codes, numbered 0 to 2, stored as one integer value. Its clone
 * method rebuilds the object through the IntegerParameter constructor, the only one of the three
 * constructors that accepts another instance.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class TextAlignment extends ComEnumeration
{
  public final static int taLeftJustify = 0;
  public final static int taCenter = 1;
  public final static int taRightJustify = 2;

  public TextAlignment() {
  }

  public TextAlignment(long val) {
    super(val);
  }

  public TextAlignment(IntegerParameter t){
    super(t);
  }

  public Object clone() {
    return new TextAlignment(this);
  }
}
