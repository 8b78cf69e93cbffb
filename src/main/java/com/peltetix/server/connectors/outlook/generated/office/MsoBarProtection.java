/*
 * Integer wrapper for a COM enumeration value, constructed empty, from a long, or from another
 * IntegerParameter; clone makes a new instance by passing this object to the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoBarProtection values, sent as plain integers.
 */
public class MsoBarProtection extends ComEnumeration
{
    public MsoBarProtection()
    {
        super();
    }

    public MsoBarProtection(long val)
    {
        super(val);
    }

    public MsoBarProtection(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoBarProtection(this);
    }

}
