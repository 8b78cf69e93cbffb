/*
 * Manages a portal user's session. The constructor loads, verifies and caches two licenses in
 * static fields that every instance shares. An inner listener clears a cached license when its
 * file changes. Each public method gets a connection from XCDatabaseManager and works on behalf of
 * the user from getUser(). These methods update the profile and preferences, create, list, accept
 * and decline UserInvitation rows, search contacts with hand-built SQL, and insert, update or
 * delete folder memberships. Accepting an invitation turns its public and personal role grants
 * into memberships before the invitation is marked accepted.
 */
package com.peltetix.personal;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.common.TemplateProcessor;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.email.EmailMessage;
import com.peltetix.model.XCDefaultClientPreferences;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserEmailPreferences;
import com.peltetix.model.XCUserPreferences;
import com.peltetix.model.XCWebContact;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseExpirationException;
import com.peltetix.security.LicenseLoader;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.SystemAction;
import com.peltetix.security.UserRole;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This is the session bean for the custom XC Connect web portal AdminSession.
 */
public class PersonalAdminSession extends AbstractSession
{

	/**
	 * The logger instance for this class.
	 */
	private static final Logger logger = Logger.getLogger(PersonalAdminSession.class.getName());
	
	/**
	 * Codes for the userField argument of getContactSearchResults. Each one selects the column
	 * whose lowercased value the LIKE tests. The email code also tests EMAIL_2 with the same
	 * pattern.
	 */
	public static int CONTACT_FIELD_EMAIL_ADDRESS = 1;
	public static int CONTACT_FIELD_FIRST_NAME = 2;
	public static int CONTACT_FIELD_LAST_NAME = 3;	
	/**
	 * Codes for the searchType argument, which place the % wildcards around the query text. For
	 * example, 2 with 'ann' gives '%ann%', 1 gives 'ann%' and 3 gives '%ann'.
	 */
	public static int SEARCH_TYPE_STARTS_WITH = 1;
	public static int SEARCH_TYPE_CONTAINS = 2;
	public static int SEARCH_TYPE_ENDS_WITH = 3;
	
	/**
	 * Licenses cached for all sessions. Null means the license was never loaded, failed during
	 * construction, or was cleared by LicenseMonitorListener after its file changed.
	 */
	private static License xcconnectLicense = null;
	private static License xcvaultLicense = null;

	/**
	 * Constructor for class; loads and verifies the XC Connect and XC Vault licenses. 
	 *
	 * @exception XCException if an error occurs
	 */
	public PersonalAdminSession() throws XCException, LicenseException, LicenseExpirationException
	{
		// Any LicenseException or LicenseExpirationException raised inside clears both cached
		// licenses before it is rethrown, so a failed construction leaves no half-loaded license
		// for later sessions. Loading runs only when neither cached license is present and
		// unexpired; if either one is usable, construction does nothing.
		try
		{
			//  If neither license is valid then attempt to load them.
			if( !(xcconnectLicense != null && !xcconnectLicense.isExpired()) && 
				!(xcvaultLicense != null && !xcvaultLicense.isExpired()) )
			{
				// The licenses are loaded into locals first, so one that fails verifyLicense is
				// never assigned to the static fields.
				License tempXconnectLicense = null;
				License tempXvaultLicense = null;
			
				try
				{
					logger.debug("Trying to load XC Connect license...");
					// A missing file raises FileNotFoundException, which is tolerated here. Any
					// LicenseException from loading or verifying ends construction.
					tempXconnectLicense = LicenseLoader.loadLicenseFromResource(getXconnectLicensePath());
					
					//  Verify the tempXconnectLicense is valid.
					verifyLicense(tempXconnectLicense, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, true);
					
					//  The license is valid assign it to the global instance.
					xcconnectLicense = tempXconnectLicense;
					// Watches the loaded file. The false flag tells the listener to null
					// xcconnectLicense when that file changes.
					FileModificationMonitor.addFileModificationMonitor(xcconnectLicense.getLicensePath(), 
																		new LicenseMonitorListener(false));
				}
				catch( FileNotFoundException e1 )
				{
					logger.debug("Did not find XC Connect license...");
					
					// Watch the configured license directory so a license added later is picked up.
					try 
					{
						// With no license directory configured, nothing is watched. Errors while
						// registering are only logged, so a missing file alone never stops
						// construction.
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if(generalProperties.getLicenseDirectory() != null)
						{
							FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcconnect.license"), 
																				new LicenseMonitorListener(false));
						}
					}
					catch (Exception exp) 
					{
						logger.debug("An exception occurred while adding the file modification monitor.", exp);
					}
				}
				catch( LicenseException e1 )
				{
					// Rethrown so that the outer handler clears both fields.
					logger.debug("An exception occurred while loading the license for the XC Connect license.", e1);
					throw e1;
				}
			
				try
				{
					// The vault license is attempted even when the connect license loaded. The
					// steps mirror the ones above, with the listener flag set to true.
					tempXvaultLicense = LicenseLoader.loadLicenseFromResource(getXvaultLicensePath());
					
					//  Verify the tempLicense is valid.
					verifyLicense(tempXvaultLicense, xvaultProductName, xvaultAlternateProductName, xvaultDisplayName, true);
					
					//  The license is valid assign it to the global instance.
					xcvaultLicense = tempXvaultLicense;
					FileModificationMonitor.addFileModificationMonitor(xcvaultLicense.getLicensePath(), 
																		new LicenseMonitorListener(true));
				}
				catch( FileNotFoundException e1 )
				{
					logger.debug("Did not find XC Vault license...");
					
					// Watch the configured license directory so a license added later is picked up.
					try 
					{
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if(generalProperties.getLicenseDirectory() != null) 
						{
							FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcvault.license"), 
																				new LicenseMonitorListener(true));
						}
					}
					catch (Exception exp) 
					{
						logger.debug("An exception occurred while adding the file modification monitor for the XC Vault license.", exp);
					}
				}
				catch( LicenseException e1 )
				{
					logger.debug("An exception occurred while loading the license.", e1);
					throw e1;
				}
						
				// At least one license must be present and unexpired. Otherwise the error names an
				// expired connect license first, then an expired vault license, and falls back to
				// a generic LicenseException when neither file was found.
				if( (xcconnectLicense == null || xcconnectLicense.isExpired()) && 
					(xcvaultLicense == null || xcvaultLicense.isExpired()) )
				{
					if( xcconnectLicense != null && xcconnectLicense.isExpired() )
					{
						throw new LicenseExpirationException("Your evaluation license for " +
															xconnectDisplayName + " has expired..  " +
															"If you would like to purchase a permanent license for " +
															xconnectDisplayName + ", please contact " +
															"sales@company.example or our website at http://www.company.example.  " +
															"If you have already purchased this product, " +
															"please contact support@company.example for assistance.",
															xcconnectLicense);					
					}
					else if( xcvaultLicense != null && xcvaultLicense.isExpired() )
					{
						throw new LicenseExpirationException("Your evaluation license for " +
															xvaultDisplayName + " has expired..  " +
															"If you would like to purchase a permanent license for " +
															xvaultDisplayName + ", please contact " +
															"sales@company.example or our website at http://www.company.example.  " +
															"If you have already purchased this product, " +
															"please contact support@company.example for assistance.",
															xcvaultLicense);					
					}
					else
					{
						throw new LicenseException("A valid license could not be found for either XC Connect or XC Vault.  " +
													"If you have any questions please contact customer support.");
					}
				}
				else
				{
					// Once a usable license exists, each loaded license must also be an ASP
					// license, and the vault license is checked first. For example, a valid
					// connect license plus a non-ASP vault license still fails, and the outer
					// handler clears both.
					if(xcvaultLicense != null && !xcvaultLicense.isASPLicense()) 
	                {
						throw new LicenseException("Your " + xvaultDisplayName + " license is not for an ASP server.");
	                }
					else if(xcconnectLicense != null && !xcconnectLicense.isASPLicense()) 
					{
						throw new LicenseException("Your " + xconnectDisplayName + " license is not for an ASP server.");
					}
				}
			}
		}
		catch( LicenseException e )
		{
			xcconnectLicense = null;
			xcvaultLicense = null;
			throw e;
		}
		catch( LicenseExpirationException e )
		{
			xcconnectLicense = null;
			xcvaultLicense = null;
			throw e;
		}
	}
	
	/**
	 * Returns true when either cached license is an ASP license. It returns false when both fields
	 * are null, for instance after listeners cleared them.
	 */
	public boolean isAspVersion() 
	{
		boolean aspVersion = false;
		if(xcvaultLicense != null)
        {
            aspVersion |= xcvaultLicense.isASPLicense();
        }
		if(xcconnectLicense != null) 
        {
            aspVersion |= xcconnectLicense.isASPLicense();
        }
		return aspVersion;
	}
	
	/**
	 * Left empty: invalidating the session triggers no cleanup in this class.
	 */
	protected void sessionInvalidated()
	{
	}

	protected void sessionValidated(IDBConnection connection) throws LicenseException, XCException
	{
	}
	
	/**
	 * Writes the user row, then saves the preferences. A null XCUserPreferencesID means no row
	 * exists yet, so the preferences are inserted; otherwise they are updated.
	 */
	public void modifyProfile(XCUser updatedUser, XCUserPreferences userPreferences) throws DBException, XCException
	{
		IDBConnection connection = XCDatabaseManager.getConnection();
		// Before the row is written, the password is replaced with the value
		// getUpdatedUserPassword returns for this user and connection.
		updatedUser.setPassword(getUpdatedUserPassword(updatedUser, connection));
		connection.executeUpdate(updatedUser);
		
		// Links the preferences to the user, so callers do not need to set this ID themselves.
		userPreferences.setXCUserID(updatedUser.getXCUserID());
		if(userPreferences.getXCUserPreferencesID() != null) 
		{
			connection.executeUpdate(userPreferences);
		}
		else 
		{
			connection.executeInsert(userPreferences);
		}
	}
	
	public void createInvitation(UserInvitation newInvitation) 
			throws DBException, NonexistentEntityException, PermissionDeniedException, XCException
	{
		IDBConnection connection = XCDatabaseManager.getConnection();
		// The GUID has to be assigned before sendInvitation runs, because the email carries it as
		// INVITATION_ID. The creator, pending status and creation time overwrite whatever the
		// caller set.
		newInvitation.setGuid(GuidGenerator.getNext());		
		newInvitation.setCreatedByUserID(getUser().getXCUserID());
		newInvitation.setStatus(UserInvitation.INVITATION_PENDING);
		newInvitation.setDateCreated(new GregorianCalendar());
		
		// The email is built and queued before the insert. If sendInvitation throws, the exception
		// propagates and no invitation row is written.
		sendInvitation(newInvitation);
		
		connection.executeInsert(newInvitation);
	}
	
	/**
	 * Fills the HTML template, addresses the message to the invitee and hands it to
	 * EventProcessor.addEvent instead of sending it here. Every exception, including the
	 * XCException for a template that cannot be read, is wrapped in a new XCException.
	 */
	private void sendInvitation(UserInvitation newInvitation) throws XCException, DBException
	{
		try 
		{	
			// Get the email and default client preferences.
			XCUserEmailPreferences emailPreferences = getEmailPreferences();
			XCDefaultClientPreferences defaultClientPreferences = getDefaultClientPreferences();
			
			//  Load the general properties.
			GeneralProperties generalProperties = GeneralProperties.getProperties();
			XCUser sessionUser = getUser();
			
			String templateString = null;
			String templateName = "xcconnect-personal-invitation.html";
			try 
			{
				templateString = TemplateProcessor.getTemplateAsString(templateName, generalProperties);
			} 
			catch (IOException ex) 
			{
				throw new XCException("An error occurred while retrieving the template: " + templateName, ex);
			}
			
			//  Put all the template values into a map.
	        Map<String, String> templateValues = new HashMap<String, String>();
	        // Placeholder keys that TemplateProcessor.process replaces in the template text. The
	        // sender's name comes from the session user, and the server address comes from the
	        // default client preferences.
	        templateValues.put("TO_FIRST_NAME", newInvitation.getFirstName());
	        templateValues.put("FROM_FIRST_NAME", sessionUser.getFirstName());
	        templateValues.put("FROM_LAST_NAME", sessionUser.getLastName());
	        templateValues.put("WEB_SERVER", defaultClientPreferences.getServerAddress());
	        templateValues.put("USER_EMAIL", newInvitation.getEmailAddress());
	        templateValues.put("INVITATION_ID", newInvitation.getGuid());
	        
	        //  Fill in the invitation template.
	        String emailString = TemplateProcessor.process(templateString, templateValues);
				        
	        //  Send the email.
	        EmailMessage mailMessage = new EmailMessage(emailPreferences);
			// The display name is first and last name joined by a space.
			mailMessage.addToAddress(newInvitation.getEmailAddress(), newInvitation.getFirstName() + " " + newInvitation.getLastName());
			mailMessage.setFromAddress(emailPreferences.getFromAddress());
			mailMessage.setFromName(emailPreferences.getFromName());
			
			//  Set the subject and the content and type.
			mailMessage.setSubject("XC Connect Personal Invitation from " +  sessionUser.getFirstName() + " " + sessionUser.getLastName());
			// Sent as text/html so the filled template renders as markup.
			mailMessage.setContent(emailString, "text/html");
			
			//  Add the email event to be processed.
	        EventProcessor.addEvent(mailMessage);			
		}
		catch(Exception e) 
		{
			throw new XCException("An exception occurred while sending the invitation.", e);
		}
	}
	
	public Vector getSentInvitations() throws DBException, XCException
	{
		// Returns the invitations the session user created, newest first, using the creator ID set
		// on the query object as the match.
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setCreatedByUserID(getUser().getXCUserID());
		invitationQuery.setOrderByClause("ORDER BY date_created DESC");
		return connection.executeQuery(invitationQuery);
	}
	
	public int getPendingInvitationCount() throws DBException, XCException
	{
		// Counts pending invitations whose email address equals the session user's username. The
		// ORDER BY has no effect on the count.
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setEmailAddress(getUser().getUsername());
		invitationQuery.setStatus(UserInvitation.INVITATION_PENDING);
		invitationQuery.setOrderByClause("ORDER BY date_created");
		Vector pendingInvitations = connection.executeQuery(invitationQuery);
		
		return pendingInvitations.size();
	}
	
	/**
	 * Fills two vectors supplied by the caller and returns the number of invitations.
	 * pendingInvitations receives the session user's pending invitations, newest first. userList
	 * receives the creator of each invitation whose user row exists, in invitation order.
	 */
	public int getPendingInvitations(Vector pendingInvitations, Vector userList) throws DBException, XCException
	{
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setEmailAddress(getUser().getUsername());
		invitationQuery.setStatus(UserInvitation.INVITATION_PENDING);
		invitationQuery.setOrderByClause("ORDER BY date_created DESC");
		
		// Results are appended, so any elements already in the vector are counted in the return
		// value and cast to UserInvitation below.
		pendingInvitations.addAll(connection.executeQuery(invitationQuery));
				
        StringBuffer userIDList = new StringBuffer();

        // Skipped when nothing is pending, which also avoids running an IN () query with an empty
        // list.
        if(pendingInvitations.size() > 0) 
        {
            // Builds a comma-separated list of creator IDs. For example, creators 7, 7 and 12 give
            // '7, 7, 12'; the repeated ID does not change what IN matches.
            for(int x = 0; x < pendingInvitations.size(); x++) 
            {
                UserInvitation currInvitation = (UserInvitation)pendingInvitations.elementAt(x);

                if(userIDList.length() > 0)
                {
                    userIDList.append(", ");
                }
                userIDList.append(currInvitation.getCreatedByUserID());
            }
            
            Vector tempEntityResults = new Vector();
            tempEntityResults.addAll(connection.executeQuery("Select * from xc_user where xc_user_id in (" +
                                                              userIDList.toString() + ") order by username", new XCUser()));
            
            // Matches each invitation to its creator by ID, so userList follows invitation order
            // rather than the username order of the query. A creator who sent two invitations is
            // added twice.
            for(int x = 0; x < pendingInvitations.size(); x++) 
            {
                UserInvitation currInvitation = (UserInvitation)pendingInvitations.elementAt(x);
                
                boolean found = false;
                for(int y = 0; !found && y < tempEntityResults.size(); y++) 
                {
                    XCUser currEntity = (XCUser)tempEntityResults.elementAt(y);
                    
                    if(currInvitation.getCreatedByUserID().equals(currEntity.getXCUserID())) 
                    {
                        found = true;
                        userList.add(currEntity);
                    }
                }
            }
        }

		return pendingInvitations.size();
	}
	
	public UserInvitation getInvitationByGuid(String invitationGuid) throws DBException, XCException
	{
		// Matches on GUID whatever the status. Returns the first match, or null when there is
		// none.
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setGuid(invitationGuid);
		Vector results = connection.executeQuery(invitationQuery);
		
		if(results.size() > 0) 
		{
			return (UserInvitation)results.elementAt(0);
		}
		
		return null;
	}
	
	public void acceptInvitationByGuid(String invitationGuid) throws DBException, XCException
	{
		// Only a pending invitation matches, so an unknown GUID and one already accepted or
		// declined both raise the same XCException.
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setGuid(invitationGuid);
		invitationQuery.setStatus(UserInvitation.INVITATION_PENDING);
		Vector results = connection.executeQuery(invitationQuery);
		
		if(results.size() == 0) 
		{
			throw new XCException("Could not find the invitation with guid: " + invitationGuid);
		}

		UserInvitation invitationToAccept = (UserInvitation)results.elementAt(0);
		XCMembership membership = null;
		
		// Finds the first role with access level 0. A grant naming that role creates no
		// membership.
		UserRole noAccessRole = null;
		Vector roleList = UserRole.getRoleList();
		for(int x = 0; x < roleList.size() && noAccessRole == null; x++) 
		{
			UserRole tempRole = (UserRole)roleList.elementAt(x);
			if(tempRole.getAccessLevel().longValue() == 0L) 
			{
				noAccessRole = tempRole;
			}
		}
		
		// Public-folder grant: updates the session user's existing membership on that folder, or
		// builds a new one, then sets the invitation's public role and module code. A null role ID
		// skips this step.
		if(invitationToAccept.getPublicRoleID() != null && !invitationToAccept.getPublicRoleID().equals(noAccessRole.getXCRoleID()))
		{
			//  Attempt to find the membership.
			XCMembership membershipQuery = new XCMembership();
			membershipQuery.setXCEntityUserID(invitationToAccept.getPublicFolderUserID());
			membershipQuery.setXCUserID(getUser().getXCUserID());
	
			Vector membershipResults = connection.executeQuery(membershipQuery);
			if(membershipResults.size() > 0) 
			{
				membership = (XCMembership)membershipResults.elementAt(0);
			}
			else 
			{
				membership = new XCMembership();
				membership.setXCEntityUserID(invitationToAccept.getPublicFolderUserID());
				membership.setXCUserID(getUser().getXCUserID());
			}					
			membership.setXCRoleID(invitationToAccept.getPublicRoleID());
			membership.setModuleTypeCode(invitationToAccept.getPublicModuleTypeCode());
			
			//  Persist the change to the membership.
			if(membership.getXCMembershipID() == null) 
			{
				connection.executeInsert(membership);
			}
			else 
			{
				connection.executeUpdate(membership);
			}
		}
		
		// Same steps for the personal folder, using the personal role, folder and module code.
		if(invitationToAccept.getPersonalRoleID() != null && !invitationToAccept.getPersonalRoleID().equals(noAccessRole.getXCRoleID()))
		{
			//  Attempt to find the membership.
			XCMembership membershipQuery = new XCMembership();
			membershipQuery.setXCEntityUserID(invitationToAccept.getPersonalFolderUserID());
			membershipQuery.setXCUserID(getUser().getXCUserID());
	
			Vector membershipResults = connection.executeQuery(membershipQuery);
			if(membershipResults.size() > 0) 
			{
				membership = (XCMembership)membershipResults.elementAt(0);
			}
			else 
			{
				membership = new XCMembership();
				membership.setXCEntityUserID(invitationToAccept.getPersonalFolderUserID());
				membership.setXCUserID(getUser().getXCUserID());
			}					
			membership.setXCRoleID(invitationToAccept.getPersonalRoleID());
			membership.setModuleTypeCode(invitationToAccept.getPersonalModuleTypeCode());
			
			//  Persist the change to the membership.
			if(membership.getXCMembershipID() == null) 
			{
				connection.executeInsert(membership);
			}
			else 
			{
				connection.executeUpdate(membership);
			}
		}
		
		// Marked accepted only after the membership writes. An exception above leaves the
		// invitation pending.
		invitationToAccept.setStatus(UserInvitation.INVITATION_ACCEPTED);
		connection.executeUpdate(invitationToAccept);
		
	}
	
	public void declineInvitationByGuid(String invitationGuid) throws DBException, XCException
	{
		// Matches on GUID alone, whatever the current status. An unknown GUID changes nothing and
		// raises no error.
		IDBConnection connection = XCDatabaseManager.getConnection();
		UserInvitation invitationQuery = new UserInvitation();
		invitationQuery.setGuid(invitationGuid);
		Vector results = connection.executeQuery(invitationQuery);
		
		if(results.size() > 0) 
		{
			UserInvitation currInvitation = (UserInvitation)results.elementAt(0);
			currInvitation.setStatus(UserInvitation.INVITATION_DECLINED);
			connection.executeUpdate(currInvitation);
		}
	}
	
	/**
	 * Allows the caller to get search results of contacts in the database based on the input variables that are set.
	 *
	 * @param queryText The string to query on.
	 * @param userField The user field that the query should be performed against.
	 * @param searchType The type of search like begins with or contains.
	 * @return The search results are returned as a Vector.
	 * @exception XCException if an error occurs
	 */
	public Vector getContactSearchResults(String queryText, int userField, int searchType) throws XCException
	{
		try 
		{
			// The SQL text is built by string concatenation. Example: text 'Ann', field 1, type 1
			// gives "... deleted_flag = 0 and (lower( EMAIL_1) LIKE 'ann%' OR LOWER(EMAIL_2) LIKE
			// 'ann%' ) ".
			IDBConnection connection = XCDatabaseManager.getConnection();

			StringBuffer queryString = new StringBuffer();
			XCWebContact queryUser = new XCWebContact();
			// The text is lowercased to match the lower() applied to the columns, then passed
			// through XCWebContact.fixStringForSql. A null queryText fails here and is reported as
			// the generic search error.
			queryText = XCWebContact.fixStringForSql(queryText.toLowerCase());
	
			queryString.append("select * from xc_web_contact where deleted_flag = 0 and ");
	
			if(userField == CONTACT_FIELD_EMAIL_ADDRESS)
			{
				// The opening parenthesis groups the EMAIL_1 and EMAIL_2 tests so that the OR
				// stays under the deleted_flag condition. It is closed only in the email branch
				// below.
				queryString.append("(lower( EMAIL_1");
			}
			else if(userField == CONTACT_FIELD_FIRST_NAME)
			{
				queryString.append("lower( FIRST_NAME");
			}
			else if(userField == CONTACT_FIELD_LAST_NAME)
			{
				queryString.append("lower( LAST_NAME");
			}
			else
			{
				// Invalid codes throw here, but the catch below rewraps them, so callers see the
				// generic search message with this exception as the cause.
				throw new XCException("An invalid field was specified...");
			}
	
			queryString.append(") LIKE");
	
			if(searchType == SEARCH_TYPE_CONTAINS)
			{
				queryString.append(" '%" + queryText + "%'");
			}
			else if(searchType == SEARCH_TYPE_STARTS_WITH)
			{
				queryString.append(" '" + queryText + "%'");
			}
			else if(searchType == SEARCH_TYPE_ENDS_WITH)
			{
				queryString.append(" '%" + queryText + "'");
			}
			else
			{
				throw new XCException("An invalid search type was specified...");
			}
			
			// searchType was validated above, so exactly one branch adds the EMAIL_2 pattern.
			if(userField == CONTACT_FIELD_EMAIL_ADDRESS) 
			{
				queryString.append(" OR LOWER(EMAIL_2) LIKE ");
				if(searchType == SEARCH_TYPE_CONTAINS)
				{
					queryString.append(" '%" + queryText + "%'");
				}
				else if(searchType == SEARCH_TYPE_STARTS_WITH)
				{
					queryString.append(" '" + queryText + "%'");
				}
				else if(searchType == SEARCH_TYPE_ENDS_WITH)
				{
					queryString.append(" '%" + queryText + "'");
				}
				
				queryString.append(" ) ");
			}
			
			// The blank XCWebContact tells executeQuery which type to build for each returned row.
			return connection.executeQuery(queryString.toString(), queryUser);
		}
		catch(Exception e) 
		{
			logger.error(e);
			throw new XCException("An unexpected error occurred while searching...", e);
		}
		
	}
	
	/**
	 * Allows the caller to modify the membership for a given user and folder.
	 * 
	 * @param folderEntity The folder to modify the membership for.
	 * @param userID The user ID for the user to change the membership.
	 * @param moduleTypeCode THe module type code for the membership.
	 * @param roleID The new role ID for the user.
	 * @exception XCException if an error occurs.
	 */
	public void modifyMembership(XCUser folderEntity, Long userID, String moduleTypeCode, Long roleID) 
			throws XCException, DBException, PermissionDeniedException
	{
		// Edit permission on the folder is checked first, then the role lookup, so an unknown role
		// ID fails before any database work.
		if(!hasPermission(folderEntity, SystemAction.Edit)) 
		{
			throw new PermissionDeniedException("You do not have permission to modify the membership of this entity.");
		}
		
		UserRole currRole = UserRole.getRoleByID(roleID);
		if(currRole == null) 
		{
			throw new XCException("Could not find the role with ID: " + roleID);
		}
		
		IDBConnection connection = XCDatabaseManager.getConnection();
		XCMembership membershipQuery = new XCMembership();
		membershipQuery.setXCEntityUserID(folderEntity.getXCUserID());
		membershipQuery.setXCUserID(userID);

		Vector results = connection.executeQuery(membershipQuery);

		// An existing membership is deleted when the new role has access level 0, and updated
		// otherwise. With no existing membership, the query object itself is inserted with the
		// role, whatever its access level.
		if(results.size() > 0) 
		{
			XCMembership membershipToUpdate = (XCMembership)results.elementAt(0);

			if(currRole.getAccessLevel().longValue() == 0L) 
			{
				connection.executeDelete(membershipToUpdate);
			}
			else 
			{
				membershipToUpdate.setModuleTypeCode(moduleTypeCode);
				membershipToUpdate.setXCRoleID(roleID);	
				connection.executeUpdate(membershipToUpdate);
			}
		}
		else 
		{
			membershipQuery.setModuleTypeCode(moduleTypeCode);
			membershipQuery.setXCRoleID(roleID);
			connection.executeInsert(membershipQuery);
		}
	}
		
	/**
	 * Clears one cached license when its file is created, deleted or modified, and the flag
	 * decides which one. It only nulls the field; reloading waits until a construction finds
	 * neither license usable.
	 */
	private class LicenseMonitorListener implements FileModificationListener
	{
		/**
		 * This flag shadows the outer static field of the same name. That is why
		 * handleModification qualifies the outer field with the class name.
		 */
		boolean xcvaultLicense = false;
		
		/**
		 * Constructor for class LicenseMonitorListener
		 */
		LicenseMonitorListener(boolean inVaultLicense)
		{
			xcvaultLicense = inVaultLicense;
		}

		/* (non-Javadoc)
		 * @see com.ralrarex.monitor.FileModificationListener#handleCreation(java.io.File)
		 */
		public void handleCreation(File file)
		{
			// Creation and deletion are handled as modifications, so all three events clear the
			// cached license.
			handleModification(file);
		}
		
		/* (non-Javadoc)
		 * @see com.ralrarex.monitor.FileModificationListener#handleDeletion(java.io.File)
		 */
		public void handleDeletion(File file)
		{
			handleModification(file);
		}

		/* (non-Javadoc)
		 * @see com.ralrarex.monitor.FileModificationListener#handleModification(java.io.File)
		 */
		public void handleModification(File file)
		{
			logger.debug("A license change occurred: " + file.getPath());
			
			//  Set the global instance of the license to null.
			if(xcvaultLicense)
			{
				PersonalAdminSession.xcvaultLicense = null;
			}
			else
			{
				PersonalAdminSession.xcconnectLicense = null;
			}
		}

	}

}
