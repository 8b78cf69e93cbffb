/*
 * Carries a display-type value as a COM enumeration integer; with no constants defined, callers
 * pass the number directly.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlDisplayType values, sent as plain integers.
 */
public class OlDisplayType extends ComEnumeration
{
    public OlDisplayType()
    {
        super();
    }

    public OlDisplayType(long val)
    {
        super(val);
    }

    public OlDisplayType(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy from this instance through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlDisplayType(this);
    }

}
