/*
 * Typed integer for a COM enumeration value, made empty, from a long, or from another
 * IntegerParameter; clone creates a new instance by handing this object to the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoModeType values, sent as plain integers.
 */
public class MsoModeType extends ComEnumeration
{
    public MsoModeType()
    {
        super();
    }

    public MsoModeType(long val)
    {
        super(val);
    }

    public MsoModeType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoModeType(this);
    }

}
