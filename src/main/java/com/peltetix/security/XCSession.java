/*
 * Declares what a logged-in session exposes: its user and user ID, a validity check and
 * invalidation.
 */
package com.peltetix.security;

import com.peltetix.XCException;
import com.peltetix.model.XCUser;

/**
 * A logged in user's session.
 */
public interface XCSession {

	public XCUser getUser() throws XCException;

	public Long getUserID() throws XCException;

	public boolean sessionValid();

	public void invalidateSession();

}
