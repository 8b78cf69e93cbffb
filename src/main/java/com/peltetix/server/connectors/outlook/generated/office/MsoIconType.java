/*
 * Integer holder for a COM enumeration value; instances are made empty, from a long, or from an
 * IntegerParameter, and clone passes this object to the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoIconType values, sent as plain integers.
 */
public class MsoIconType extends ComEnumeration
{
    public MsoIconType()
    {
        super();
    }

    public MsoIconType(long val)
    {
        super(val);
    }

    public MsoIconType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoIconType(this);
    }

}
