package com.peltetix.model;

import com.peltetix.model.generated.XC_MEMBERSHIP;

/**
 * Stores information given a user, and a container and his/her role.
 */
public class XCMembership
	extends XC_MEMBERSHIP  {

	
}
