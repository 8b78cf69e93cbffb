package com.peltetix.common;

import com.peltetix.XCException;

/**
 * Signals that an entity with the same name already exists.
 */
public class EntityAlreadyExistsException extends XCException {

  /**
   * Carries only a message, with no cause.
   */
  public EntityAlreadyExistsException(String message) {
    super(message);
  }

}
