package com.peltetix.model;

import com.peltetix.model.generated.XC_USER_CLIENT_INSTANCE;

/**
 * Stores information on a user and an instance of a client accessing the system.
 */
public class XCUserClientInstance
	extends XC_USER_CLIENT_INSTANCE  {


}
