package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The FontPitch enumeration specifies the spacing between the characters.
 * 
 * @constant fpDefault
 * @constant fpVariable
 * @constant fpFixed
 */
public class FontPitch extends ComEnumeration
{

	/**
	 * Default pitch
	 */
	public static final int fpDefault = 0;
	/**
	 * Proportionally spaced font
	 */
	public static final int fpVariable = 1;
	/**
	 * Fixed-pitch font
	 */
	public static final int fpFixed = 2;


	/**
	 * Creates a new uninitialized FontPitch.
	 */
	public FontPitch()
	{
		// The three pitches are plain values 0 to 2, not bit flags, so they are not meant to be
		// combined.
		super();
	}


	/**
	 * Creates a new FontPitch storing the specified value.
	 */
	public FontPitch(long val)
	{
		super(val);
	}


	/**
	 * Creates a new FontPitch using the specified Parameter as a prototype.
	 */
	public FontPitch(IntegerParameter t)
	{
		super(t);
	}


	/**
	 * @see com.jniwrapper.Parameter#clone()
	 */
	public Object clone()
	{
		// Clones through the prototype constructor so the copy stays a FontPitch.
		return new FontPitch(this);
	}
}
