package com.peltetix.xvault.webdav;

import com.ralrarex.logging.Logger;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class TestDavServer
{
	/**
	 * The default port; ports below 1024 usually need elevated privileges on Unix-like systems, so
	 * another can be given as the first argument.
	 */
	public static final int LISTEN_PORT = 81;
	public static final int BACKLOG_NUMBER = 10;
	
	private final static Logger logger = Logger.getLogger(TestDavServer.class.getName());

	public static void main(String[] args)
	{
		try
		{
			int listenPort = (args.length > 0) ? Integer.parseInt(args[0]) : LISTEN_PORT;
			ServerSocket socket = new ServerSocket(listenPort, BACKLOG_NUMBER);

			logger.debug("Listening on port: " + listenPort);			

			// Accepts a single connection, then exits after two reads.
			Socket remoteSocket = socket.accept();
			
			InputStreamReader inputStream = new InputStreamReader(remoteSocket.getInputStream());

			char[] buffer = new char[1024];
			int readBytes = 0;

			StringBuffer data = new StringBuffer();
						
			// Reads until the blank line that ends the request headers, or the end of the stream.
			while((data.indexOf("\r\n\r\n") == -1) && ((readBytes = inputStream.read(buffer, 0, 1024)) > 0))
			{				
				data.append(String.valueOf(buffer, 0, readBytes));
			}
			
			logger.debug(data.toString());
			
			
			PrintWriter writer = new PrintWriter(remoteSocket.getOutputStream());
			
			writer.print("HTTP/1.1 401 Unauthorized\r\n");
			writer.print("WWW-Authenticate: Digest realm=\"samplevault\",nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"\r\n");
			writer.print("Content-Length: 0\r\n");
			writer.print("\r\n");
			writer.flush();
			
			readBytes = 0;

			data = new StringBuffer();
						
			// Waits for the client to retry with credentials.
			while((data.indexOf("\r\n\r\n") == -1) && ((readBytes = inputStream.read(buffer, 0, 1024)) > 0))
			{				
				data.append(String.valueOf(buffer, 0, readBytes));
			}
			
			logger.debug(data.toString());		
			remoteSocket.close();
			socket.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
