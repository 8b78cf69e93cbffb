/*
 * Carries one COM enumeration value as an integer; constructors take nothing, a long, or another
 * IntegerParameter, and clone hands this object to the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoBarType values, sent as plain integers.
 */
public class MsoBarType extends ComEnumeration
{
    public MsoBarType()
    {
        super();
    }

    public MsoBarType(long val)
    {
        super(val);
    }

    public MsoBarType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoBarType(this);
    }

}
