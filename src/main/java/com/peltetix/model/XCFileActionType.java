package com.peltetix.model;

import com.peltetix.model.generated.XC_FILE_ACTION_TYPE;

/**
 * Stores information for a given file action type.
 */
public class XCFileActionType
	extends XC_FILE_ACTION_TYPE {

	
}
