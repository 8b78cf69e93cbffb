/*
 * Carries a form registry value as a COM enumeration integer; no constants are defined, so callers
 * pass the number directly.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlFormRegistry values, sent as plain integers.
 */
public class OlFormRegistry extends ComEnumeration
{
    public OlFormRegistry()
    {
        super();
    }

    public OlFormRegistry(long val)
    {
        super(val);
    }

    public OlFormRegistry(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy from this instance through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlFormRegistry(this);
    }

}
