/*
 * Holds a folder-kind value as a COM enumeration integer and names no constants, so callers supply
 * the raw number.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlDefaultFolders values, sent as plain integers.
 */
public class OlDefaultFolders extends ComEnumeration
{
    public OlDefaultFolders()
    {
        super();
    }

    public OlDefaultFolders(long val)
    {
        super(val);
    }

    public OlDefaultFolders(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy from this instance through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlDefaultFolders(this);
    }

}
