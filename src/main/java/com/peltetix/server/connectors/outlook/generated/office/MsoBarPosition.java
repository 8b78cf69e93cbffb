/*
 * Keeps a COM enumeration value as an integer parameter; it is made empty, from a long, or from
 * another IntegerParameter, and clone builds a fresh instance through that copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoBarPosition values, sent as plain integers.
 */
public class MsoBarPosition extends ComEnumeration
{
    public MsoBarPosition()
    {
        super();
    }

    public MsoBarPosition(long val)
    {
        super(val);
    }

    public MsoBarPosition(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoBarPosition(this);
    }

}
