/*
 * Supplies a pool's object limit, idle minimum and idle time limit in milliseconds.
 */
package com.ralrarex.pooling;

public interface ObjectPoolConfig
{
   public int getMaxObjects();
   public int getMinObjects();
   public long getMaximumIdleTimeInMs();
}
