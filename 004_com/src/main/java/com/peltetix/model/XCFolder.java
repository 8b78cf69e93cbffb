package com.peltetix.model;

import com.peltetix.model.generated.XC_FOLDER;

/**
 * Stores information for a given folder.
 */
public class XCFolder
	extends XC_FOLDER {

	
}
