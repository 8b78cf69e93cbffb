package com.peltetix.model;

import com.peltetix.model.generated.XC_ROLE;

/**
 * a security Role for each role code in the database and its name.
 */
public class XCRole
	extends XC_ROLE {

	
}
