/*
 * Exception for pool and factory failures; each constructor passes its message, cause or both
 * straight to BaseException.
 */
package com.ralrarex.pooling;

import com.ralrarex.BaseException;

public class ObjectPoolException extends BaseException
{
   public ObjectPoolException(Throwable exception)
   {
      super(exception);
   }

   public ObjectPoolException(String message, Throwable exception)
   {
      super(message, exception);
   }

   public ObjectPoolException(String message)
   {
      super(message);
   }
}
