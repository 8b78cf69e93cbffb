/*
 * An integer-backed COM enumeration value: it is made empty, from a long, or copied from another
 * IntegerParameter, and clone returns a new instance built by that copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoButtonSetType values, sent as plain integers.
 */
public class MsoButtonSetType extends ComEnumeration
{
    public MsoButtonSetType()
    {
        super();
    }

    public MsoButtonSetType(long val)
    {
        super(val);
    }

    public MsoButtonSetType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoButtonSetType(this);
    }

}
