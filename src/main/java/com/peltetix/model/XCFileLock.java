package com.peltetix.model;

import com.peltetix.model.generated.XC_FILE_LOCK;

/**
 * Stores information for a given file that is locked.
 */
public class XCFileLock
	extends XC_FILE_LOCK {

	
}
