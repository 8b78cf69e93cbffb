/*
 * Wraps a save-option code in a ComEnumeration; the three constants are 0, 1 and 2, the long
 * constructor takes any of them directly, and clone constructs a new instance from this one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlViewSaveOption extends ComEnumeration
{
    public static final int olViewSaveOptionThisFolderEveryone = 0;
    public static final int olViewSaveOptionThisFolderOnlyMe = 1;
    public static final int olViewSaveOptionAllFoldersOfType = 2;

    public OlViewSaveOption()
    {
        super();
    }

    public OlViewSaveOption(long val)
    {
        super(val);
    }

    public OlViewSaveOption(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlViewSaveOption(this);
    }

}
