/*
 * Carries an editor-type value as a COM enumeration integer; no constants are defined, so callers
 * pass the number directly.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlEditorType values, sent as plain integers.
 */
public class OlEditorType extends ComEnumeration
{
    public OlEditorType()
    {
        super();
    }

    public OlEditorType(long val)
    {
        super(val);
    }

    public OlEditorType(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy from this instance through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlEditorType(this);
    }

}
