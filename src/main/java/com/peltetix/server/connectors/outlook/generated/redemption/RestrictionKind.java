/*
 * Names the ten integer codes, 0 through 9, of a COM enumeration of restriction kinds. The value
 * is carried as a ComEnumeration that can be built empty, from a long, or from another
 * IntegerParameter.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class RestrictionKind extends ComEnumeration
{
    public final static int RES_AND = 0;
    public final static int RES_OR = 1;
    public final static int RES_NOT = 2;
    public final static int RES_CONTENT = 3;
    public final static int RES_PROPERTY = 4;
    public final static int RES_COMPAREPROPS = 5;
    public final static int RES_BITMASK = 6;
    public final static int RES_SIZE = 7;
    public final static int RES_EXIST = 8;
    public final static int RES_SUBRESTRICTION = 9;

    public RestrictionKind()
    {
        super();
    }

    public RestrictionKind(long val)
    {
        super(val);
    }

    public RestrictionKind(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        // Copies through the IntegerParameter constructor using this instance.
        return new RestrictionKind(this);
    }

}
