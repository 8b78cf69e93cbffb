/*
 * A web session that cannot be created without a verified XC Connect license. The constructor
 * loads the license from the resource path and verifies it against the product names. Only after
 * that does it keep the license, which isAspVersion reads.
 */
package com.peltetix.server.web;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseLoader;

/**
 * The session of a user of the XC Connect web access.  Like the server
 * session it requires a valid XC Connect license.
 */
public class XCConnectSession extends AbstractSession
{
	private static final Logger logger = Logger.getLogger(XCConnectSession.class.getName());

	private License xconnectLicense = null;

	public XCConnectSession() throws XCException
	{
		super(true);
		try
		{
			License license = LicenseLoader.loadLicenseFromResource(getXconnectLicensePath());
			verifyLicense(license, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, false);
			xconnectLicense = license;
		}
		catch (LicenseException e)
		{
			logger.error("A license exception occurred.", e);
			// License problems are logged and passed on unchanged. Any other failure is logged and
			// wrapped in an XCException whose message points to the license file.
			throw e;
		}
		catch (Exception e)
		{
			logger.error("A license exception occurred.", e);
			throw new XCException("A valid license for XC Connect is not present.  "
				+ "Make sure that the license file is present.", e);
		}
	}

	public boolean isAspVersion()
	{
		return xconnectLicense != null && xconnectLicense.isASPLicense();
	}

	/**
	 * Empty overrides of the base class hooks.
	 */
	protected void sessionInvalidated()
	{
	}

	protected void sessionValidated(IDBConnection dbConnection)
	{
	}
}
