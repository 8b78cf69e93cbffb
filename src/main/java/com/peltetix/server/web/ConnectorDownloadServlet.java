/*
 * Streams a connector installer for download. It checks the connector name from the query, then
 * lists the subfolder of that name, in lower case, under the distribution directory. From that
 * folder it picks the file with the newest version, as ServerSession.getConnectorFileVersion reads
 * it from the file name, and writes that file out as an attachment. A bad name gives 400, a
 * failure while reading the directory gives 500, and finding no file gives 404.
 */
package com.peltetix.server.web;

import com.ralrarex.logging.Logger;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.server.ServerSession;
import com.peltetix.server.XCServerProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the connector upgrade link that TransactionResponse sends to clients
 * (/peltetix/connectorDownload?connector=&lt;name&gt;): streams the newest installer of the named
 * connector from xcserver.properties' connectorDistributionDirectory/&lt;name&gt;/, the files the
 * connector version scan reads.
 */
public class ConnectorDownloadServlet extends HttpServlet
{
    private static final Logger logger = Logger.getLogger(ConnectorDownloadServlet.class.getName());

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String connectorName = request.getParameter("connector");
        // The name is one directory below the distribution directory, nothing else
        if (connectorName == null || connectorName.length() == 0 || connectorName.startsWith(".") ||
            connectorName.indexOf('/') > -1 || connectorName.indexOf('\\') > -1)
        {
            // Names such as "..", "a/b" or an empty name are refused before any path is built.
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        File installer = null;
        try
        {
            String distributionDirectory = XCServerProperties.getProperties().getConnectorDistributionDirectory();
            // A missing distribution setting or a missing connector folder leaves the list null,
            // so the loop is skipped and the request ends in 404.
            File[] connectorFiles = (distributionDirectory == null) ? null :
                new File(distributionDirectory, connectorName.toLowerCase()).listFiles();

            // The newest version wins, as in the connector version scan
            ApplicationVersion installerVersion = null;
            for (int x = 0; connectorFiles != null && x < connectorFiles.length; x++)
            {
                if (connectorFiles[x].isFile())
                {
                    ApplicationVersion fileVersion = ServerSession.getConnectorFileVersion(connectorFiles[x].getName());
                    // The first file is taken whatever its version. A later file replaces it only
                    // when its version is known and not older, so ties go to the later file in
                    // listing order. Example: 1.2, then an unversioned file, then 1.3 gives 1.3;
                    // an unversioned file listed first is replaced by the next versioned one.
                    if (installer == null || (fileVersion != null && (installerVersion == null || !fileVersion.before(installerVersion))))
                    {
                        installer = connectorFiles[x];
                        installerVersion = fileVersion;
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error("Could not read the connector distribution directory.", e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }

        if (installer == null)
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Clients take the file name from the name= of the content type
        response.setContentType("application/octet-stream; name=\"" + installer.getName() + "\"");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + installer.getName() + "\"");
        response.setContentLength((int) installer.length());

        InputStream in = new FileInputStream(installer);
        OutputStream out = response.getOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int read = 0;
        // Copies in 16 KB blocks until read returns -1; the input stream is closed only after the
        // loop has finished.
        while ((read = in.read(buffer)) > 0)
        {
            out.write(buffer, 0, read);
        }
        in.close();
        out.flush();
        logger.info("Sent connector installer: " + installer.getPath());
    }
}
