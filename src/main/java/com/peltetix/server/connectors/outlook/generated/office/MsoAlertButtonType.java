/*
 * Typed wrapper for the alert button-set enumeration: the int constants name the values 0 through
 * 6, and each instance carries one of them through the ComEnumeration base.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoAlertButtonType extends ComEnumeration {


	public static final int msoAlertButtonOK = 0;
	public static final int msoAlertButtonOKCancel = 1;
	public static final int msoAlertButtonAbortRetryIgnore = 2;
	public static final int msoAlertButtonYesNoCancel = 3;
	public static final int msoAlertButtonYesNo = 4;
	public static final int msoAlertButtonRetryCancel = 5;
	public static final int msoAlertButtonYesAllNoCancel = 6;


	public MsoAlertButtonType() {
		super();
	}

	/**
	 * For example, new MsoAlertButtonType(msoAlertButtonYesNo) wraps the value 4.
	 */
	public MsoAlertButtonType(long val) {
		super(val);
	}

	public MsoAlertButtonType(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoAlertButtonType(this);
	}
}
