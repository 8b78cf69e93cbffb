/*
 * Typed wrapper for the alert icon enumeration, with int constants from 0 for no icon through 4
 * for info, held through ComEnumeration.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoAlertIconType extends ComEnumeration {


	public static final int msoAlertIconNoIcon = 0;
	public static final int msoAlertIconCritical = 1;
	public static final int msoAlertIconQuery = 2;
	public static final int msoAlertIconWarning = 3;
	public static final int msoAlertIconInfo = 4;


	public MsoAlertIconType() {
		super();
	}

	public MsoAlertIconType(long val) {
		super(val);
	}

	public MsoAlertIconType(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoAlertIconType(this);
	}
}
