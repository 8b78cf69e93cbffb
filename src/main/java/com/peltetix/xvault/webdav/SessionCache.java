package com.peltetix.xvault.webdav;

import com.ralrarex.logging.Logger;

import java.security.Principal;
import java.util.HashMap;

public class SessionCache
{
	/**
	 * Keyed by Principal, so lookups depend on that Principal's equals and hashCode. The HashMap
	 * is unsynchronised, so all access goes through the synchronized static methods below.
	 */
	private static HashMap sessionCache = new HashMap();
	/**
	 * 600000 ms. Nothing here reads it, so entries are never expired by this code.
	 */
	private static long maxCacheAge = 1000*60*10; // Ten minutes

	private final static Logger logger = Logger.getLogger(SessionCache.class.getName());

	public static synchronized WebDavSession getSessionForPrincipal(Principal principal)
	{
		SessionCacheItem cacheItem = (SessionCacheItem) sessionCache.get(principal);

		WebDavSession session = null;

		if (cacheItem != null)
		{
			session = cacheItem.session;
			// Refreshed on every hit, but nothing here evicts stale entries.
			cacheItem.lastAccessed = System.currentTimeMillis();
			logger.debug("Found stored session for principal: " + principal.getName());
		}
		else
			logger.debug("Did not find stored session...");

		return session;
	}

	public static synchronized void setSessionForPrincipal(Principal inPrincipal, WebDavSession session)
	{
		SessionCacheItem cacheItem = new SessionCacheItem();
		cacheItem.session = session;
		cacheItem.lastAccessed = System.currentTimeMillis();

		// Replaces any earlier entry for an equal principal.
		sessionCache.put(inPrincipal, cacheItem);

		logger.debug("Stored session for principal: " + inPrincipal.getName());
	}
}
