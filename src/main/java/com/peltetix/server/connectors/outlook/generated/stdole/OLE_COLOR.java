package com.peltetix.server.connectors.outlook.generated.stdole;

import com.jniwrapper.UInt32;

/** This class simulate typedef of "OLE_COLOR" type */ 
public class OLE_COLOR extends UInt32
{
    public OLE_COLOR()
    {
    }

    /**
     * Copy constructor, used by clone so the copy is an OLE_COLOR and not a plain UInt32.
     */
    public OLE_COLOR(OLE_COLOR arg)
    {
        super(arg);
    }

    public Object clone()
    {
        return new OLE_COLOR(this);
    }
}
