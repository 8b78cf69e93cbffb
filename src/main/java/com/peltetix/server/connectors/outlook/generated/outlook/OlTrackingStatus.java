/*
 * Wraps a tracking code in a ComEnumeration; Recipient.getTrackingStatus returns this type and
 * setTrackingStatus takes it, so these constants are the values to compare against or pass in.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlTrackingStatus extends ComEnumeration
{
    /**
     * The eight codes run from 0 to 7 without gaps; a value read back that matches none of them
     * has no name here.
     */
    public static final int olTrackingNone = 0;
    public static final int olTrackingDelivered = 1;
    public static final int olTrackingNotDelivered = 2;
    public static final int olTrackingNotRead = 3;
    public static final int olTrackingRecallFailure = 4;
    public static final int olTrackingRecallSuccess = 5;
    public static final int olTrackingRead = 6;
    public static final int olTrackingReplied = 7;

    public OlTrackingStatus()
    {
        super();
    }

    public OlTrackingStatus(long val)
    {
        super(val);
    }

    public OlTrackingStatus(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTrackingStatus(this);
    }

}
