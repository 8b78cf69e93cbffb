package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ITableFilter
 */
public interface ITableFilter extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{0B8EDB8D-4575-4942-9C34-55591E415909}";

  /**
   * Method Clear
   */
  public void clear() throws ComException;

  /**
   * Method SetKind
   */
  public _IRestriction setKind(RestrictionKind Prop) throws ComException;

  /**
   * Method GetRestriction
   */
  public _IRestriction getRestriction() throws ComException;

  /**
   * Method Restrict
   */
  public void restrict() throws ComException;

  /**
   * Method FindFirst
   */
  public VariantBool findFirst(VariantBool blForward) throws ComException;

  /**
   * Method FindLast
   */
  public VariantBool findLast(VariantBool blForward) throws ComException;

  /**
   * Method FindNext
   */
  public VariantBool findNext(VariantBool blForward) throws ComException;
}
