/*
 * Holds one COM enumeration integer by extending ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlSensitivity by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlSensitivity values, sent as plain integers.
 */
public class OlSensitivity extends ComEnumeration
{
    public OlSensitivity()
    {
        super();
    }

    public OlSensitivity(long val)
    {
        super(val);
    }

    public OlSensitivity(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlSensitivity(this);
    }

}
