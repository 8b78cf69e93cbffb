/*
 * Defines a fixed set of vault actions as shared static instances. Each one passes an owner flag
 * and two role levels to ItemAction.
 */
package com.peltetix.xvault;

import com.peltetix.security.ItemAction;

public class XVaultAction extends ItemAction
{

  private boolean ownerCanPerform;
  private long createdRoleLevel;
  private long otherCreatedRoleLevel;

  public static XVaultAction Download = new XVaultAction(true, 1, 1);
  public static XVaultAction CheckOut = new XVaultAction(true, 2, 2);
  public static XVaultAction Move = new XVaultAction(true, 2, 10);
  public static XVaultAction Copy = new XVaultAction(true, 2, 2);
  public static XVaultAction Overwrite = new XVaultAction(true, 2, 2);
  public static XVaultAction History = new XVaultAction(true, 2, 1);

  public static XVaultAction CancelOthersCheckOut = new XVaultAction(true, 10, 10);


  /**
   * Because the constructor is protected, new actions can be created only within the package or in
   * subclasses.
   */
  protected XVaultAction(boolean ownerCanPerform, int createdRoleLevel, int otherCreatedRoleLevel)
  {
    super(ownerCanPerform, createdRoleLevel, otherCreatedRoleLevel);
  }
}
