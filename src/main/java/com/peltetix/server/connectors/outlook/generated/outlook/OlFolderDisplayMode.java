/*
 * Carries a folder display mode as a COM enumeration integer; with no named constants, callers
 * supply the raw number.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlFolderDisplayMode values, sent as plain integers.
 */
public class OlFolderDisplayMode extends ComEnumeration
{
    public OlFolderDisplayMode()
    {
        super();
    }

    public OlFolderDisplayMode(long val)
    {
        super(val);
    }

    public OlFolderDisplayMode(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy from this instance through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlFolderDisplayMode(this);
    }

}
