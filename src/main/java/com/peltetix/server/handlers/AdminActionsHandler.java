/*
 * Carries out the administrative actions listed under an AdministrativeActions element and records
 * one result per action in the response. The caller's rights are checked once through an
 * AdminSession, which then performs each requested user, group, company and server operation
 * against the inherited database connection. Each child element is dispatched by its name to one
 * branch, which reads its attributes, builds an XCUser value where needed and calls the matching
 * AdminSession method. Failures are turned into a result type and message instead of being thrown,
 * so later actions still run after an earlier one fails.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.admin.AdminSession;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.model.XCUser;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.UserRole;
import com.peltetix.server.ServerSession;

import java.util.Vector;

public class AdminActionsHandler extends AbstractRequestHandler {

  /**
   * Element name this handler accepts; canHandle compares it exactly, so case matters.
   */
  protected static final String NODE_NAME = "AdministrativeActions";

  private static final Logger logger = Logger.getLogger(AdminActionsHandler.class.getName());

  public boolean canHandle(SimpleNode simpleNode) {
    if (simpleNode.getName().equals(NODE_NAME)) {
      return true;
    }
    return false;
  }

  /**
   * Reads the child elements once, then walks them in document order; an element with no children
   * produces no results and never creates an AdminSession.
   */
  public void processRequestItem(SimpleNode adminActionsNode) throws XCException, DBException {
    Vector adminActions = new Vector();
    adminActionsNode.getChildNodeList(adminActions);

    if (adminActions.size() > 0) {
      // Stays false unless handleLogin succeeds and the session then reports administrator rights;
      // it is decided once and applies to every action in the request.
      boolean isAdministrator = false;
      AdminSession adminSession = new AdminSession();
      session.getUser();

      // Only perform admin actions if the user is an XCUser administrator
      if (adminSession.handleLogin(session)) {
        if (adminSession.isAdministrator()) {
          isAdministrator = true;
        }
      }

      // Perform the administrative tasks that were requested.  Return an
      // error to the client if any administrative task fails.
      for (int x = 0; x < adminActions.size(); x++) {
        boolean wasSuccessful = false;
        String resultType = null;
        String responseMessage = "";
        // Without administrator rights no action runs: each child still gets its own
        // PermissionDenied result with wasSuccessful false, so the number of results matches the
        // request.
        if (!isAdministrator) {
          resultType = "PermissionDenied";
          responseMessage = "Administrative rights are required to perform this task.";
        }
        else {
          // Every branch below either throws or sets responseMessage; exceptions are mapped to a
          // result type by the catch blocks, so one failing action does not stop the loop and
          // earlier successful actions are left as they are.
          try {
            SimpleNode adminAction = (SimpleNode) adminActions.elementAt(x);

            logger.debug("Checking node: " + adminAction.getName());
            if (adminAction.getName().equals("CreateNewUser")) {
              String username = adminAction.getAttributeValue("EmailAddress");
              String password = adminAction.getAttributeValue("Password");
              String firstName = adminAction.getAttributeValue("FirstName");
              String lastName = adminAction.getAttributeValue("LastName");
              String roleLevel = adminAction.getAttributeValue("CompanyRole");

              // Create the new user

              XCUser userToCreate = new XCUser();
              session.getCompany();
              // The role is looked up from the CompanyRole text, and its name, not the raw
              // attribute, is what goes to modifyCompanyMembership; should the lookup give null,
              // the getName call throws and the generic catch reports DataError.
              UserRole currRole = UserRole.getRoleByName(roleLevel);

              userToCreate.setUsername(username);
              userToCreate.setPassword(password);
              userToCreate.setFirstName(firstName);
              userToCreate.setLastName(lastName);

              // The user is created before its company membership is set, and the membership call
              // uses the username taken from the new user object.
              adminSession.createNewUser(userToCreate, dbConnection);
              adminSession.modifyCompanyMembership(userToCreate.getUsername(), currRole.getName(), dbConnection);
              responseMessage = "Successfully created user: " + username;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("ModifyUser")) {
              String username = adminAction.getAttributeValue("EmailAddress");
              String newUsername = adminAction.getAttributeValue("NewEmailAddress");
              String password = adminAction.getAttributeValue("Password");
              String firstName = adminAction.getAttributeValue("FirstName");
              String lastName = adminAction.getAttributeValue("LastName");
              String roleLevel = adminAction.getAttributeValue("CompanyRole");
              // The object carries the new values, while the user being changed is named
              // separately by the EmailAddress passed to modifyUser.
              XCUser userToModify = new XCUser();

              userToModify.setUsername(newUsername);
              // A null or empty Password leaves the password unset on the object passed to
              // modifyUser.
              if (password != null && password.length() > 0) {
                userToModify.setPassword(password);
              }
              userToModify.setFirstName(firstName);
              userToModify.setLastName(lastName);

              session.getCompany();
              UserRole currRole = UserRole.getRoleByName(roleLevel);
              adminSession.modifyUser(username, userToModify, dbConnection);
              // Membership is set under the new username, since the modified object carries
              // NewEmailAddress as its username.
              adminSession.modifyCompanyMembership(userToModify.getUsername(), currRole.getName(), dbConnection);
              responseMessage = "Successfully modified the user: " + username;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("DeleteUser")) {
              String username = adminAction.getAttributeValue("EmailAddress");

              // Remove the user
              adminSession.removeUser(username, dbConnection);
              responseMessage = "Successfully deleted user: " + username;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("CreateNewGroup")) {
              // Create a new group with the specified name
              String groupName = adminAction.getAttributeValue("GroupName");
              // Each module flag is true only for the text True in any letter case; any other
              // value counts as false.
              boolean addCalendar = (adminAction.getAttributeValue("Calendar").equalsIgnoreCase("True")) ? true : false;
              boolean addContacts = (adminAction.getAttributeValue("Contacts").equalsIgnoreCase("True")) ? true : false;
              boolean addTasks = (adminAction.getAttributeValue("Tasks").equalsIgnoreCase("True")) ? true : false;
              boolean addVault = (adminAction.getAttributeValue("Vault").equalsIgnoreCase("True")) ? true : false;
              // Module codes are concatenated in the fixed order calendar, contacts, tasks, vault;
              // for example Calendar=True and Vault=True with the rest false gives the calendar
              // code followed by the vault code.
              StringBuffer provisionedModules = new StringBuffer();
              if (addCalendar) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_CALENDAR);
              }
              if (addContacts) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_CONTACTS);
              }
              if (addTasks) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_TASKS);
              }
              if (addVault) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_VAULT);
              }

              // Groups are represented as XCUser records: the group name goes into the username
              // and the module string into the provisioned modules.
              XCUser groupToCreate = new XCUser();
              groupToCreate.setUsername(groupName);
              groupToCreate.setModulesProvisioned(provisionedModules.toString());
              adminSession.createGroup(groupToCreate, dbConnection);
              responseMessage = "Successfully created group: " + groupName;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("ModifyGroup")) {
              String groupName = adminAction.getAttributeValue("GroupName");
              String newGroupName = adminAction.getAttributeValue("NewGroupName");
              // Parsed as in CreateNewGroup; the module string built below holds only the modules
              // marked True in this request.
              boolean addCalendar = (adminAction.getAttributeValue("Calendar").equalsIgnoreCase("True")) ? true : false;
              boolean addContacts = (adminAction.getAttributeValue("Contacts").equalsIgnoreCase("True")) ? true : false;
              boolean addTasks = (adminAction.getAttributeValue("Tasks").equalsIgnoreCase("True")) ? true : false;
              boolean addVault = (adminAction.getAttributeValue("Vault").equalsIgnoreCase("True")) ? true : false;

              StringBuffer provisionedModules = new StringBuffer();
              XCUser groupToModify = new XCUser();

              if (addCalendar) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_CALENDAR);
              }
              if (addContacts) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_CONTACTS);
              }
              if (addTasks) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_TASKS);
              }
              if (addVault) {
                provisionedModules.append(ServerSession.MODULE_TYPE_CODE_VAULT);
              }
              // The new name goes on the object, while the current GroupName is passed separately
              // to modifyGroup.
              groupToModify.setUsername(newGroupName);
              groupToModify.setModulesProvisioned(provisionedModules.toString());
              adminSession.modifyGroup(groupName, groupToModify, dbConnection);
              responseMessage = "Successfully modified group: " + groupName;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("DeleteGroup")) {
              // Remove the group
              String groupName = adminAction.getAttributeValue("GroupName");
              adminSession.removeGroup(groupName, dbConnection);
              responseMessage = "Successfully deleted the group: " + groupName;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("ModifyCompany")) {
              // The company comes from the session, not from the request; CompanyName only has to
              // match it.
              XCUser company = session.getCompany();
              String companyName = adminAction.getAttributeValue("CompanyName");
              String newCompanyName = adminAction.getAttributeValue("NewCompanyName");
              String storePasswordsString = adminAction.getAttributeValue("StoreUserPasswords");
              boolean storePasswords = false;

              // Only True in any letter case turns password storage on.
              if (storePasswordsString.equalsIgnoreCase("True")) {
                storePasswords = true;
              }

              // Confirm the company name
              if (!company.getUsername().equalsIgnoreCase(companyName)) {
                throw new NonexistentEntityException("Could not find company: " + companyName);
              }

              // The rename is applied to the object returned by session.getCompany, and that same
              // object is then passed to modifyCompany.
              company.setUsername(newCompanyName);
              adminSession.modifyCompany(company, storePasswords, dbConnection);
              wasSuccessful = true;
              responseMessage = "Successfully modified the company: " + companyName;
            }
            else if (adminAction.getName().equals("AddUserToGroup")) {
              String username = adminAction.getAttributeValue("EmailAddress");
              String groupName = adminAction.getAttributeValue("GroupName");
              String roleLevel = adminAction.getAttributeValue("RoleLevel");

              // RoleLevel is passed on as raw text here, unlike the user actions, which resolve
              // CompanyRole through UserRole first.
              adminSession.addUserToGroup(username, groupName, roleLevel, dbConnection);
              responseMessage = "Successfully added user: " + username + " to group: " + groupName;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("RemoveUserFromGroup")) {
              String username = adminAction.getAttributeValue("EmailAddress");
              String groupName = adminAction.getAttributeValue("GroupName");
              adminSession.removeUserFromGroup(username, groupName, dbConnection);
              responseMessage = "Successfully removed user: " + username + " from group: " + groupName;
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("RestartServer")) {
              // The success message is set only after restartServer returns normally; an exception
              // from it is mapped by the catch blocks instead.
              adminSession.restartServer();
              responseMessage = "Successfully restarted the server.";
              wasSuccessful = true;
            }
            else if (adminAction.getName().equals("StopServer")) {
              adminSession.stopServer();
              responseMessage = "Successfully stopped the server.";
              wasSuccessful = true;
            }
            else {
              // Unknown element names are reported as DataError without throwing, and the
              // remaining actions still run.
              responseMessage = "The specified AdministrativeAction: " + adminAction.getName() + " is unknown to the system.";
              wasSuccessful = false;
              resultType = "DataError";
            }

            // Success overrides any type set earlier, and the null check guarantees a non-null
            // result type for every path that completes the try.
            if (wasSuccessful) {
              resultType = "Success";
            }
            if (resultType == null) {
              resultType = "DataError";
            }
          } catch (EntityAlreadyExistsException e) {
            // The specific exception types are caught before the generic one so each keeps its own
            // result type; only the generic case is logged.
            resultType = "EntityAlreadyExists";
            responseMessage = e.getMessage();
          } catch (NonexistentEntityException e) {
            resultType = "NonexistentEntity";
            responseMessage = e.getMessage();
          } catch (PermissionDeniedException e) {
            resultType = "PermissionDenied";
            responseMessage = e.getMessage();
          } catch (Exception e) {
            resultType = "DataError";
            responseMessage = e.getMessage();
            logger.debug(e);
          }
        }
        logger.debug("Admin result: " + wasSuccessful + " type: " + resultType + " message: " + responseMessage);
        // Exactly one result is added per child element, in request order, whether the action ran,
        // failed or was refused.
        response.addAdminResult(wasSuccessful, resultType, responseMessage);
      }
    }
  }
}
