/*
 * Wraps the integer class code that invokeGetClass in the Impl classes fills through an out-only
 * pointer; clone builds a new instance from this one through the IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlObjectClass values, sent as plain integers.
 */
public class OlObjectClass extends ComEnumeration
{
    public OlObjectClass()
    {
        super();
    }

    public OlObjectClass(long val)
    {
        super(val);
    }

    public OlObjectClass(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlObjectClass(this);
    }

}
