/*
 * Holds one COM enumeration integer by extending ComEnumeration, whose constructors do all the
 * work; clone makes a separate OlItemType through the IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlItemType values, sent as plain integers.
 */
public class OlItemType extends ComEnumeration
{
    public OlItemType()
    {
        super();
    }

    public OlItemType(long val)
    {
        super(val);
    }

    public OlItemType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlItemType(this);
    }

}
