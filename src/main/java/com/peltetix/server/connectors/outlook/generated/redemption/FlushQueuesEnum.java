package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Specifies actions to perform during a call to FlushQueues method.
 * FlushQueuesEnum is a flag-bitmap enumeration, which means that
 * the values can be combined using the bitwise OR ("|") operator.
 * 
 * @constant fqUpload
 * @constant fqDownload
 * @constant fqUploadDownload
 * @constant fqShowProgress
 * @constant fqAsync
 */
public class FlushQueuesEnum extends ComEnumeration
{

	/**
	 * Process outbox queue only (send messages)
	 */
	public static final int fqUpload = 1;
	/**
	 * Receive new messages
	 */
	public static final int fqDownload = 2;
	/**
	 * Upload and download
	 */
	public static final int fqUploadDownload = 3;
	/**
	 * Display progress dialog
	 */
	public static final int fqShowProgress = 4;
	/**
	 * Use async mode
	 */
	public static final int fqAsync = 8;


	/**
	 * Creates a new uninitialized FlushQueuesEnum.
	 */
	public FlushQueuesEnum()
	{
		// Combined flags fit in one value: fqUploadDownload is 1|2 = 3, and adding progress and
		// async gives 3|4|8 = 15.
		super();
	}


	/**
	 * Creates a new FlushQueuesEnum storing the specified value.
	 */
	public FlushQueuesEnum(long val)
	{
		super(val);
	}


	/**
	 * Creates a new FlushQueuesEnum using the specified Parameter as a prototype.
	 */
	public FlushQueuesEnum(IntegerParameter t)
	{
		super(t);
	}


	/**
	 * @see com.jniwrapper.Parameter#clone()
	 */
	public Object clone()
	{
		// Clones through the prototype constructor so the copy stays a FlushQueuesEnum.
		return new FlushQueuesEnum(this);
	}
}
