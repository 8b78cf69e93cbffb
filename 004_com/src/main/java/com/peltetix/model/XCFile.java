package com.peltetix.model;

import com.peltetix.model.generated.XC_FILE;

/**
 * Stores information for a given file.
 */
public class XCFile
	extends XC_FILE {

	
}
