/*
 * Holds the integer codes of a COM enumeration of comparison operators, numbered 0 through 6,
 * wrapped as a ComEnumeration value.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class PropsRelop extends ComEnumeration
{
    public final static int RELOP_LT = 0;
    public final static int RELOP_LE = 1;
    public final static int RELOP_GT = 2;
    public final static int RELOP_GE = 3;
    public final static int RELOP_EQ = 4;
    public final static int RELOP_NE = 5;
    public final static int RELOP_RE = 6;

    public PropsRelop()
    {
        super();
    }

    public PropsRelop(long val)
    {
        super(val);
    }

    public PropsRelop(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        // Goes through the IntegerParameter constructor, so the copy is a PropsRelop built from
        // this instance.
        return new PropsRelop(this);
    }

}
