/*
 * Typed wrapper for the kind of language ID passed to LanguageSettings.getLanguageID, with int
 * constants 1 through 5.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoAppLanguageID extends ComEnumeration {


	/**
	 * Numbering starts at 1 here, unlike the alert enumerations of this package, which start at 0
	 * or -1.
	 */
	public static final int msoLanguageIDInstall = 1;
	public static final int msoLanguageIDUI = 2;
	public static final int msoLanguageIDHelp = 3;
	public static final int msoLanguageIDExeMode = 4;
	public static final int msoLanguageIDUIPrevious = 5;


	public MsoAppLanguageID() {
		super();
	}

	public MsoAppLanguageID(long val) {
		super(val);
	}

	public MsoAppLanguageID(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoAppLanguageID(this);
	}
}
