package com.peltetix.xvault.webdav;

import com.ralrarex.logging.Logger;
import com.peltetix.security.AbstractSession;
import com.peltetix.xvault.webdav.methods.CopyMethod;
import com.peltetix.xvault.webdav.methods.DeleteMethod;
import com.peltetix.xvault.webdav.methods.GetMethod;
import com.peltetix.xvault.webdav.methods.HeadMethod;
import com.peltetix.xvault.webdav.methods.LockMethod;
import com.peltetix.xvault.webdav.methods.MakeCollectionMethod;
import com.peltetix.xvault.webdav.methods.MoveMethod;
import com.peltetix.xvault.webdav.methods.OptionsMethod;
import com.peltetix.xvault.webdav.methods.PropFindMethod;
import com.peltetix.xvault.webdav.methods.PropPatchMethod;
import com.peltetix.xvault.webdav.methods.PutMethod;
import com.peltetix.xvault.webdav.methods.UnlockMethod;
import com.peltetix.xvault.webdav.methods.WebDavMethod;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.Principal;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This class is a servlet that will handle all of the incoming WebDAV requests.
 * 
 * A WebDavException carries the HTTP status code that is sent back to the client.
 * 
 */
public class WebDavServlet extends HttpServlet 
{
    private static final Logger logger = Logger.getLogger(WebDavServlet.class.getName());
    
    /** The time in milliseconds after which the session cache is cleared **/
    public static int CACHE_TIMEOUT = 30000;
    
    /**
     * Initializes the servlet
     * 
     * @param config The servlet configuration context
     */
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
    }
    
    /**
     * Destroys the servlet
     */
    public void destroy()
    {
    }
    
    /**
     * Processes requests for both HTTP GET and POST methods
     * @param request servlet request
     * @param response servlet response
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        out.close();
    }
    
    /**
     * Handles the HTTP GET method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    {
        processRequest(request, response);
    }
    
    /**
     * Handles the HTTP POST method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    {
        processRequest(request, response);
    }
    
    /**
     * Returns a short description of the servlet.
     */
    public String getServletInfo() 
    {
        return "Xchange Network WebDAV Servlet";
    }
    
    /**
     * This method gets called every time a request comes in that is mapped to this servlet.
     * 
     * @param request The servlet request.
     * @param response The servlet response.
     * 
     * @throws ServletException If something goes wrong.
     * @throws IOException If something goes wrong.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // Taken before any session or login work, so the logged duration covers authentication and
        // cache handling as well as the method itself.
        long currentTime = System.currentTimeMillis();
        
        try
        {
            //Retrieve the method
            String methodName = request.getMethod();
            
            // POST is handed to the base servlet, which routes it to doPost and so skips the
            // WebDAV login and method lookup below.
            if (methodName.equalsIgnoreCase("POST")) 
            {
                //Allow the administration page to be posted to
                super.service(request,response);
            } 
            else 
            {
                //Check the session to see if we've already authenticated the user as well as if we've loaded the xvault...
                HttpSession currSession = request.getSession();
                
                // One minute of inactivity ends the container session, which drops the stored
                // webdavSession and forces a fresh principal login on the next request.
                currSession.setMaxInactiveInterval(1 * 60);
                
                
                WebDavSession xvaultSession = null;
                
                if (currSession.getAttribute("xvaultSession") != null)
                {
                    // The attribute may hold any AbstractSession; only a WebDavSession is used as
                    // is, and any other valid kind is turned into a new WebDavSession.
                    AbstractSession tempSession = (AbstractSession) currSession.getAttribute("xvaultSession");
                    if (tempSession instanceof WebDavSession)
                    {
                        xvaultSession = (WebDavSession) tempSession;
                    }
                    else if (tempSession.sessionValid())
                    {
                        //Recreate the webdavSession...
                        xvaultSession = new WebDavSession();
                        // The new WebDavSession built here is not stored back into the HTTP
                        // session, so each request repeats this login until the principal path
                        // below stores one.
                        xvaultSession.handleLogin(tempSession);
                    }
                    
                    // The cache is cleared when no time is recorded or more than CACHE_TIMEOUT has
                    // passed; with the default 30000, a request 30001 ms after the last clear
                    // clears it again.
                    Long cacheTime = (Long) currSession.getAttribute("cacheTime");
                    // A null xvaultSession skips the clear and the timestamp, so the first clear
                    // happens on the next request that finds a session.
                    if (xvaultSession != null && (cacheTime == null || (System.currentTimeMillis() - cacheTime.longValue()) > CACHE_TIMEOUT))
                    {
                        xvaultSession.clearCache();
                        currSession.setAttribute("cacheTime", new Long(System.currentTimeMillis()));
                    }
                }
                
                // Reached with a null session when the attribute was missing, held an invalid
                // non-WebDAV session, or held an expired WebDavSession.
                if (xvaultSession == null || !xvaultSession.sessionValid()) 
                {
                    //If we are not authenticated, let the user know.
                    Principal userPrincipal = request.getUserPrincipal();
                    
                    // Without a principal from the container's authenticator there is no way to
                    // log in, so the client gets 401.
                    if (userPrincipal == null)
                    {
                        throw new WebDavException("The specified resource is unavailable to anonymous users.", HttpServletResponse.SC_UNAUTHORIZED);
                    }
                    
                    //Log in using the principal set up by the container's authenticator
                    xvaultSession = new WebDavSession();
                    logger.debug("Did not find session for user... logging in via the principal setup by Tomcat...");
                    // A principal the session refuses gets the same 401 as an anonymous request,
                    // and nothing is stored in the HTTP session.
                    if (!xvaultSession.handleLogin(userPrincipal))
                    {
                        throw new WebDavException("The specified resource is unavailable to anonymous users.", HttpServletResponse.SC_UNAUTHORIZED);
                    }
                    
                    //Set the session value
                    currSession.setAttribute("xvaultSession", xvaultSession);
                } 
                
                //We are logged in so let's proceed...
                
                
                //Get the method handler
                WebDavMethod method = getMethod(methodName);
                // Reached only with a WebDavSession that is valid, whether reused or freshly
                // logged in.
                method.initialize(request,response,xvaultSession);
                
                int statusCode = method.execute();
                
                // One line per request: URI, method, content length (-1 when unknown), status code
                // and elapsed milliseconds.
                logger.info(
                        request.getRequestURI() + ":" +
                        methodName + ":" +
                        request.getContentLength() + ":" +
                        statusCode + ":" +
                        (System.currentTimeMillis() - currentTime) + "ms");
            }
        }
        catch (WebDavException e)
        {
            // Missing resources are routine for WebDAV clients, so 404 is logged only at debug
            // level and other codes as errors with the stack trace.
            if (e.getStatusCode() == HttpServletResponse.SC_NOT_FOUND)
            {
                logger.debug("Did not find item with URL: " + request.getRequestURI());
            }
            else
            {
                logger.error("An exception occurred while processing the WebDAV request with status code: " + e.getStatusCode() + ".",e);
            }
            
            // The status carried by the exception goes back as the HTTP error; a method name
            // getMethod does not know arrives here too.
            response.sendError(e.getStatusCode());
        }
        catch (Throwable e)
        {
            // Any other failure, including runtime errors from a method handler, becomes a 500 so
            // the client always receives a status.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            logger.error("An exception occurred while processing the WebDAV request." ,e);
        }
        
    }
    
    /**
     * Retrieves the method handler for processing the specified method. If the method is not currently supported a WebDavException
     * will be thrown.
     * 
     * @param methodName The name of the method (i.e. GET)
     * 
     * @throws WebDavException If the method is not supported.
     * 
     * @return The method object capable of handling the request.
     */
    private static WebDavMethod getMethod(String methodName) throws WebDavException
    {
        // A new handler is built for every request, so handlers hold per-request state set by
        // initialize and are never shared.
        WebDavMethod method = null;
        
        // Names are matched without regard to case.
        if (methodName.equalsIgnoreCase("OPTIONS"))
        {
            method = new OptionsMethod();
        }
        else if (methodName.equalsIgnoreCase("PROPFIND"))
        {
            method = new PropFindMethod();
        }
        else if (methodName.equalsIgnoreCase("MKCOL"))
        {
            method = new MakeCollectionMethod();
        }
        else if (methodName.equalsIgnoreCase("MOVE"))
        {
            method = new MoveMethod();
        }
        else if (methodName.equalsIgnoreCase("HEAD"))
        {
            method = new HeadMethod();
        }
        else if (methodName.equalsIgnoreCase("GET"))
        {
            method = new GetMethod();
        }
        else if (methodName.equalsIgnoreCase("PUT"))
        {
            method = new PutMethod();
        }
        else if (methodName.equalsIgnoreCase("DELETE"))
        {
            method = new DeleteMethod();
        }
        else if (methodName.equalsIgnoreCase("PROPPATCH"))
        {
            method = new PropPatchMethod();
        }
        else if (methodName.equalsIgnoreCase("LOCK"))
        {
            method = new LockMethod();
        }
        else if (methodName.equalsIgnoreCase("UNLOCK"))
        {
            method = new UnlockMethod();
        }
        else if (methodName.equalsIgnoreCase("COPY"))
        {
            method = new CopyMethod();
        }

        if (method == null)
        {
            // An unknown method is answered 501 Not Implemented.
            throw new WebDavException("The method: " + methodName + " is not yet supported.", HttpServletResponse.SC_NOT_IMPLEMENTED);
        }
        
        return method;
    }
}
