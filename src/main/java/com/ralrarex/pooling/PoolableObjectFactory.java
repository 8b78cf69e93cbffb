/*
 * Lifecycle hooks ObjectPool calls: create and destroy objects, activate on borrow, passivate on
 * return, and validate before lending or while idle during eviction.
 */
package com.ralrarex.pooling;

public interface PoolableObjectFactory
{
	public Object createObject()
		throws ObjectPoolException;
	public void destroyObject(Object object)
		throws ObjectPoolException;
	public void activateObject(Object object)
		throws ObjectPoolException;
	public void passivateObject(Object object)
		throws ObjectPoolException;
	public boolean validateObjectForBorrow(Object object)
		throws ObjectPoolException;
	public boolean validateObjectForPossibleEviction(Object object)
		throws ObjectPoolException;
}
