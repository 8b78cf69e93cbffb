/*
 * Typed wrapper for the alert default-choice enumeration, whose int constants number the first
 * through fifth choice as 0 to 4.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoAlertDefaultType extends ComEnumeration {


	public static final int msoAlertDefaultFirst = 0;
	public static final int msoAlertDefaultSecond = 1;
	public static final int msoAlertDefaultThird = 2;
	public static final int msoAlertDefaultFourth = 3;
	public static final int msoAlertDefaultFifth = 4;


	public MsoAlertDefaultType() {
		super();
	}

	/**
	 * For example, passing msoAlertDefaultThird wraps the value 2.
	 */
	public MsoAlertDefaultType(long val) {
		super(val);
	}

	public MsoAlertDefaultType(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoAlertDefaultType(this);
	}
}
