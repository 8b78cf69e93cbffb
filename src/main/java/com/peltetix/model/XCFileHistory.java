package com.peltetix.model;

import com.peltetix.model.generated.XC_FILE_HISTORY;

/**
 * Stores information for a given file and a specific event related to said file.
 */
public class XCFileHistory
	extends XC_FILE_HISTORY {

	
}
