package com.peltetix.model;

import com.peltetix.model.generated.XC_TIME_ZONE;

/**
 * Used to describe time zone locations.
 */

public class XCTimeZone 
    extends XC_TIME_ZONE
{

}
