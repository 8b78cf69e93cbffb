package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * @constant FL_FULLSTRING
 * @constant FL_SUBSTRING
 * @constant FL_PREFIX
 * @constant FL_IGNORECASE
 * @constant FL_IGNORENONSPACE
 * @constant FL_LOOSE
 */
public class ContentFuzzyLevel extends ComEnumeration
{

	/**
	 * The first three values are mutually exclusive match modes in the low bits.
	 */
	public static final int FL_FULLSTRING = 0;
	public static final int FL_SUBSTRING = 1;
	public static final int FL_PREFIX = 2;
	/**
	 * The upper values are single bits (65536 is 0x10000) that can be ORed onto a match mode, for
	 * example FL_SUBSTRING | FL_IGNORECASE = 65537.
	 */
	public static final int FL_IGNORECASE = 65536;
	public static final int FL_IGNORENONSPACE = 131072;
	public static final int FL_LOOSE = 262144;


	/**
	 * Creates a new uninitialized ContentFuzzyLevel.
	 */
	public ContentFuzzyLevel()
	{
		super();
	}


	/**
	 * Creates a new ContentFuzzyLevel storing the specified value.
	 */
	public ContentFuzzyLevel(long val)
	{
		super(val);
	}


	/**
	 * Creates a new ContentFuzzyLevel using the specified Parameter as a prototype.
	 */
	public ContentFuzzyLevel(IntegerParameter t)
	{
		super(t);
	}


	/**
	 * @see com.jniwrapper.Parameter#clone()
	 */
	public Object clone()
	{
		return new ContentFuzzyLevel(this);
	}
}
