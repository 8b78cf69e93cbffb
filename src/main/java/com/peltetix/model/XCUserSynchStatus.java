package com.peltetix.model;

import com.peltetix.model.generated.XC_USER_SYNCH_STATUS;

/**
 * Stores synchronization status information for a user.
 */
public class XCUserSynchStatus
	extends XC_USER_SYNCH_STATUS  {

	
}
