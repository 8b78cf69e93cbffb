/*
 * A servlet that serves a file download for the vault session held in the HTTP session under
 * "xvaultSession". GET and POST both go to processRequest, which redirects to filelist.jsp when
 * that session is missing or no longer valid. Otherwise it resets a current folder that can no
 * longer be found, clears the session cache and passes the fileID parameter and the response to
 * handleFileDownload. Permission, vault and other XC exceptions are logged and answered with an
 * HTML page that shows the message in a browser alert.
 */
package com.peltetix.xvault;

import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.security.PermissionDeniedException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ProcessDownload extends HttpServlet
{
  private static final Logger logger = Logger.getLogger(ProcessDownload.class.getName());

  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);
  }

  public void destroy()
  {
  }

  /**
   * Handles a file download request for the current vault session.
   *
   * @param request
   * @param response
   * @throws ServletException if there's a servlet failure
   * @throws IOException if there's an I/O failure
   */
  protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    XVaultSession xvaultSession = null;
    try
    {
      HttpSession session = request.getSession();
      xvaultSession = (XVaultSession) session.getAttribute("xvaultSession");
      // A missing attribute and a failed sessionValid check get the same redirect, and the return
      // stops before anything else writes to the response.
      if (xvaultSession == null || !xvaultSession.sessionValid())
      {
        response.sendRedirect("filelist.jsp");
        return;
      }
      String fileID = request.getParameter("fileID");

      logger.debug("Processing download request for file: " + fileID);

      // Only a current folder ID that getFolderByID no longer resolves is reset to null, so the
      // download runs with no current folder rather than a stale one.
      if (xvaultSession.getCurrentFolderID() != null)
      {
        Folder checkCurrFolder = xvaultSession.getFolderByID(xvaultSession.getCurrentFolderID());
        if (checkCurrFolder == null)
        {
          xvaultSession.setCurrentFolderID(null);
        }
      }

      // The cache is cleared on every request, before the download is handled.
      xvaultSession.clearCache();
      xvaultSession.handleFileDownload(fileID, response);
    }
    catch (PermissionDeniedException pde)
    {
      logger.error(pde);
      // The handlers are checked in order, so PermissionDeniedException and XVaultException are
      // caught by their own clauses before the broader XCException clause.
      outputErrorMessage(xvaultSession, pde, response);
    }
    catch (XVaultException ve)
    {
      logger.error(ve);
      outputErrorMessage(xvaultSession, ve, response);
    }
    catch (XCException ve)
    {
      logger.error(ve);
      outputErrorMessage(xvaultSession, ve, response);
    }
  }

  /**
   * The page's onload handler alerts the exception message after cleanForJavascript, with a period
   * appended, and the writer is closed once the markup is written.
   */
  public void outputErrorMessage(XVaultSession xvaultSession, Exception e, HttpServletResponse response) throws IOException
  {
    response.setContentType("text/html");
    PrintWriter out = response.getWriter();
    out.write("<html><body onload=\"alert('" + XVaultSession.cleanForJavascript(e.getMessage()) + ".')\">");
    out.write("</html></head>");
    out.close();
  }

  /**
   * GET and POST are handled the same way.
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    processRequest(request, response);
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    processRequest(request, response);
  }

  public String getServletInfo()
  {
    return "Short description";
  }
}
