/*
 * Holds one COM enumeration integer by extending ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlNoteColor by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlNoteColor values, sent as plain integers.
 */
public class OlNoteColor extends ComEnumeration
{
    public OlNoteColor()
    {
        super();
    }

    public OlNoteColor(long val)
    {
        super(val);
    }

    public OlNoteColor(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlNoteColor(this);
    }

}
