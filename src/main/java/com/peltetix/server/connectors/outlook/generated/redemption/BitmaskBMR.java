package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Relation used to test a bitmask: equal to zero or not equal to zero.
 * 
 * @constant BMR_EQZ
 * @constant BMR_NEZ
 */
public class BitmaskBMR extends ComEnumeration
{

	/**
	 * Values are passed to COM as-is; zero tests for a clear mask, one for a set mask, so they
	 * must not be renumbered.
	 */
	public static final int BMR_EQZ = 0;
	public static final int BMR_NEZ = 1;


	/**
	 * Creates a new uninitialized BitmaskBMR.
	 */
	public BitmaskBMR()
	{
		super();
	}


	/**
	 * Creates a new BitmaskBMR storing the specified value.
	 */
	public BitmaskBMR(long val)
	{
		super(val);
	}


	/**
	 * Creates a new BitmaskBMR using the specified Parameter as a prototype.
	 */
	public BitmaskBMR(IntegerParameter t)
	{
		super(t);
	}


	/**
	 * @see com.jniwrapper.Parameter#clone()
	 */
	public Object clone()
	{
		// Clones through the prototype constructor so the copy stays a BitmaskBMR.
		return new BitmaskBMR(this);
	}
}
