/*
 * Wraps a COM enumeration value for a save format, with the two codes 1024 and 1025 named as
 * constants.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class RedemptionSaveAsType extends ComEnumeration
{
    public final static int olRFC822 = 1024;
    public final static int olTNEF = 1025;

    public RedemptionSaveAsType()
    {
        super();
    }

    public RedemptionSaveAsType(long val)
    {
        super(val);
    }

    public RedemptionSaveAsType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        // Rebuilds from this instance through the IntegerParameter constructor.
        return new RedemptionSaveAsType(this);
    }

}
