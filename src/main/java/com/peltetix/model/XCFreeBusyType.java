package com.peltetix.model;

import com.peltetix.model.generated.XC_FREE_BUSY_TYPE;

/**
 * Stores information for a given free busy type for a given calendar event time block.
 */
public class XCFreeBusyType
	extends XC_FREE_BUSY_TYPE {

	
}
