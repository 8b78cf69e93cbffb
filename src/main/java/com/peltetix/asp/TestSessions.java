package com.peltetix.asp;

import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.model.XCUser;
import com.peltetix.personal.PersonalAdminSession;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.GuestXVaultSession;
import com.peltetix.xvault.XVaultException;

import java.util.Vector;

/**
 * Standalone program that does the web pages' part for the sessions: an evaluation sign-up, the
 * guest view of a public folder, and the operator and personal sessions as their pages create
 * them before a login. Uses the database of database.properties. Usage: TestSessions
 * signup &lt;company&gt; &lt;email&gt; &lt;password&gt; &lt;users&gt; &lt;days&gt; | guest &lt;folderID&gt; | sessions
 */
public class TestSessions
{
    private static final Logger logger = Logger.getLogger(TestSessions.class.getName());

    public static void main(String[] args) throws Exception
    {
        // The argument count must match the command exactly; any other combination prints the
        // usage.
        if (args.length == 6 && args[0].equals("signup"))
        {
            // Non-numeric user or day counts throw NumberFormatException out of main.
            signup(args[1], args[2], args[3], Integer.parseInt(args[4]), Integer.parseInt(args[5]));
        }
        else if (args.length == 2 && args[0].equals("guest"))
        {
            // A non-numeric folder ID throws NumberFormatException out of main.
            guest(new Long(args[1]));
        }
        else if (args.length == 1 && args[0].equals("sessions"))
        {
            sessions();
        }
        else
        {
            System.out.println("Usage: TestSessions signup <company> <email> <password> <users> <days> | guest <folderID> | sessions");
        }
    }

    /**
     * The evaluation sign-up page: a company and its administrator.
     */
    private static void signup(String companyName, String email, String password, int userCount, int days) throws Exception
    {
        XCUser company = new XCUser();
        company.setUsername(companyName);
        // The company and its administrator are both XCUser records, told apart by their type
        // codes.
        company.setUserTypeCode("C");
        XCUser admin = new XCUser();
        admin.setUsername(email);
        admin.setUserTypeCode("P");
        admin.setPassword(password);

        if (AspAdminSession.startEvaluation(company, admin, userCount, days))
        {
            System.out.println("Evaluation created: company " + company.getUsername() + ", administrator " + admin.getUsername() + ", " + userCount + " users for " + days + " days");
        }
        else
        {
            // On failure, the validation errors of both records are printed, since either one may
            // have been rejected.
            System.out.println("Evaluation not created. Company errors: " + company.getValidationErrorList() + " Administrator errors: " + admin.getValidationErrorList());
        }
    }

    /**
     * The guest page of a public folder: the session and the folder tree it offers.
     */
    private static void guest(Long folderID)
    {
        try
        {
            GuestXVaultSession session = new GuestXVaultSession(folderID);
            System.out.println("Guest session for folder " + folderID + " valid: " + session.sessionValid());
            Vector rootFolders = session.getRootFolderList();

            // A null list is treated like an empty one.
            for (int x = 0; rootFolders != null && x < rootFolders.size(); x++)
            {
                printFolder((Folder) rootFolders.elementAt(x), "  ");
            }
        }
        catch (XVaultException e)
        {
            // The stack trace goes only to the debug log; the console gets just the message.
            logger.debug("The guest session could not be created.", e);
            System.out.println("Guest session for folder " + folderID + " refused: " + e.getMessage());
        }
    }

    /**
     * Recurses once per nesting level, printing each folder before its children.
     */
    private static void printFolder(Folder folder, String indent) throws XVaultException
    {
        System.out.println(indent + folder.getDisplayName() + " (folder " + folder.getXCFolderID() + ")");
        Vector children = folder.getChildFolders();

        for (int x = 0; x < children.size(); x++)
        {
            // Each level adds two spaces of indentation.
            printFolder((Folder) children.elementAt(x), indent + "  ");
        }
    }

    /**
     * The operator's and the personal pages create their sessions before the login.
     */
    private static void sessions()
    {
        // Each session is tried on its own, so a refusal of the first does not stop the second.
        try
        {
            new AspAdminSession();
            System.out.println("AspAdminSession created");
        }
        catch (XCException e)
        {
            System.out.println("AspAdminSession refused: " + e.getMessage());
        }

        try
        {
            new PersonalAdminSession();
            System.out.println("PersonalAdminSession created");
        }
        catch (XCException e)
        {
            System.out.println("PersonalAdminSession refused: " + e.getMessage());
        }
    }
}
