package com.peltetix.security;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;

import java.security.Principal;
import java.security.cert.X509Certificate;

import org.apache.catalina.Container;
import org.apache.catalina.Realm;
import org.apache.catalina.realm.RealmBase;

/**
 * Tomcat realm that authenticates users by user name and password or digest through a session;
 * certificate authentication is not supported.
 */
public class XCRealm extends RealmBase implements Realm {

	// The container associated with this Realm.
	private Container container = null;

	// The Log to which logging calls will be made.

	private static final Logger logger = Logger.getLogger(XCRealm.class.getName());
	public XCRealm() {
	}

	/**
	 * Return descriptive information about this Realm implementation and the
	 * corresponding version number, in the format "<description>/<version>".
	 */
	public String getInfo() {
		return this.getClass().getName() + "/1.0";
	}

	/**
	 * Return the name for this Realm.
	 */
	public String getName() {
		return getInfo();
	}

	/**
	 * Certificate login always fails with null; certs must be non-null or the log call throws.
	 */
	public Principal authenticate(X509Certificate[] certs) {
		logger.debug("Trying to authenticate user with " + certs.length + " certificates");
		return null;
	}

	public Principal authenticate(String username, byte[] credentials) {
		// Bytes are decoded with the platform default charset, so non-ASCII passwords depend on
		// the JVM setting.
		return authenticate(username, new String(credentials));
	}
	
	public Principal getPrincipal(String username) {
		return null;
	}
	public String getPassword(String username) {
		return null;
	}
	
	public Principal authenticate(String username, String password) {
		
		// A missing user name or password is refused before the session is touched.
		if(username == null || password == null)
			return null;
		
		// Each call uses its own session, so concurrent logins never see each other's user.
		XCRealmSession realmSession = new XCRealmSession();
		try {
			if(!realmSession.handleLogin(username, password))
				return null;
			else
				logger.debug("Successfully logged in the user: " + username);
			// Only reached after handleLogin succeeded, so this is the user that the session just
			// validated.
			return realmSession.getUser();
		} catch (Exception e) {
			logger.error("An unexpected error occurred while authenticating user: " + username, e);
			// Any failure during login counts as a rejected login rather than propagating to the
			// container.
			return null;
		}
	}

	public Principal authenticate(String username, String digest, String nOnce, String nc, String cnonce, String qop,
			String realm, String md5a2) {

		logger.debug("Trying to authenticate username: " + username + " with digest: " + digest);

		XCRealmSession realmSession = new XCRealmSession();
		try {
			// Unlike the password form, nulls are not checked here; handleLogin receives them
			// unchanged.
			if (!realmSession.handleLogin(username, digest, nOnce, nc, cnonce, qop, realm, md5a2)) {
				return null;
			}
			return realmSession.getUser();
		} catch (Exception e) {
			logger.error("An unexpected error occurred while handling hashed authentication...", e);
			return null;
		}
	}

	public boolean hasRole(Principal principal, String roleName) {

		if (principal == null || roleName == null) {
			return false;
		}
		// Every authenticated principal holds exactly the role "user" and no other.
		if (roleName.equals("user")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Session used by the realm; validation and invalidation hooks do nothing here.
	 */
	class XCRealmSession extends AbstractSession {

		@Override
		protected void sessionValidated(IDBConnection dbConnection) throws LicenseException, XCException {		}

		@Override
		public boolean isAspVersion() {
			return false;
		}

		@Override
		protected void sessionInvalidated() {
			
		}
		
	}
}
