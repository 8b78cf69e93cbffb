package com.peltetix.server.connectors.outlook.generated.stdole;

import com.jniwrapper.Int;

/** This class simulate typedef of "OLE_HANDLE" type */ 
public class OLE_HANDLE extends Int
{
    public OLE_HANDLE()
    {
    }

    /**
     * Copy constructor, used by clone so the copy keeps the OLE_HANDLE type.
     */
    public OLE_HANDLE(OLE_HANDLE arg)
    {
        super(arg);
    }

    public Object clone()
    {
        return new OLE_HANDLE(this);
    }
}
