package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlPane values, sent as plain integers.
 */
public class OlPane extends ComEnumeration
{
    public OlPane()
    {
        super();
    }

    /**
     * Holds the raw integer as given. This class declares none of the pane values.
     */
    public OlPane(long val)
    {
        super(val);
    }

    public OlPane(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlPane(this);
    }

}
