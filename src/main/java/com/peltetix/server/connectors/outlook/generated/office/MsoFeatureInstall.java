/*
 * Stores a COM enumeration value as an integer; it is built with no value, from a long, or from
 * another IntegerParameter, and clone produces a new instance through that copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoFeatureInstall values, sent as plain integers.
 */
public class MsoFeatureInstall extends ComEnumeration
{
    public MsoFeatureInstall()
    {
        super();
    }

    public MsoFeatureInstall(long val)
    {
        super(val);
    }

    public MsoFeatureInstall(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoFeatureInstall(this);
    }

}
