package com.peltetix.server.connectors;

import com.peltetix.common.ApplicationVersion;

/**
 * The version of a connector (major.minor.build).
 */
public class ConnectorVersion extends ApplicationVersion {

	public ConnectorVersion() {
		super();
	}

	/**
	 * The version string is parsed by ApplicationVersion; this class adds nothing to it.
	 */
	public ConnectorVersion(String inVersion) {
		super(inVersion);
	}
}
