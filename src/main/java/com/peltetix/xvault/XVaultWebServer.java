package com.peltetix.xvault;

import com.ralrarex.logging.Logger;
import com.peltetix.security.XCRealm;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.catalina.Context;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Embedded;
import org.apache.coyote.tomcat5.CoyoteConnector;

/**
 * Starts the web side in an embedded Tomcat 5.0: the web application (WEB-INF/web.xml: WebDAV,
 * vault downloads, connector installers) at context /peltetix, authenticated by XCRealm.
 *
 * Usage: XVaultWebServer [port [webAppDirectory [workDirectory]]]
 * Defaults: port 8080; the "webapp" directory on the class path (target/classes/webapp);
 * java.io.tmpdir/xcserver-tomcat for Tomcat's work files.
 */
public class XVaultWebServer
{
	/**
	 * Static, so one logger serves every server instance.
	 */
	private static final Logger logger = Logger.getLogger(XVaultWebServer.class.getName());

	public static final int DEFAULT_PORT = 8080;

	/** The context path of the web application. */
	public static final String CONTEXT_PATH = "/peltetix";

	private Embedded embedded = null;

	/**
	 * Builds and starts the container.
	 *
	 * @param port The HTTP port
	 * @param webAppDirectory The directory holding WEB-INF/web.xml
	 * @param workDirectory The directory for Tomcat's work files
	 */
	public XVaultWebServer(int port, String webAppDirectory, String workDirectory) throws LifecycleException
	{
		embedded = new Embedded();
		embedded.setCatalinaHome(workDirectory);
		embedded.setCatalinaBase(workDirectory);
		// Created before start so Tomcat has a directory for its work files; an existing directory
		// is left as is.
		new File(workDirectory).mkdirs();

		Engine engine = embedded.createEngine();
		engine.setName("XCServer");
		// Must match the name given to createHost below; requests whose Host header names no known
		// host go to this default.
		engine.setDefaultHost("localhost");
		// Set on the engine, so the realm covers every host and context under it.
		engine.setRealm(new XCRealm());

		Host host = embedded.createHost("localhost", workDirectory);
		engine.addChild(host);

		// If no web app directory was given or found, this is null and new File throws
		// NullPointerException. The absolute path keeps the document base from being resolved
		// against the work directory.
		Context context = embedded.createContext(CONTEXT_PATH, new File(webAppDirectory).getAbsolutePath());
		// The servlets come from the launcher's class path
		context.setParentClassLoader(XVaultWebServer.class.getClassLoader());
		host.addChild(context);

		// The engine is added before the connector, because addConnector attaches it to the
		// service that addEngine creates.
		embedded.addEngine(engine);
		// A null address binds every interface; false gives plain HTTP. The cast is needed for
		// setURIEncoding.
		CoyoteConnector connector = (CoyoteConnector) embedded.createConnector((String) null, port, false);
		// WebDAV paths carry file names: decode them as UTF-8
		connector.setURIEncoding("UTF-8");
		embedded.addConnector(connector);

		// Throws LifecycleException if the container cannot start, for example when the port is
		// taken.
		embedded.start();
		logger.info("Web application " + CONTEXT_PATH + " listening on port " + port);
	}

	/**
	 * Stops the container.
	 */
	public void stop() throws LifecycleException
	{
		embedded.stop();
	}

	/**
	 * Returns the "webapp" directory on the class path (null if it is not a plain directory).
	 */
	public static String getDefaultWebAppDirectory()
	{
		URL webXml = XVaultWebServer.class.getClassLoader().getResource("webapp/WEB-INF/web.xml");
		// A web.xml inside a jar has no directory to serve from, so only file URLs are used.
		if (webXml == null || !"file".equals(webXml.getProtocol()))
		{
			return null;
		}
		try
		{
			// Converting through URI decodes escapes such as %20. Two levels up:
			// .../classes/webapp/WEB-INF/web.xml gives .../classes/webapp.
			return new File(new URI(webXml.toString())).getParentFile().getParent();
		}
		catch (URISyntaxException e)
		{
			// Fallback for URLs that are not valid URIs; the path keeps any percent escapes.
			return new File(webXml.getPath()).getParentFile().getParent();
		}
	}

	public static void main(String[] args) throws Exception
	{
		// A non-numeric port ends startup with NumberFormatException.
		int port = (args.length > 0) ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		String webAppDirectory = (args.length > 1) ? args[1] : getDefaultWebAppDirectory();
		String workDirectory = (args.length > 2) ? args[2] :
			new File(System.getProperty("java.io.tmpdir"), "xcserver-tomcat").getPath();

		new XVaultWebServer(port, webAppDirectory, workDirectory);

		// Embedded runs on its own threads; keep the main thread until the process is ended
		Thread.currentThread().join();
	}
}
