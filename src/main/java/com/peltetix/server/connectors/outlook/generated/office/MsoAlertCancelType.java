/*
 * Typed wrapper for the alert cancel-choice enumeration. Its int constants run from -1 for the
 * default through 4 for the fifth choice, and each instance carries one value through
 * ComEnumeration.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoAlertCancelType extends ComEnumeration {


	/**
	 * The only negative constant; the positional choices start at 0.
	 */
	public static final int msoAlertCancelDefault = -1;
	public static final int msoAlertCancelFirst = 0;
	public static final int msoAlertCancelSecond = 1;
	public static final int msoAlertCancelThird = 2;
	public static final int msoAlertCancelFourth = 3;
	public static final int msoAlertCancelFifth = 4;


	public MsoAlertCancelType() {
		super();
	}

	public MsoAlertCancelType(long val) {
		super(val);
	}

	public MsoAlertCancelType(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoAlertCancelType(this);
	}
}
