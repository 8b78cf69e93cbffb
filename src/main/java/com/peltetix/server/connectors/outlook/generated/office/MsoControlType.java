/*
 * Integer form of a COM enumeration value, created empty, from a long, or from another
 * IntegerParameter; clone returns a new instance built from this one by the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoControlType values, sent as plain integers.
 */
public class MsoControlType extends ComEnumeration
{
    public MsoControlType()
    {
        super();
    }

    public MsoControlType(long val)
    {
        super(val);
    }

    public MsoControlType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoControlType(this);
    }

}
