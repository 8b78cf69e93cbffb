/*
 * Typed integer for a COM enumeration: built empty, from a long, or copied from an
 * IntegerParameter, and clone goes through that copy constructor. AssistantImpl reads and sets the
 * animation with it.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoAnimationType values, sent as plain integers.
 */
public class MsoAnimationType extends ComEnumeration
{
    public MsoAnimationType()
    {
        super();
    }

    public MsoAnimationType(long val)
    {
        super(val);
    }

    public MsoAnimationType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoAnimationType(this);
    }

}
