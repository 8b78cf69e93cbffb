/*
 * Pairs a WebDavSession with the time it was last accessed.
 */
package com.peltetix.xvault.webdav;

class SessionCacheItem
{
	WebDavSession session;

	public SessionCacheItem()
	{
	}

	long lastAccessed = 0;
}
