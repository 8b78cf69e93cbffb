/*
 * Typed wrapper for the balloon layout enumeration used by Balloon.setBalloonType and
 * getBalloonType, with constants 0 for buttons, 1 for bullets and 2 for numbers.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class MsoBalloonType extends ComEnumeration {


	public static final int msoBalloonTypeButtons = 0;
	public static final int msoBalloonTypeBullets = 1;
	public static final int msoBalloonTypeNumbers = 2;


	public MsoBalloonType() {
		super();
	}

	public MsoBalloonType(long val) {
		super(val);
	}

	public MsoBalloonType(IntegerParameter t) {
		super(t);
	}

	@Override
	public Object clone() {
		return new MsoBalloonType(this);
	}
}
