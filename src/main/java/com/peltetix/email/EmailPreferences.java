package com.peltetix.email;

/**
 * 
 * Interface from which all classes will implement so that we will have
 * access to the email preferences.  For example, the server to use to
 * send email messages, etc.
 *
 */
public interface EmailPreferences
{

	/**
 * Returns the mail server to use when sending mail messages
 **/
	public abstract String getMailServer();

	/**
 * Returns the TCP port to use when connecting to the mail server
 **/
	public abstract int getServerPort();

	/**
 * Returns true if authentication will be required for connecting to
email servers,
 * otherwise returns false
 **/
	public abstract boolean useAuthentication();

	/**
 * Returns the username to use for authenticating with the email server.
 * This value will be ignored if the user authentication value is set to false.
 **/
	public abstract String getUsername();

	/**
 * Returns the password to use for authenticating with the email server.
 * This value will be ignored if the user authentication value is set to false.
 **/
	public abstract String getPassword();

}
