/*
 * Command-line probe that sends one WebDAV SEARCH request to a folder URL using Basic
 * authentication and prints the raw response. The request carries an SQL-style query for contact
 * names, organisations and first e-mail addresses. A small HttpMethodBase subclass supplies the
 * custom method name and writes a string body. Main builds the query, sets the headers, runs the
 * request through HttpClient, reads the reply into a buffer and releases the connection in a
 * finally block.
 */
package com.peltetix.server.connectors.exchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnection;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthPolicy;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class TestBed {

    /**
     * HttpClient method with a caller-chosen verb; HttpMethodBase puts the value of getName into
     * the request line.
     */
    static class WebDAVMethod extends HttpMethodBase {

        private String url;
        private String methodName = "";
        private String requestBody = "";

        public WebDAVMethod(String inUrl, String inMethodName) throws IOException {
            super();
            url = inUrl;
            methodName = inMethodName;
            setURI(new URI(url));
            // Retries up to three times, and the false argument stops retries of a request whose
            // body has already been sent.
            getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));
            setDoAuthentication(true);
        }

        public String getName() {
            return methodName;
        }

        public void setRequestBody(String inString) {
            requestBody = inString;
        }

        /**
         * Body bytes use the platform default charset; main sets Content-Length from the same bytes.
         */
        protected boolean writeRequestBody(HttpState state, HttpConnection conn)
                throws IOException, HttpException {

            OutputStream out = conn.getRequestOutputStream();
            out.write(requestBody.getBytes());
            System.out.println("Writing request: " + requestBody);

            // Returning true tells HttpClient the body was written.
            return true;

        }


    }

    private static String url = "http://mail.example/exchange/sampleuser/Contacts/";

    /**
     * The first argument, when given, is the contacts folder URL to search.
     */
    public static void main(String[] args) {
        // Only the first argument is read; any further ones are ignored.
        if (args.length > 0) {
            url = args[0];
        }
        // Create an instance of HttpClient.
        HttpClient client = new HttpClient();

        Credentials defaultcreds = new UsernamePasswordCredentials("sampleuser", "PASSWORD_PLACEHOLDER");

        // AuthScope.ANY applies these credentials to every host, port and realm.
        client.getState().setCredentials(AuthScope.ANY, defaultcreds);

        List authPrefs = new ArrayList(1);
        authPrefs.add  (AuthPolicy.BASIC);
        // With only BASIC in the priority list, HttpClient will not pick another scheme when
        // challenged.
        client.getParams().setParameter(AuthPolicy.AUTH_SCHEME_PRIORITY, authPrefs);

        WebDAVMethod method = null;
        try {
            // Create a method instance.
            method = new WebDAVMethod(url, "SEARCH");
            method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));
            method.setDoAuthentication(true);

            StringBuffer requestString = new StringBuffer();
            requestString.append("<?xml version=\"1.0\"?>\n");
            requestString.append("<a:searchrequest xmlns:a=\"DAV:\" xmlns:s=\"http://schemas.microsoft.com/exchange/security/\">\n");
            requestString.append("<a:sql>");
            requestString.append(" SELECT \"a:href\",\"DAV:id\",\"DAV:uid\",\"DAV:getlastmodified\",\"urn:schemas:contacts:o\",\"urn:schemas:contacts:cn\", \"urn:schemas:contacts:email1\"");
            requestString.append(" FROM \"" + url + "\"");
            requestString.append(" ORDER BY \"urn:schemas:contacts:cn\"");
            requestString.append("</a:sql>");
            requestString.append("</a:searchrequest>\n");

            method.setRequestBody(requestString.toString());
            method.setRequestHeader("Content-type", "text/xml");
            // Depth 0 is the WebDAV header that limits the request to the named resource rather
            // than its descendants.
            method.setRequestHeader("Depth", "0");
            method.setRequestHeader("Content-Length", "" + requestString.toString().getBytes().length);

            // Execute the method.
            client.executeMethod(method);

            char[] buffer = new char[1024];
            int bytesRead = 0;
            StringBuffer responseBuffer = new StringBuffer();
            // The reader decodes with the platform default charset, whatever encoding the response
            // declares.
            Reader responseReader = new InputStreamReader(method.getResponseBodyAsStream());

            // Read returns -1 at end of stream, which ends the loop; each pass appends only the
            // characters actually read, up to 1024.
            while ((bytesRead = responseReader.read(buffer, 0, 1024)) > 0) {
                responseBuffer.append(buffer, 0, bytesRead);
            }


            System.out.println(responseBuffer.toString());
        } catch (HttpException e) {
            System.err.println("Fatal protocol violation: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("Fatal transport error: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Release the connection.
            if (method != null) {
                // Frees the connection for reuse whether the request succeeded or threw.
                method.releaseConnection();
            }
        }
    }

}
