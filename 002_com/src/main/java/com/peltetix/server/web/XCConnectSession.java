package com.peltetix.server.web;

import com.peltetix.security.AbstractSession;

/**
 * The session of a user of the XC Connect web access.  The connectors use
 * the module type codes it takes from AbstractSession.
 */
public abstract class XCConnectSession extends AbstractSession
{
}
