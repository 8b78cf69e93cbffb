package com.peltetix.model;

import com.peltetix.model.generated.XC_CLIENT_GUID_MAP;

/**
 * Stores information on a given GUID of a module object and the client allowed to access it.
 */
public class XCClientGuidMap
	extends XC_CLIENT_GUID_MAP {

	
}
