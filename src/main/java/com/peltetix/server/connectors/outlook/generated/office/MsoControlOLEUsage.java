/*
 * Wraps a COM enumeration value as an integer; instances come from the empty, long or
 * IntegerParameter constructors, and clone creates a new instance through the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoControlOLEUsage values, sent as plain integers.
 */
public class MsoControlOLEUsage extends ComEnumeration
{
    public MsoControlOLEUsage()
    {
        super();
    }

    public MsoControlOLEUsage(long val)
    {
        super(val);
    }

    public MsoControlOLEUsage(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoControlOLEUsage(this);
    }

}
