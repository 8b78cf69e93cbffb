/*
 * Holds one COM enumeration value as an integer; it can be created empty, from a long, or from
 * another IntegerParameter, and clone returns a new instance made by that last constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoBalloonButtonType values, sent as plain integers.
 */
public class MsoBalloonButtonType extends ComEnumeration
{
    public MsoBalloonButtonType()
    {
        super();
    }

    public MsoBalloonButtonType(long val)
    {
        super(val);
    }

    public MsoBalloonButtonType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoBalloonButtonType(this);
    }

}
