/*
 * Drives WebDAV requests through WebDavServlet with Mockito mocks of the request, response, HTTP
 * session and servlet context, then checks status codes, headers and bodies. setUp builds a
 * company, a member and a WebDavSession through VaultFixture and keeps the member's root folder
 * path as home. Each dav call builds fresh mocks that return that same session under
 * "xvaultSession", so every request in a test sees the files earlier requests stored. The response
 * mock writes into the status, responseHeaders and body fields, so these reflect only the latest
 * call.
 */
package com.peltetix.xvault.webdav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.peltetix.model.XCUser;
import com.peltetix.xvault.VaultFixture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;

/**
 * WebDAV requests through WebDavServlet and the method classes, with a WebDavSession made behind
 * the licence check (VaultFixture) in the HTTP session, as a login would leave it.
 */
public class WebDavServletTest {
    /**
     * Made once per test in setUp and handed to every request, which is what lets a PUT be read
     * back by a later GET.
     */
    private WebDavSession session;
    private String home;
    /**
     * Reset to 200 on each call, so a handler that writes a success body without calling setStatus
     * still reports 200.
     */
    private int status;
    /**
     * Only setHeader is captured, so headers set any other way are not seen here.
     */
    private Map<String, String> responseHeaders;
    private ByteArrayOutputStream body;

    @Before
    public void setUp() throws Exception {
        XCUser company = VaultFixture.company();
        XCUser user = VaultFixture.member(company);
        session = VaultFixture.session(WebDavSession.class, user, company);
        // The folder display name goes in unescaped; destinations built from it write spaces as
        // %20 where the tests do that explicitly.
        home = "/" + VaultFixture.rootFolder(session, user).getDisplayName();
    }

    /** Sends one request; returns the status. */
    private int dav(String method, String path, String content, String... headers) throws Exception {
        // A null body becomes zero bytes, so getContentLength reports 0 and the input stream is at
        // its end at once.
        final byte[] requestBody = content == null ? new byte[0] : content.getBytes("UTF-8");
        final ByteArrayInputStream in = new ByteArrayInputStream(requestBody);
        Map<String, String> requestHeaders = new HashMap<String, String>();
        // Headers come as name, value pairs, e.g. "Depth", "1"; an odd count reads past the array
        // end and throws.
        for (int x = 0; x < headers.length; x += 2) {
            // Names are lower-cased here and at lookup below, so "Lock-Token" and "lock-token"
            // find the same value.
            requestHeaders.put(headers[x].toLowerCase(), headers[x + 1]);
        }
        HttpSession httpSession = mock(HttpSession.class);
        when(httpSession.getAttribute("xvaultSession")).thenReturn(session);
        when(httpSession.getAttribute("cacheTime")).thenReturn(System.currentTimeMillis());
        ServletContext context = mock(ServletContext.class);
        when(httpSession.getServletContext()).thenReturn(context);
        // Every MIME type lookup answers text/plain, whatever the file name.
        when(context.getMimeType(anyString())).thenReturn("text/plain");

        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getMethod()).thenReturn(method);
        when(request.getPathInfo()).thenReturn(path);
        when(request.getRequestURI()).thenReturn("/peltetix/webdav" + path);
        when(request.getContextPath()).thenReturn("/peltetix");
        when(request.getServletPath()).thenReturn("/webdav");
        when(request.getServerName()).thenReturn("localhost");
        when(request.getServerPort()).thenReturn(80);
        when(request.getSession()).thenReturn(httpSession);
        when(request.getContentLength()).thenReturn(requestBody.length);
        // A header that was not passed answers null.
        when(request.getHeader(anyString())).thenAnswer(i -> requestHeaders.get(((String) i.getArgument(0)).toLowerCase()));
        when(request.getInputStream()).thenReturn(new ServletInputStream() {
            public int read() {
                // Returns -1 once the request bytes are used up, which ends the servlet's read.
                return in.read();
            }
        });

        status = 200;
        responseHeaders = new HashMap<String, String>();
        body = new ByteArrayOutputStream();
        HttpServletResponse response = mock(HttpServletResponse.class);
        doAnswer(i -> status = i.getArgument(0)).when(response).setStatus(anyInt());
        // Only the one-argument sendError is stubbed, so that form and setStatus both land in
        // status.
        doAnswer(i -> status = i.getArgument(0)).when(response).sendError(anyInt());
        doAnswer(i -> responseHeaders.put(i.getArgument(0), i.getArgument(1))).when(response).setHeader(anyString(), anyString());
        when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
            public void write(int b) {
                body.write(b);
            }
        });

        // A new servlet per request with no init call, so no state carries over in the servlet
        // itself.
        new WebDavServlet().service(request, response);
        return status;
    }

    private String body() throws IOException {
        return body.toString("UTF-8");
    }

    @Test
    public void davJobs() throws Exception {
        // A new file answers 201 and overwriting an existing one answers 204.
        assertEquals(201, dav("PUT", home + "/a.txt", "alpha"));
        assertEquals(201, dav("PUT", home + "/b c.txt", "beta"));
        assertEquals(204, dav("PUT", home + "/a.txt", "alpha 2"));

        assertEquals(207, dav("PROPFIND", home, null, "Depth", "1"));
        // The space in "b c.txt" must come back percent-encoded in the href.
        assertTrue(body(), body().contains("/a.txt</d:href>") && body().contains("/b%20c.txt</d:href>"));
        // 7 is the length of "alpha 2", the overwritten content, not of the first "alpha".
        assertTrue(body(), body().contains("<d:getcontentlength>7</d:getcontentlength>"));

        assertEquals(200, dav("GET", home + "/a.txt", null));
        assertEquals("alpha 2", body());
        // A weak ETag whose first part is the content length 7, then digits.
        assertTrue(responseHeaders.get("ETag").matches("W/\"7-\\d+\""));

        // An exclusive write lock with a 600 second timeout; the token comes back in the
        // Lock-Token header.
        assertEquals(200, dav("LOCK", home + "/a.txt",
                "<?xml version=\"1.0\"?><D:lockinfo xmlns:D=\"DAV:\"><D:lockscope><D:exclusive/></D:lockscope>"
                        + "<D:locktype><D:write/></D:locktype><D:owner>me</D:owner></D:lockinfo>", "Timeout", "Second-600"));
        String lockToken = responseHeaders.get("Lock-Token");
        assertTrue(body(), body().contains("<d:owner>me</d:owner>") && lockToken.startsWith("<opaquelocktoken:"));
        // A token that does not match the lock answers 409, and only the token from the LOCK
        // response unlocks.
        assertEquals(409, dav("UNLOCK", home + "/a.txt", null, "Lock-Token", "<opaquelocktoken:x-1-2>"));
        assertEquals(204, dav("UNLOCK", home + "/a.txt", null, "Lock-Token", lockToken));

        assertEquals(201, dav("COPY", home + "/a.txt", null, "Destination", "http://localhost/peltetix/webdav" + home + "/c.txt"));
        // c.txt now exists, so Overwrite F makes the same copy fail with 412.
        assertEquals(412, dav("COPY", home + "/a.txt", null, "Destination", "http://localhost/peltetix/webdav" + home + "/c.txt",
                "Overwrite", "F"));
        // MOVE with no Destination header answers 400.
        assertEquals(400, dav("MOVE", home + "/c.txt", null));
        assertEquals(201, dav("MKCOL", home + "/sub", null));
        // A destination ending in "/" names the folder, so the file keeps its name c.txt, as the
        // GET below confirms.
        assertEquals(201, dav("MOVE", home + "/c.txt", null, "Destination", "http://localhost/peltetix/webdav" + home + "/sub/"));
        assertEquals(200, dav("GET", home + "/sub/c.txt", null));
        assertEquals("alpha 2", body());
        assertEquals(204, dav("DELETE", home + "/sub/c.txt", null));
        assertEquals(404, dav("GET", home + "/sub/c.txt", null));

        // PUT into a folder that does not exist answers 409; TRACE is not handled and answers 501.
        assertEquals(409, dav("PUT", home + "/missing/x.txt", "x"));
        assertEquals(501, dav("TRACE", home, null));
    }

    @Test
    public void moveToAnotherFolderTakesTheNewName() throws Exception {
        assertEquals(201, dav("PUT", home + "/e.txt", "echo"));
        assertEquals(201, dav("MKCOL", home + "/f", null));
        // The last path segment of the destination becomes the new name, g.txt inside f.
        assertEquals(201, dav("MOVE", home + "/e.txt", null, "Destination", "http://localhost/peltetix/webdav" + home + "/f/g.txt"));
        assertEquals(200, dav("GET", home + "/f/g.txt", null));
        assertEquals("echo", body());
    }

    @Test
    public void moveOverAFileKeepsOneCurrentVersion() throws Exception {
        assertEquals(201, dav("MKCOL", home + "/m", null));
        assertEquals(201, dav("PUT", home + "/m/d.txt", "old"));
        assertEquals(201, dav("PUT", home + "/d.txt", "new"));
        // The target m/d.txt already exists, so the move answers 204 rather than 201.
        assertEquals(204, dav("MOVE", home + "/d.txt", null, "Destination",
                "http://localhost/peltetix/webdav" + home.replace(" ", "%20") + "/m/d.txt"));
        assertEquals(207, dav("PROPFIND", home + "/m", null, "Depth", "1"));
        // Splitting with limit -1 gives 2 pieces only if exactly one href ends in /d.txt, so the
        // listing shows one file, not an old and a new one.
        assertEquals(body(), 2, body().split("/d.txt</d:href>", -1).length);
    }

    @Test
    public void moveAFolderOverASiblingFolder() throws Exception {
        assertEquals(201, dav("MKCOL", home + "/p", null));
        assertEquals(201, dav("PUT", home + "/p/q.txt", "quebec"));
        assertEquals(201, dav("MKCOL", home + "/r", null));
        // Moving onto an existing folder answers 204; afterwards q.txt is found under r and p no
        // longer exists.
        assertEquals(204, dav("MOVE", home + "/p", null, "Destination",
                "http://localhost/peltetix/webdav" + home.replace(" ", "%20") + "/r"));
        assertEquals(200, dav("GET", home + "/r/q.txt", null));
        assertEquals("quebec", body());
        assertEquals(404, dav("PROPFIND", home + "/p", null, "Depth", "0"));
    }
}
