package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlGender values, sent as plain integers.
 */
public class OlGender extends ComEnumeration
{
    public OlGender()
    {
        super();
    }

    /**
     * Holds the raw integer as received. No gender values are named in this class.
     */
    public OlGender(long val)
    {
        super(val);
    }

    public OlGender(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlGender(this);
    }

}
