/*
 * Serves WebDAV requests by finding or building a WebDavSession for the HTTP session, then handing
 * the request to a handler chosen by the request method. For POST, service defers to the base
 * servlet, which reaches processRequest through doPost. Every other method reuses or creates a
 * session stored under the "webdavSession" attribute, clears that session's cache when the
 * "cacheTime" attribute is older than CACHE_TIMEOUT, and logs in through the container's user
 * principal if no valid session exists. It then calls initialize and execute on the handler from
 * getMethod. A WebDavException becomes an HTTP error with its status code, and any other throwable
 * becomes 500.
 */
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

public class WebDavServlet extends HttpServlet
{
	private final static Logger logger = Logger.getLogger(WebDavServlet.class.getName());
	/**
	 * Milliseconds (30000, thirty seconds) a session's cached data is kept before service clears
	 * it. The field is public, static and non-final, so a change affects every request.
	 */
	public static int CACHE_TIMEOUT = 1000*30;

	public WebDavServlet()
	{
	}

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
	}

	public void destroy()
	{
	}

	/**
	 * Writes an empty text/html response. Because service is overridden, only POST reaches this,
	 * through super.service and then doPost.
	 */
	protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		out.close();
	}

	// <editor-fold defaultstate="collapsed" desc=" HttpServlet methods. ">

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		processRequest(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		processRequest(request, response);
	}

	public String getServletInfo()
	{
		return "Sample Vault WebDAV Servlet";
	}
	// </editor-fold>

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// Start time for the elapsed-milliseconds figure in the log line below.
		long currentTime = System.currentTimeMillis();
		
		try
		{
			String methodName = request.getMethod();

			// POST requests are handled by the base servlet.
			if (methodName.equalsIgnoreCase("POST"))
				super.service(request, response);	

			else
			{
				HttpSession currSession = request.getSession();					
			
				WebDavSession xvaultSession = null;
				
				// A stored WebDavSession is reused as it is. Another AbstractSession that is still
				// valid is carried over by logging a new WebDavSession in from it. An invalid
				// non-WebDAV session leaves xvaultSession null, so the principal login below runs.
				if(currSession.getAttribute("webdavSession") != null)
				{
					AbstractSession tempSession = (AbstractSession) currSession.getAttribute("webdavSession");
					
					if(tempSession instanceof WebDavSession)
						xvaultSession = (WebDavSession) tempSession;
					else if(tempSession.sessionValid())
					{
						xvaultSession = new WebDavSession();
						xvaultSession.handleLogin(tempSession);
					}
						
					// For example, with CACHE_TIMEOUT at 30000, a cacheTime set 31000 ms ago
					// clears the cache and stores a new timestamp. A null cacheTime, as on the
					// first pass, also clears it.
					Long cacheTime = (Long) currSession.getAttribute("cacheTime");
					
					// Periodically drop cached data so changes made elsewhere become visible.
					if(xvaultSession != null && (cacheTime == null || System.currentTimeMillis() - cacheTime > CACHE_TIMEOUT))
					{
						xvaultSession.clearCache();
						currSession.setAttribute("cacheTime", new Long(System.currentTimeMillis()));
					}
				}
				
				// With no usable session, the container-authenticated principal is used to log in,
				// and the new session is stored on the HTTP session so later requests find it. If
				// there is no principal or the login fails, the request ends with 401.
				if (xvaultSession == null || !xvaultSession.sessionValid())
				{
					Principal userPrincipal = request.getUserPrincipal();

					if (userPrincipal == null)
					{
						throw new WebDavException("The specified resource is unavailable to anonymous users.", HttpServletResponse.SC_UNAUTHORIZED);
					}
					else
					{
						xvaultSession = new WebDavSession();

						logger.debug("Did not find session for user... logging in via the principal setup by Tomcat...");
						
						if (!xvaultSession.handleLogin(userPrincipal))
						{
							throw new WebDavException("The specified resource is unavailable to anonymous users.", HttpServletResponse.SC_UNAUTHORIZED);
						}
						else
						{
							currSession.setAttribute("webdavSession", xvaultSession);
						}
					}
				}

				// An unknown method name throws a WebDavException with the default status of 500,
				// which the catch below sends to the client.
				WebDavMethod method = getMethod(methodName);

				method.initialize(request, response, xvaultSession);
				
				// Here the returned status is used only in the log line.
				int statusCode = method.execute();
				
				// The log format is URI:method:content length:status:elapsed. For example,
				// "/docs/a.txt:GET:-1:200:12ms", where getContentLength returns -1 when the length
				// is unknown.
				logger.info(request.getRequestURI() + ":" + methodName + ":" + request.getContentLength() + ":" + statusCode + ":" + (System.currentTimeMillis()-currentTime) + "ms");
			}
		}
		catch (WebDavException e)
		{
			// Not-found errors are logged only at debug level. Every other status is logged at
			// error level with the stack trace.
			if(e.getStatusCode() == HttpServletResponse.SC_NOT_FOUND)
				logger.debug("Did not find item with URL: " + request.getRequestURI());
			else
				logger.error("An exception occurred while processing the WebDAV request with status code: " + e.getStatusCode() + ".", e);
			
			response.sendError(e.getStatusCode());
		}
		catch (Throwable e)
		{
			// Any failure that is not a WebDavException, including runtime errors from the
			// handlers, is reported as 500.
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			logger.error("An exception occurred while processing the WebDAV request.", e);
		}
	}

	// Maps an HTTP/WebDAV method name to its handler.
	private static WebDavMethod getMethod(String methodName) throws WebDavException
	{
		// Names are compared case-insensitively, so "propfind" and "PROPFIND" match. Each call
		// creates a new handler, so requests never share handler state.
		WebDavMethod method = null;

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

		// A name that is not listed, for example "TRACE", leaves method null.
		if (method == null)
			throw new WebDavException("The method: " + methodName + " is not yet supported.");

		return method;
	}
}
