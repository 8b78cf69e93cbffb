/*
 * Holds one COM enumeration integer by extending ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlRemoteStatus by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlRemoteStatus values, sent as plain integers.
 */
public class OlRemoteStatus extends ComEnumeration
{
    public OlRemoteStatus()
    {
        super();
    }

    public OlRemoteStatus(long val)
    {
        super(val);
    }

    public OlRemoteStatus(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlRemoteStatus(this);
    }

}
