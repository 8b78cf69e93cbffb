package com.peltetix.model;

import com.peltetix.model.generated.XC_USER_PREFERENCES;

/**
 * Stores preferences information for a user.
 */
public class XCUserPreferences
	extends XC_USER_PREFERENCES  {


}
