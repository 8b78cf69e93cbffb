/*
 * Records why an operation on an item failed: an overwrite conflict, a lock or a denied
 * permission. Instances come from three static factories that set the error type and the items
 * involved. The constructor is protected, so code outside the package can create one directly only
 * from a subclass.
 */
package com.peltetix.xvault;

/**
 * Describes a problem with an item: an overwrite conflict, a lock, or a denied permission.
 */
public class XVaultItemError
{
	/**
	 * These are the codes getErrorType returns. They are non-final, so reassigning one changes the
	 * code that later errors receive.
	 */
	public static int OVERWRITE = 1;
	public static int LOCKED = 2;
	public static int PERMISSION_DENIED = 3;



	private int errorType;

	private XVaultItem conflictingXVaultItem = null;
	private XVaultItem newXVaultItem = null;

	protected XVaultItemError()
	{

	}

	public XVaultItem getProblemItem()
	{
		return conflictingXVaultItem;
	}

	public XVaultItem getAttemptItem()
	{
		return newXVaultItem;
	}

	public int getErrorType()
	{
		return errorType;
	}

	/**
	 * Only an overwrite error sets the attempt item. For locked and permission-denied errors,
	 * getAttemptItem returns null.
	 */
	public static XVaultItemError getOverwriteError(XVaultItem newXVaultItem, XVaultItem conflictingXVaultItem)
	{
		XVaultItemError newXVaultItemError = new XVaultItemError();
		newXVaultItemError.newXVaultItem = newXVaultItem;
		newXVaultItemError.conflictingXVaultItem = conflictingXVaultItem;
		newXVaultItemError.errorType = OVERWRITE;

		return newXVaultItemError;
	}

	public static XVaultItemError getLockedError(XVaultItem conflictingXVaultItem)
	{
		XVaultItemError newXVaultItemError = new XVaultItemError();
		newXVaultItemError.conflictingXVaultItem = conflictingXVaultItem;
		newXVaultItemError.errorType = LOCKED;

		return newXVaultItemError;
	}

	public static XVaultItemError getPermissionDeniedError(XVaultItem conflictingXVaultItem)
	{
		XVaultItemError newXVaultItemError = new XVaultItemError();
		newXVaultItemError.conflictingXVaultItem = conflictingXVaultItem;
		newXVaultItemError.errorType = PERMISSION_DENIED;

		return newXVaultItemError;
	}
}
