package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCFileLock;
import com.peltetix.security.encryption.SHA1;
import com.peltetix.security.encryption.XCEncrypt;
import com.peltetix.xvault.File;
import com.peltetix.xvault.FileLock;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.MultipartRequest;
import com.peltetix.xvault.XVaultException;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.XVaultItemError;
import com.peltetix.xvault.webdav.WebDavException;
import com.peltetix.xvault.webdav.WebDavSession;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class represents an abstract webdav method.  This class may be extended to create new webdav methods.
 */
public abstract class WebDavMethod {
    private static final Logger logger = Logger.getLogger( WebDavMethod.class.getName() );

    /** The web request */
    protected HttpServletRequest request = null;

    /** The web response */
    protected HttpServletResponse response = null;
    
    /** The response buffer used to construct the web response to send to the client */
    protected StringBuffer responseBuffer = new StringBuffer();
    
    /** The xvault webdav session */
    protected WebDavSession xvaultSession = null;
    
    /** The original content parsed into an xml node structure */
    protected SimpleNode requestNode = null;
    
    /**
     * Indicates whether or not debugging should be performed for this method.  This is useful
     * when debugging issues with a specific method without having to turn on debug for all
     * of the methods.
     */
    public boolean debugMethod() {
        return( false );
    }
    
    /**
     * This method attempts to initializes the attributes of a WebdavMethod.
     * 
     * @param request The web request
     * @param response The web response
     * @param xvaultSession The xvault webdav session
     * @throws WebDavException If the provided request was an invalid xml string
     */
    public void initialize( HttpServletRequest request, HttpServletResponse response, WebDavSession xvaultSession ) 
        throws WebDavException {
        this.request = request;
        this.response = response;
        this.xvaultSession = xvaultSession;

        // Log the headers if the method is in debug mode
        if( debugMethod() ) {
            Enumeration headerNames = request.getHeaderNames();
            while( headerNames.hasMoreElements() ) {
                String headerName = (String) headerNames.nextElement();
                
                // Get the header values and log them
                Enumeration headerValues = request.getHeaders( headerName );
                StringBuffer headerValue = new StringBuffer();
                while( headerValues.hasMoreElements() ) {
                    if( headerValue.length() > 0 ) {
                        headerValue.append( ", " );
                    }
                    headerValue.append( (String) headerValues.nextElement() );
                }
    
                logger.debug( headerName + " = [" + headerValue.toString() + "]" );
            }
        }
        
        // Log the request URI
        if( debugMethod() ) {
            logger.debug( "Request URI: " + request.getRequestURI() );
            logger.debug( "Content Length: " + request.getContentLength() );
        }
        
        // Parse the incoming XML
        try {
            String requestString = "";
            requestNode = null;            
            
            // Content of PUT requests is not parsed as XML
            if( request.getContentLength() > 0 && !request.getMethod().equalsIgnoreCase( "PUT" ) ) {
                DomParser parser = new DomParser();
                
                // WebDAV bodies are read as UTF-8, the XML default.
                InputStreamReader reader = new InputStreamReader( request.getInputStream(), "UTF-8" );
                StringBuffer tempBuffer = new StringBuffer();
                char[] buffer = new char[1024];
                int size = 0;
                while( ( size = reader.read( buffer ) ) > 0 ) {
                    tempBuffer.append( buffer, 0, size );
                }
                
                requestNode = parser.parseXmlString( tempBuffer.toString() );

                // Log it if the method is in debug mode
                if( debugMethod() ) {
                    logger.debug( "Content: \n" + tempBuffer.toString() );
                    logger.debug( "XML Request: " + requestNode );
                }
            }
        }
        catch( ParserException e ) {
            throw new WebDavException( "Could not parse the incoming XML string", e, 
                HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE );
        }
        catch( Exception e ) {
            logger.debug( "Could not parse the incoming webdav request.", e );

            throw new WebDavException( "Could not parse the incoming webdav request", e, HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
        }        
    }

    /**
     * This method attempts to execute this web dav method.
     * 
     * @return The status code of the response (-1 if none was determined)
     * @exception WebDavException If an exception occurs while processing this method
     */
    public int execute() throws WebDavException {
        int statusCode = -1;
        
        try {
            // If this method wishes it, clear the sessions cache.  In some cases, multiple transactions
            // may occur on the document between requests
            if( clearCacheBeforeExecution() ) {
                xvaultSession.clearCache();
            }
            
            // Get a connection
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            
            // A missing target ends up as 404, or 409 for PUT, MKCOL and LOCK, through the WebDavException
            // handler below. It is sent as a status, not rethrown.
            XVaultItem requestTarget = getRequestTarget( request.getPathInfo(), targetMustExist() );
            
            // Check the conditions
            if( conditionsSatisfied( request, response, requestTarget ) ) {
                // Execute the method and retrieve the status code
                statusCode = execute( requestTarget, dbConnection );
                
                // If there is a status code, set it in the response
                if( statusCode > 0 ) {
                    logger.debug( "Setting the status code to: " + statusCode );
                    response.setStatus( statusCode );
                }
            }
            else {
                // Otherwise, log it (the status code would have been set where the conditions 
                // were checked)
                logger.debug( "Conditions were not satisfied.  Method was not executed!" );
            }
            
            // If there is a response, send it to the client
            if( responseBuffer.length() > 0 ) {
                // Encoded as UTF-8, as the header declares.
                Writer out = new PrintWriter( new OutputStreamWriter( response.getOutputStream(), "UTF-8" ) );
                
                // Send the content type
                response.setContentType( "text/xml; charset=UTF-8" );
                
                // Write the response
                out.write( "<?xml version=\"1.0\" encoding=\"utf-8\" ?>" );

                // Log the response if the method is in debug mode
                if( debugMethod() ) {
                    logger.debug( "Response: \n" + responseBuffer.toString() );
                }
                
                // Verify that the generated response is well-formed xml
                DomParser parser = new DomParser();
                parser.parseXmlString( responseBuffer.toString() );
            
                // Write the response buffer
                out.write( responseBuffer.toString() );
                
                out.close();
            }
        }
        catch( WebDavException e ) {
            logger.debug( "Response status code: " + e.getStatusCode() + " Message: " + e.getMessage() );
            // Log the stack trace if debug mode is enabled
            if( debugMethod() ) {
                logger.debug( e );
            }
            
            // If it's an exception, throw it so the filter can handle it
            if( e.getStatusCode() == HttpServletResponse.SC_INTERNAL_SERVER_ERROR ) {
                throw( e );
            }
            // Otherwise, set the appropriate status code
            else {
                response.setStatus( e.getStatusCode() );
                statusCode = e.getStatusCode();
            }
        }
        catch( ParserException e ) {
            logger.debug( "Parser Exception occurred: ", e );
            
            throw( new WebDavException( "Could not parse the generated response.  " +
                "An error is present in the method generating the xml.", e ) );
        }
        catch( DBException e ) {
            logger.debug( "An unexpected database exception occurred.", e );
            throw( new WebDavException( "An unexpected database exception occurred.", e, HttpServletResponse.SC_INTERNAL_SERVER_ERROR ) );
        }
        catch( Exception e ) {
            logger.debug( "An unexpected error occurred.", e );
            
            throw( new WebDavException( "An unexpected error occurred.", e ) );
        }
        
        return( statusCode );
    }
    
    /**
     * This method looks up the Folder with the specified ID.
     * 
     * @param folderID The folder ID
     * @return The corresponding folder object
     * @exception WebDavException If an error occurs while attempting to retrieve this folder object
     */
    protected Folder getFolderByID( Long folderID ) throws WebDavException {
        try {
            return( xvaultSession.getFolderByID( folderID ) );
        }
        catch( XVaultException e ) {
            throw( new WebDavException( "Could not find folder with ID: " + folderID, e ) );
        }
    }
    
    /**
     * This method attempts to retrieve the VaultItem specified in the provided path info String.  
     * 
     * @param pathInfo The path info String retrieved from the WebDav xvaultSession (excludes the Webdav URL)
     * @param targetMustExist Indicates whether or not the target item must exist.  If this parameter is true 
     * and a matching target was not found, an exception is thrown.
     * @return The corresponding target item (may be null if the root folder is specified)
     * @exception WebDavException If no vault item could be found with the specified path info string
     */
    protected XVaultItem getRequestTarget( String pathInfo, boolean targetMustExist ) throws WebDavException {
        XVaultItem currentItem = null;
        
        try {
            // Null or "/" means the root. The caller gets null, the same value it gets for a
            // missing item when targetMustExist is false.
            if( pathInfo == null || pathInfo.equals( "/" ) ) {
                return( null );
            }

            // The path info arrives decoded from the container (and MOVE/COPY decode their
            // Destination once), so it is not decoded again here.
            // Drill through the folder structure until the actual folder is found
            StringTokenizer pathTokenizer = new StringTokenizer( pathInfo, "/" );
            while( pathTokenizer.hasMoreTokens() ) {
                // Keeps track of whether or not a matching file was found
                boolean found = false;

                // The current token (A folder or file name)
                String currentToken = pathTokenizer.nextToken();
                
                // If there is no current item, then it's in the root folder
                if( currentItem == null ) {
                    // Search through the root folders until one's found that matches the token
                    Vector rootFolders = xvaultSession.getRootFolderList();
                    for( int x=0; x<rootFolders.size(); x++ ) {
                        Folder tempFolder = (Folder) rootFolders.elementAt( x );
                        
                        // No break is used, so when several root folders share a display name, the
                        // last one in the list wins. The same applies in the child loops below.
                        if( tempFolder.getDisplayName().equals( currentToken ) ) {
                            currentItem = tempFolder;
                            found = true;
                        }
                    }
                }
                // Otherwise, it's the current items folder
                else {
                    Vector childItems = null;
                    // A file reached before the last token has no children to search. found stays
                    // false, which throws below because more tokens remain.
                    if( currentItem.isCollection() ) {
                        childItems = ((Folder) currentItem).getChildFolders();
                        for( int x=0; x<childItems.size(); x++ ) {
                            XVaultItem tempItem = (XVaultItem) childItems.elementAt( x );
        
                            // The file must be a collection if there are more tokens
                            if( tempItem.getDisplayName().equals( currentToken ) && ( tempItem.isCollection() || 
                                !pathTokenizer.hasMoreTokens() ) ) {
                                found = true;
                                currentItem = tempItem;
                            }
                        }
                        
                        // If an item wasn't found in the child folder section, check the child files
                        if( !found ) {
                            childItems = currentItem.getChildren();
                            for( int x=0; x<childItems.size(); x++ ) {
                                XVaultItem tempItem = (XVaultItem) childItems.elementAt( x );
            
                                // The file must be a collection if there are more tokens
                                if( tempItem.getDisplayName().equals( currentToken ) && ( tempItem.isCollection() || 
                                    !pathTokenizer.hasMoreTokens() ) ) {
                                    found = true;
                                    currentItem = tempItem;
                                }
                            }
                        }
                    }
                }
                
                if( currentItem != null && debugMethod() ) {
                    logger.debug( "Current item: " + currentItem.getDisplayName() + " found: " + found +
                        " target must exist: " + targetMustExist );
                }
                
                // If the item was not found, throw an exception
                if( !found && ( targetMustExist || pathTokenizer.hasMoreTokens() ) ) {
                    // For methods creating the target (PUT, MKCOL, LOCK), missing subfolders give 409
                    if( !targetMustExist ) {
                        throw( new WebDavException( "The specified subdirectories are not present: " + pathInfo, 
                            HttpServletResponse.SC_CONFLICT ) );
                    }
                    else {
                        throw( new WebDavException( "Could not find item with URL: " + pathInfo, 
                            HttpServletResponse.SC_NOT_FOUND ) );
                    }
                }
            }
            
            return( currentItem );
        }
        catch( WebDavException e ) {
            throw( e );
        }
        catch( Exception e ) {
            throw( new WebDavException( 
                "An exception occurred while attempting to determine the request target.", e ) );
        }
    }
    
    /**
     * This method performs the following conditional checks:
     * 
     * <ul>
     *   <li> If-Match 
     *   <li> If-Modified-Since
     *   <li> If-None-Match
     *   <li> If-Unmodified-Since
     * </ul>
     * 
     * @param request The request
     * @param response The response
     * @param item The target item
     * @return Whether or not all the conditions were met
     */
    protected boolean conditionsSatisfied( HttpServletRequest request, HttpServletResponse response,
        XVaultItem item ) throws IOException {
        
        // This variable indicates whether or not all of the conditions were met
        boolean conditionsSatisfied = true;
        
        // With no item (root folder or a missing target) the tag stays "-1" and both times stay
        // -1. A listed tag then never matches, and any parsed date counts as not modified.
        String eTag = "-1";
        long fileLength = -1;
        long lastModified = -1;
        
        // If a vault item was provided, determine the file information
        if( item != null ) {
            // The tag compared against If-Match and If-None-Match is the weak form, e.g.
            // W/"2048-1100000000000". A client sending only the strong form "2048-1100000000000"
            // for the same item will not match.
            eTag = getEntityTag( item, true );
            
            fileLength = item.getContentLength();
            
            lastModified = item.getDateCreated().getTime().getTime();
        }
        
        String headerValue = null;            
        StringTokenizer commaTokenizer = null;
        
        // If-Match
        headerValue = request.getHeader( "If-Match" );
        // A header holding "*" anywhere skips the check entirely, so any existing or missing
        // target passes If-Match.
        if( conditionsSatisfied && headerValue != null && headerValue.indexOf( "*" ) == -1 ) {
            commaTokenizer = new StringTokenizer( headerValue, "," );

            // Assume failure until one comma-separated tag equals the item's tag after trimming.
            // The comparison is exact and case-sensitive.
            conditionsSatisfied = false;
            
            // Iterate through the values until a match is found
            while( !conditionsSatisfied && commaTokenizer.hasMoreTokens() ) {
                String currentToken = commaTokenizer.nextToken();
                
                if( currentToken.trim().equals( eTag ) ) {
                    // A matching ETag was found so indicate this and stop the search
                    conditionsSatisfied = true;
                }
            }

            if( !conditionsSatisfied ) {
                response.sendError( HttpServletResponse.SC_PRECONDITION_FAILED );
                
                return( false );
            }
        }

        // If-Modified-Since
        headerValue = request.getHeader( "If-Modified-Since" );
        // If-Modified-Since is ignored whenever If-None-Match is present, so the entity tag check
        // below decides instead.
        if( conditionsSatisfied && headerValue != null && request.getHeader( "If-None-Match" ) == null ) {
            Date date = null;
            
            int i = 0;
            while( date == null && i < dateFormats.length ) {
                try {
                    synchronized( dateFormats[i++] ) {
                        // Parsers are tried in array order and the first success wins.
                        // SimpleDateFormat is not thread-safe and the array is static, so each
                        // parse locks its own format. The index is bumped inside the synchronized
                        // expression so a ParseException still moves on to the next pattern.
                        date = dateFormats[i-1].parse( headerValue );
                    }
                }
                catch( ParseException e ) {
                    // The pattern probably didn't match, try the next one
                }
                
            }
            
            // If the date could be parsed and the item was not modified after it, send a 304 response
            if( date != null && lastModified <= ( date.getTime() + 1000 ) ) {
                response.sendError( HttpServletResponse.SC_NOT_MODIFIED );
                
                return( false );
            }
        }
        
        // If-None-Match
        headerValue = request.getHeader( "If-None-Match" );
        if( conditionsSatisfied && headerValue != null && headerValue.indexOf( "*" ) == -1 ) {
            commaTokenizer = new StringTokenizer( headerValue, "," );
            
            boolean conditionSatisfied = false;
            
            // Iterate through the values until a matching entity tag
            while( !conditionSatisfied && commaTokenizer.hasMoreTokens() ) {
                String currentToken = commaTokenizer.nextToken();
                
                if( currentToken.trim().equals( eTag ) ) {
                    // A matching ETag was found so indicate this and stop the search
                    conditionSatisfied = true;
                }
            }

            if( conditionSatisfied ) {
                // If the request method was not GET or HEAD, send a 412 response because the entity tags
                // were matched, otherwise, send a 304 response (not modified)
                if( "GET".equals( request.getMethod() ) || "HEAD".equals( request.getMethod() ) ) {
                    response.sendError( HttpServletResponse.SC_NOT_MODIFIED );
                }
                else {
                    response.sendError( HttpServletResponse.SC_PRECONDITION_FAILED );
                }
                
                return( false );
            }
        }
        
        // If-Unmodified-Since
        headerValue = request.getHeader( "If-Unmodified-Since" );
        if( conditionsSatisfied && headerValue != null ) {
            Date date = null;

            int i = 0;
            while( date == null && i < dateFormats.length ) {
                try {
                    synchronized( dateFormats[i++] ) {
                        date = dateFormats[i-1].parse( headerValue );
                    }
                }
                catch( ParseException e ) {
                }
            }

            // If the date could be parsed and the modification time is greater than the header value,
            // send a 412 response
            if( date != null && lastModified >= ( date.getTime() + 1000 ) ) {
                response.sendError( HttpServletResponse.SC_PRECONDITION_FAILED );
                
                return( false );
            }
        }
        
        // Reached only when every present header passed. Each failing branch has already sent its
        // error and returned false.
        return( conditionsSatisfied );
    }
    
    /**
     * Returns a strong html entity tag for the specified vault item.
     * 
     * @param item The vault item
     * @return The entity tag
     */
    protected static String getEntityTag( XVaultItem item ) {
        return( getEntityTag( item, false ) );
    }    

    /**
     * Generates either a weak or strong entity tag for the specified vault item.
     * 
     * @param item The vault item
     * @param isWeak Indicates whether the entity tag should be strong or weak
     * @return The entity tag
     */
    protected static String getEntityTag( XVaultItem item, boolean isWeak ) {
        StringBuffer entityTag = new StringBuffer();

        // Add the W/ if this is supposed to be a weak html entity
        if( isWeak ) {
            entityTag.append( "W/" );
        }
        
        entityTag.append( "\"" );
        entityTag.append( item.getContentLength() );
        entityTag.append( "-" );
        // The tag is "<length>-<creation millis>". Example: 2048 bytes created at 1100000000000
        // gives "2048-1100000000000", or W/"2048-1100000000000" when weak.
        entityTag.append( item.getDateCreated().getTime().getTime() );
        entityTag.append( "\"" );
        
        return( entityTag.toString() );
    }
    
    /**
     * This method attempts to retrieve the path info portion out of the specified URI string.  For example, if
     * the specified request URI is:
     * 
     * xvault/webdav/user/test
     * 
     * This method will return:
     * 
     * /user/test
     * 
     * Values originally specified for spaces, etc.. will not be decoded.
     * 
     * @param url The request URI
     * @return The path info portion of this URI
     */
    protected String getPathInfo( String url ) {
        String tempString = "http://";
        
        // Determine the target name from the destination header
        if( url.startsWith( tempString ) ) {
            url = url.substring( tempString.length() );
        }
        
        tempString = "https://";
        if( url.startsWith( tempString ) ) {
            url = url.substring( tempString.length() );
        }
        
        // Remove the server name if specified
        if( url.startsWith( request.getServerName() ) ) {
            url = url.substring( request.getServerName().length() );
        }
        
        // Remove the server port
        tempString = ":" + request.getServerPort();
        if( url.startsWith( tempString ) ) {
            url = url.substring( tempString.length() );
        }
        
        // Remove the context path
        tempString = request.getContextPath();
        if( url.startsWith( tempString ) ) {
            url = url.substring( tempString.length() );
        }
        
        // Finally, remove the servlet path
        tempString = request.getServletPath();
        if( url.startsWith( tempString ) ) {
            url = url.substring( tempString.length() );
        }
        
        return( url );
    }
    
    /**
     * This method attempts to retrieve the portion of the URI that references the specified item (or destination
     * for the COPY and MOVE methods).  For example, if the provided request URI is:
     * 
     * http://localhost/server/xvault/webdav/user/doc1.doc
     * 
     * This string returned for the file node would be:
     * 
     * doc1.doc
     * 
     * @param url The request URI
     * @return The target item path string 
     */
    protected String getTargetItemString( String url ) {
        // Get the path info first (to account for context paths, etc..)
        String pathInfo = getPathInfo( url );
        
        // Get the substring after the last /
        if( pathInfo.lastIndexOf( "/" ) > -1 ) {
            String targetString = pathInfo.substring( pathInfo.lastIndexOf( "/" ) + 1 );
            
            // If the substring is empty, it's probably because of a / at the end.  In this case, remove
            // the last / and try it again. For example: /webdav/test/myFolder/ is not the same as /webdav/test/myFolder
            if( targetString.length() == 0 ) {
                pathInfo = pathInfo.substring( 0, pathInfo.length() - 1 );
                targetString = pathInfo.substring( pathInfo.lastIndexOf( "/" ) + 1 );
                
                logger.debug( "New target string: " + targetString );
            }
            
            return( targetString );
        }
        
        // If no / is present, then the URL is not valid
        return( "" );
    }
    
    /**
     * This method generates the xvault URL for the specified vault item.  This method is not
     * particularly efficient since it may have to look up every folder above the item.
     * 
     * @param item The item we want the URL for
     * @return The xvault URL for the specified item
     * @exception WebDavException If a database error occurred while building the url for this item
     */
    public String getItemUrl( XVaultItem item ) throws WebDavException {
        StringBuffer itemUrl = new StringBuffer();
        Vector itemStack = new Vector();
        
        // Get the base URL for this server and account
        itemUrl.append( WebDavSession.getBaseServerUrl( request ) );
        itemUrl.append( "/webdav" );
        
        // For drives, we can just return this URL.  For files of folders, we have to retrieve
        // the rest of it
        while( item != null ) {
            // Items are pushed at the front, so the stack runs root-first. Example: a file in
            // folder B under root A gives A, B, file.
            itemStack.add( 0, item );
            
            // If a parent folder id exists (not zero or null), then retrieve that folder and add it to 
            // the item stack
            if( item.getParentFolderID() != null && item.getParentFolderID() > 0 ) {
                Long parentFolderID = item.getParentFolderID();
                
                // Look up the folder the ID belongs to and add it to the vault stack
                item = getFolderByID( parentFolderID );
                if( item == null ) {
                    throw( new WebDavException( "Could not find folder with ID: " + parentFolderID ) );
                }
            }
            else {
                // There is no more parent folder, so set the item to null to break the loop
                item = null;
            }
        }

        // This branch runs only when the item passed in was null, giving the base URL followed by
        // "/webdav/".
        if( itemStack.size() == 0 ) {
            itemUrl.append( "/" );
        }
        else {
            // Iterate through all of the folders in the stack and add it to the URL
            for( int x=0; x<itemStack.size(); x++ ) {
                XVaultItem currentItem = (XVaultItem) itemStack.elementAt( x );
                
                itemUrl.append( "/" + getUrlEncodedString( currentItem.getDisplayName() ) );
            }
        }

        return( itemUrl.toString() );
    }

    /**
     * This method attempts to URL-encode the specified String using %20 instead of +'s for spaces.
     * 
     * @param inString The String to encoded
     * @return The encoded string (with spaces specified as %20)
     */
    private String getUrlEncodedString( String inString ) {
        StringBuffer tempName = null;
        try {
            tempName = new StringBuffer( URLEncoder.encode( inString, "UTF-8" ) );
        }
        catch( java.io.UnsupportedEncodingException e ) {
            throw new IllegalStateException( e );
        }
        
        // Go through and replace all of the plus signs with %20's to make sure they don't interfere with
        // plus signs that were actually in the folder name
        int index;
        // URLEncoder turns spaces into '+' and a literal '+' into %2B, so every '+' left here was
        // a space.
        while( tempName.toString().indexOf( "+" ) >= 0 ) {
            index = tempName.toString().indexOf( "+" );
            
            tempName = tempName.replace( index, index + 1, "%20" );
        }
        
        // Also, replace all of the ' signs
        while( tempName.toString().indexOf( "%27" ) >= 0 ) {
            index = tempName.toString().indexOf( "%27" );
            
            tempName = tempName.replace( index, index + 3, "'" );
        }
        
        return( tempName.toString() );
    }
    
    /**
     * This method executes the webdav method.  Subclasses must implement this method to provide
     * their own logic.
     * 
     * @param target The Vault item that is the target of this method (may be a file or folder)
     * @param dbConnection The database connection
     * @return The status code the request should be set to (may return -1 if the status code was already set)
     * @throws WebDavException if an exception occurs while processing this method
     */
    abstract protected int execute( XVaultItem target, IDBConnection dbConnection ) throws WebDavException;
    
    /**
     * Indicates whether or not we should clear the session's cache before executing this method.  It may
     * be useful for methods that are likely to be called multiple times during a single request.  For
     * example, WebDAV methods that are extended by other methods may wish to clear the cache so that
     * the files are not cached.
     * 
     * @return Whether or not the session's cached should be cleared before execution
     */
    protected boolean clearCacheBeforeExecution() {
        return( false );
    }
    
    /**
     * Indicates whether or not the target must exist in the file system.
     * 
     * @return Whether or not the target must exist
     */
    public boolean targetMustExist() {
        return( true );
    }
    
    /**
     * The date formats that will be used to parse dates sent to and from the xvault server.  There
     * should be three formats - one RFC 1123-compatible, one RFC 850-compatible, and one ANSI 
     * C's asctime()-compatible
     */
    protected static final SimpleDateFormat[] dateFormats = {
        new SimpleDateFormat( "EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US ),
        new SimpleDateFormat( "EEEEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US ),
        new SimpleDateFormat( "EEE MMMM d HH:mm:ss yyyy", Locale.US )
    };

    /**
     * This method converts the lock information to a lock token.
     *  
     * @param uri The URI that the given lock refers to
     * @param fileLock The XCFileLock object that is being used
     * @return The new lock token
     */
    public String getLockToken( String uri, XCFileLock fileLock ) {
        // Hash the URI
        SHA1 hasher = new SHA1();
        hasher.update( uri );
        hasher.finalize();
        String uriHash = XCEncrypt.toHexString( hasher.getDigest() );
        // The token is the last 12 hex digits of the URI's SHA-1, the lock's creation millis, and
        // the lock ID, joined by '-'. getLockFromLockToken reads it back by splitting on '-', so
        // no part may contain a dash.
        String lockToken = uriHash.substring( uriHash.length() - 12 ) + "-" +
            fileLock.getDateCreated().getTime().getTime() + 
            "-" + fileLock.getXCFileLockID();

        return( lockToken );
    }
    
    /**
     * This method retrieves the file lock object from the lock token provided (such as one in a If header)
     * 
     * @param lockToken The lock token (Format: hash-date-ID)
     * @param dbConnection default db connection
     * @return XCFileLock if lock token represents a valid lock, else null
     */
    public XCFileLock getLockFromLockToken( String lockToken, IDBConnection dbConnection ) {
        XCFileLock retLock = null;

        try {
            GregorianCalendar dateCreated = null;
            Long tokenID = null;

            // Tokenize the lock token (Format: hash-date-ID)
            StringTokenizer tokenizer = new StringTokenizer( lockToken, "-" );

            // The hash portion is not needed, so skip it
            if( tokenizer.hasMoreTokens() ) {
                tokenizer.nextToken();
            }

            // Second token is the dateCreated
            if( tokenizer.hasMoreTokens() ) {
                String dateString = tokenizer.nextToken();
                // A non-numeric date or ID part throws here. The catch below logs it and null is
                // returned rather than an exception.
                long dateLong = Long.parseLong( dateString );

                dateCreated = new GregorianCalendar();
                dateCreated.setTime( new Date( dateLong ) );
            }

            // Third token is the TokenID
            if( tokenizer.hasMoreTokens() ) {
                tokenID = new Long( Long.parseLong( tokenizer.nextToken() ) );
            }

            if( tokenID != null && dateCreated != null ) {
                // Verify lock-token
                FileLock lockQuery = new FileLock();
                lockQuery.setXCFileLockID( tokenID );

                Vector lockResults = dbConnection.executeQuery( lockQuery );

                // If single result returned, and dateCreated is same, then we verified the lock
                if( lockResults.size() == 1 ) {
                    FileLock tempLock = (FileLock) lockResults.elementAt( 0 );

                    if( tempLock.getDateCreated().equals( dateCreated ) ) {
                        retLock = tempLock;
                    }
                }
            }
        }
        catch( Exception e ) {
            logger.error( "Could not process lock token: " + lockToken, e );
        }

        return( retLock );
    }

    /**
     * Escapes the XML special characters of a value placed into a response body.
     * 
     * @param value The text
     * @return The escaped text ("" for null)
     */
    protected static String xmlEscape( String value ) {
        if( value == null ) {
            return( "" );
        }
        return( value.replaceAll( "&", "&amp;" ).replaceAll( "<", "&lt;" ).replaceAll( ">", "&gt;" ) );
    }

    /**
     * Formats a date as RFC 1123 in GMT (getlastmodified, Last-Modified).
     */
    protected static String formatHttpDate( GregorianCalendar date ) {
        SimpleDateFormat format = new SimpleDateFormat( "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US );
        format.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
        return( format.format( date.getTime() ) );
    }

    /**
     * Formats a date as ISO 8601 in UTC (creationdate).
     */
    protected static String formatIsoDate( GregorianCalendar date ) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        return( format.format( date.getTime() ) );
    }

    /**
     * Strips the angle brackets and the "opaquelocktoken:" scheme from a lock token as sent in
     * the Lock-Token or If header.
     */
    protected static String stripLockToken( String token ) {
        token = token.trim();
        if( token.startsWith( "<" ) && token.endsWith( ">" ) ) {
            token = token.substring( 1, token.length() - 1 );
        }
        if( token.startsWith( "opaquelocktoken:" ) ) {
            token = token.substring( "opaquelocktoken:".length() );
        }
        return( token );
    }

    /**
     * Returns the first lock token of the If header, e.g. (<opaquelocktoken:abc-1-2>), or null.
     */
    protected String getLockTokenFromIfHeader() {
        String ifHeader = request.getHeader( "If" );
        if( ifHeader == null || ifHeader.indexOf( "<opaquelocktoken:" ) < 0 ) {
            return( null );
        }
        int start = ifHeader.indexOf( "<opaquelocktoken:" );
        return( stripLockToken( ifHeader.substring( start, ifHeader.indexOf( ">", start ) + 1 ) ) );
    }

    /**
     * Refuses (423) a change to a file that another user has checked out.
     * 
     * @param file The file to change
     */
    protected void checkNotCheckedOutByOther( File file ) throws WebDavException {
        try {
            if( file.isLocked() && !file.getLockedByUserID().equals( xvaultSession.getUserID() ) ) {
                throw( new WebDavException( "The file: " + file.getDisplayName() + " is checked out by another user.", 423 ) );
            }
        }
        catch( WebDavException e ) {
            throw( e );
        }
        catch( XCException e ) {
            throw( new WebDavException( "Could not read the current user.", e ) );
        }
    }

    /**
     * Stores an uploaded file in the session's current folder (a new file, or a new version when
     * an overwrite is requested); the upload is deleted when it cannot be stored.
     * 
     * @param uploadedFile The uploaded file
     * @exception WebDavException (403) If the file could not be stored
     */
    protected void storeUploadedFile( MultipartRequest.File uploadedFile ) throws XCException {
        Vector uploadedFiles = new Vector();
        uploadedFiles.add( uploadedFile );
        Vector failedFiles = new Vector();
        xvaultSession.addUploadedFiles( uploadedFiles, failedFiles, new Vector() );
        if( failedFiles.size() > 0 ) {
            uploadedFile.deleteFile();
            throw( new WebDavException( "The file: " + uploadedFile.getFilename() + " could not be stored in the folder: " +
                xvaultSession.getCurrentFolder().getDisplayName(), HttpServletResponse.SC_FORBIDDEN ) );
        }
    }

    /**
     * Tells whether the item resolved for a path (getRequestTarget with targetMustExist false)
     * is only the parent of that path, i.e. the path's last segment does not exist yet.
     * 
     * @param item The resolved item (null for the root)
     * @param pathInfo The path below the servlet ("/home/new.txt")
     * @return true if the path names a missing child of the item
     */
    protected boolean isParentOfPath( XVaultItem item, String pathInfo ) throws WebDavException {
        int pathDepth = ( pathInfo == null ) ? 0 : new StringTokenizer( pathInfo, "/" ).countTokens();
        if( item == null ) {
            return( pathDepth > 0 );
        }
        String itemPath = getItemUrl( item ).substring( 
            WebDavSession.getBaseServerUrl( request ).length() + "/webdav".length() );
        return( pathDepth > new StringTokenizer( itemPath, "/" ).countTokens() );
    }

    /**
     * Returns the folder with the given ID from the session's folder tree (with its child list),
     * making it the session's current folder.
     * 
     * @exception PermissionDeniedException If the user may not view the folder
     */
    protected Folder getTreeFolder( Long folderID ) throws XCException {
        xvaultSession.setCurrentFolderID( folderID );
        return( xvaultSession.getCurrentFolder() );
    }

    /**
     * Appends a 207 multistatus body listing the items that could not be handled.
     * 
     * @param itemErrors Vector of XVaultItemError
     */
    protected void appendItemErrors( Vector itemErrors ) throws WebDavException {
        responseBuffer.append( "<d:multistatus xmlns:d=\"DAV:\">\n" );
        for( int x=0; x<itemErrors.size(); x++ ) {
            XVaultItemError itemError = (XVaultItemError) itemErrors.elementAt( x );
            String status = "HTTP/1.1 403 Forbidden";
            if( itemError.getErrorType() == XVaultItemError.LOCKED ) {
                status = "HTTP/1.1 423 Locked";
            }
            else if( itemError.getErrorType() == XVaultItemError.OVERWRITE ) {
                status = "HTTP/1.1 412 Precondition Failed";
            }
            responseBuffer.append( "<d:response><d:href>" + xmlEscape( getItemUrl( itemError.getProblemItem() ) ) +
                "</d:href><d:status>" + status + "</d:status></d:response>\n" );
        }
        responseBuffer.append( "</d:multistatus>\n" );
    }

    /**
     * Builds the DAV:activelock element of an exclusive write lock (LOCK body, lockdiscovery).
     * 
     * @param lockToken The lock token (without the opaquelocktoken: scheme)
     * @param owner The owner the client gave (may be empty)
     * @param expiration The expiration date of the lock (null: no time-out)
     */
    protected static String getActiveLockXml( String lockToken, String owner, GregorianCalendar expiration ) {
        String timeout = "Infinite";
        if( expiration != null ) {
            timeout = "Second-" + Math.max( 0, ( expiration.getTime().getTime() - System.currentTimeMillis() ) / 1000 );
        }
        return( "<d:activelock><d:locktype><d:write/></d:locktype><d:lockscope><d:exclusive/></d:lockscope>" +
            "<d:depth>0</d:depth><d:owner>" + xmlEscape( owner ) + "</d:owner><d:timeout>" + timeout + "</d:timeout>" +
            "<d:locktoken><d:href>opaquelocktoken:" + lockToken + "</d:href></d:locktoken></d:activelock>" );
    }
}
