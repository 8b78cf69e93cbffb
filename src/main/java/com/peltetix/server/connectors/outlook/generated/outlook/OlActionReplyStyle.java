/*
 * Integer enumeration passed to COM calls, with constants 0 through 5 plus 1000.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlActionReplyStyle extends ComEnumeration {
    public final static int olOmitOriginalText = 0;
    public final static int olEmbedOriginalItem = 1;
    public final static int olIncludeOriginalText = 2;
    public final static int olIndentOriginalText = 3;
    public final static int olLinkOriginalItem = 4;
    public final static int olUserPreference = 5;
    /**
     * The values are not contiguous, since 5 is followed by 1000, so code must not treat the range
     * as 0 to 5.
     */
    public final static int olReplyTickOriginalText = 1000;

    public OlActionReplyStyle() {
    }

    public OlActionReplyStyle(long val) {
        super(val);
    }

    public OlActionReplyStyle(IntegerParameter t) {
        super(t);
    }

    /**
     * clone passes this to the IntegerParameter constructor, so the copy keeps the value.
     */
    public Object clone() {
        return new OlActionReplyStyle(this);
    }

}
