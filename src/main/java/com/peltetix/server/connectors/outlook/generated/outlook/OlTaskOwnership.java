/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlTaskOwnership by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlTaskOwnership values, sent as plain integers.
 */
public class OlTaskOwnership extends ComEnumeration
{
    public OlTaskOwnership()
    {
        super();
    }

    public OlTaskOwnership(long val)
    {
        super(val);
    }

    public OlTaskOwnership(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTaskOwnership(this);
    }

}
