package com.peltetix.security;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Container;
import org.apache.catalina.Context;
import org.apache.catalina.HttpRequest;
import org.apache.catalina.HttpResponse;
import org.apache.catalina.Realm;
import org.apache.catalina.deploy.SecurityConstraint;

/**
 * This class provides the hooks necessary to allow for a framework object within
 * a catalina server to handle authentication for web pages.
 */
public class XCRealm extends AbstractSession implements Realm
{
    
    // Fields.
    /**
     * The container that a particular authentication manager will be
     * providing security for.
     */
    private Container container = null;
    private static final Logger logger = Logger.getLogger(XCRealm.class.getName());
    
    /**
     * Returns information about the current realm.
     *
     * @return The information about this realm.
     */
    public String getInfo()
    {
        // For example, this returns "com.peltetix.security.XCRealm/1.0".
        return(this.getClass().getName()+"/1.0");
    }
    
    /**
     * Not implemented, but required for the Realm interface so that
     * other classes can register to listen for certain events.
     *
     * @param inChangeListener The listener to remove.
     */
    public void removePropertyChangeListener(PropertyChangeListener inChangeListener) {}
    
    /**
     * Not implemented, but required for the Realm interface so that
     * other classes can register to listen for certain events.
     *
     * @param inChangeListener The listener to add.
     */
    public void addPropertyChangeListener(PropertyChangeListener inChangeListener) {}
    
    /**
     * Return the Principal associated with the specified chain of X509
     * client certificates.  If there is none, return <code>null</code>.  If
     * there are <code>null</code> entries in the array, they must be
     * ignored.  Typically, this would be used with the "javax.servlet.request.X509Certificate"
     * attribute from a servlet request.
     * 
     * @param   certs   Array of client certificates, with the first one in
     *                  the array being the certificate of the client itself.
     */
    public Principal authenticate(X509Certificate certs[])
    {
        // A null certs array throws a NullPointerException here. Certificate login always returns
        // null, so it never authenticates anyone.
        logger.debug("Trying to authenticate user with " + certs.length + " certificates");
        return(null);
    }
    
    /**
     * Return the Principal associated with the specified username and
     * credentials, if there is one; otherwise return <code>null</code>.
     *
     * @param username Username of the Principal to look up
     * @param credentials Password or other credentials to use in
     *  authenticating this username
     * @return The Principal identified by the username parameter.
     */
    public Principal authenticate(String username, byte[] credentials)
    {
        // The bytes are decoded with the platform default charset, so non-ASCII credentials may
        // decode differently on different hosts.
        return(authenticate(username, new String(credentials)));
    }
    
    /**
     * Return the Principal associated with the specified username and
     * credentials, if there is one; otherwise return <code>null</code>.
     *
     * @param inUsername Username of the Principal to look up
     * @param inCredentials Password or other credentials to use in
     *  authenticating this username
     * @return The Principal identified by the inUsername parameter.
     */
    public Principal authenticate(String inUsername, String inCredentials)
    {
        
        // Null input is rejected before handleLogin runs. An empty string is still passed through.
        if( (inUsername == null) || (inCredentials == null) )
        {
            return(null);
        }
        
        try
        {
            
            if(!handleLogin(inUsername, inCredentials))
            {
                return(null);
            }
            else
            {
                logger.debug("Successfully logged in the user: " + inUsername);
                // The returned Principal is whatever getUser() holds after handleLogin succeeds,
                // so the two calls must stay in this order.
                return(getUser());
            }
            
        }
        catch(Exception logException)
        {
            // Any failure during login becomes a null Principal, which the container treats as a
            // failed login rather than an error.
            logger.error("An unexpected error occurred while authenticating user: " + inUsername, logException);
            return(null);
        }
        
    }
    
    /**
     * Return the Principal associated with the specified username and
     * credentials, if there is one; otherwise return <code>null</code>.
     *
     * @param username Username of the Principal to look up
     * @param digest Digest which has been submitted by the client
     * @param nOnce Unique (or supposedly unique) token which has been used
     * for this request
     * @param nc the nonce counter
     * @param cnonce the client chosen nonce
     * @param qop the "quality of protection" (<code>nc</code> and <code>cnonce</code>
     *        will only be used, if <code>qop</code> is not
     *        <code>null</code>).
     * @param realm Realm name
     * @param md5a2 second MD5 digest used to calculate the digest :
     * MD5(Method + ":" + uri)
     * @return The Principal identified by the username parameter.
     */
    public Principal authenticate(String username, String digest, String nOnce, String nc, String cnonce, String qop, String realm, String md5a2) 
    {
        logger.debug("Trying to authenticate username: " + username + " with digest");
        
        
        // Try and handle the login...
        try
        {
            
            boolean loggedIn = handleLogin(username, digest, nOnce, nc, cnonce, qop, realm, md5a2);
            if(!loggedIn)
            {
                return(null);
            }
            else
            {
                return(getUser());
            }
            
        }
        catch(Exception e)
        {
            logger.error("An unexpected error occurred while handling hashed authentication...", e);
            return(null);
        }
        
    }
    
    /** Return <code>true</code> if the specified Principal has the specified
     * security role, within the context of this Realm; otherwise return
     * <code>false</code>.
     *
     * @param principal Principal for whom the role is to be checked
     * @param role Security role to be checked
     */
    public boolean hasRole(Principal principal, String role) 
    {
        // Every non-null principal gets the "user" role, and no other role is ever granted.
        if ( (principal == null) || (role == null) ) return (false);
        
        // I am not currently using roles within the code,
        // so for now just consider everybody to have the user role.
        if(role.equals("user"))
        {
            return(true);
        }
        else
        {
            return(false);
        }
        
    }
    
    /**
     * Return the Container with which this Realm has been associated.
     */
    public Container getContainer()
    {
        
        return (container);
        
    }
    
    
    /**
     * Set the Container with which this Realm has been associated.
     *
     * @param container The newly associated Container
     */
    public void setContainer(Container container) 
    {
        
        this.container = container;
        
    }
    
    protected void sessionValidated(IDBConnection connection) throws LicenseException, XCException
    {
        
    }
    
    public boolean isAspVersion()
    {
        return(false);
    }
    
    protected void sessionInvalidated()
    {
        
    }
    
    public boolean hasUserDataPermission(HttpRequest request, HttpResponse response,
    SecurityConstraint[] constraint)
    throws IOException
    {
        // Connections are accepted unless a matching constraint requires a secure transport.
        if(constraint == null || constraint.length == 0)
        {
            // With no constraints, every request is allowed over any transport.
            return(true);
        }
        
        HttpServletRequest hreq = (HttpServletRequest) request.getRequest();
        HttpServletResponse hres = (HttpServletResponse) response.getResponse();
        // A request that is already secure passes every transport constraint, so no redirect is
        // needed.
        if(hreq.isSecure())
        {
            return(true);
        }
        
        String requestURI = hreq.getRequestURI();
        String contextPath = hreq.getContextPath();
        String uri = requestURI;
        if(requestURI != null && contextPath != null && requestURI.startsWith(contextPath))
        {
            // Constraints are matched against the path relative to the context. For example,
            // "/app/a.jsp" under context "/app" becomes "/a.jsp".
            uri = requestURI.substring(contextPath.length());
        }
        
        for(int i = 0; i < constraint.length; i++)
        {
            if(constraint[i] == null || !constraint[i].included(uri, hreq.getMethod()))
            {
                continue;
            }
            String userConstraint = constraint[i].getUserConstraint();
            // A missing or "NONE" user constraint places no transport requirement, so the next
            // constraint is checked.
            if(userConstraint == null || userConstraint.equals("NONE"))
            {
                continue;
            }
            
            int redirectPort = request.getConnector().getRedirectPort();
            if(redirectPort <= 0)
            {
                // With no redirect port configured there is no secure target, so the request gets
                // a 403 instead.
                hres.sendError(HttpServletResponse.SC_FORBIDDEN, requestURI);
                return(false);
            }
            
            StringBuffer file = new StringBuffer("https://");
            file.append(hreq.getServerName());
            // 443 is the default HTTPS port, so it is left out of the URL.
            if(redirectPort != 443)
            {
                file.append(':').append(redirectPort);
            }
            // The full URI, including the context path, is kept so the redirect reaches the same
            // resource.
            file.append(requestURI);
            String queryString = hreq.getQueryString();
            if(queryString != null)
            {
                file.append('?').append(queryString);
            }
            hres.sendRedirect(hres.encodeRedirectURL(file.toString()));
            // Only the first matching constraint that needs a secure transport triggers the
            // redirect.
            return(false);
        }
        
        return(true);
        
    }
    
    public SecurityConstraint[] findSecurityConstraints (HttpRequest request, Context context)
    {
        
        // Lookup the constraint list and return it...
        SecurityConstraint[] constraintList = context.findConstraints();
        if(constraintList == null)
        {
            return(null);
        }
        
        HttpServletRequest hreq = (HttpServletRequest) request.getRequest();
        String requestURI = hreq.getRequestURI();
        String contextPath = hreq.getContextPath();
        String uri = requestURI;
        if(requestURI != null && contextPath != null && requestURI.startsWith(contextPath))
        {
            uri = requestURI.substring(contextPath.length());
        }
        
        // Only the constraints that match this request's URI and method are returned, and null
        // means the request is not constrained.
        ArrayList matched = new ArrayList();
        for(int i = 0; i < constraintList.length; i++)
        {
            if(constraintList[i] != null && constraintList[i].included(uri, hreq.getMethod()))
            {
                matched.add(constraintList[i]);
            }
        }
        if(matched.isEmpty())
        {
            return(null);
        }
        return (SecurityConstraint[]) matched.toArray(new SecurityConstraint[matched.size()]);
        
    }
    
    /**
     * Denies access with a 403 error when the request has no authenticated principal.
     */
    public boolean hasResourcePermission(HttpRequest request, HttpResponse response,
    SecurityConstraint[] constraint, Context context)
    throws IOException
    {
        
        Principal user =
        ((HttpServletRequest) request.getRequest()).getUserPrincipal();
        if (user == null) {
            ((HttpServletResponse) response.getResponse())
            .sendError(HttpServletResponse.SC_FORBIDDEN,
            "Not authenticated");
            return false;
        }
        
        return true;
        
    }
    
}  // End XCRealm class.
