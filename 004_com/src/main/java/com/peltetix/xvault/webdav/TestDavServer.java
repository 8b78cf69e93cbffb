package com.peltetix.xvault.webdav;

import com.ralrarex.logging.Logger;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class TestDavServer
{
	/**
	 * Ports below 1024 usually need elevated privileges on Unix-like systems.
	 */
	public static final int LISTEN_PORT = 81;
	public static final int BACKLOG_NUMBER = 10;
	
	private final static Logger logger = Logger.getLogger(TestDavServer.class.getName());

	public static void main(String[] args)
	{
		try
		{
			ServerSocket socket = new ServerSocket(LISTEN_PORT, BACKLOG_NUMBER);

			logger.debug("Listening on port: " + LISTEN_PORT);			

			// Accepts a single connection, then exits after two reads.
			Socket remoteSocket = socket.accept();
			
			InputStreamReader inputStream = new InputStreamReader(remoteSocket.getInputStream());

			char[] buffer = new char[1024];
			int readBytes = 0;

			StringBuffer data = new StringBuffer();
						
			// ready() may be false before the request arrives, so this can read nothing or only
			// part of it.
			while(inputStream.ready())
			{				
				readBytes = inputStream.read(buffer, 0, 1024);
				data.append(String.valueOf(buffer, 0, readBytes));
			}
			
			logger.debug(data.toString());
			
			
			// The writer is never flushed, so the 401 response may stay buffered and never reach
			// the client.
			PrintWriter writer = new PrintWriter(remoteSocket.getOutputStream());
			
			writer.print("HTTP/1.1 401 Unauthorized\r\n");
			writer.print("WWW-Authenticate: Digest realm=\"samplevault\",nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"\r\n");
			writer.print("Content-Length: 0\r\n");
			writer.print("\r\n");
			
			readBytes = 0;

			data = new StringBuffer();
						
			// Polls every 500 ms with no timeout, waiting for the client to retry with
			// credentials.
			while(!inputStream.ready())
			{				
				Thread.sleep(500);
			}			
			
			// A single read of at most 1024 chars; longer requests are truncated.
			readBytes = inputStream.read(buffer, 0, 1024);
			data.append(String.valueOf(buffer, 0, readBytes));
			
			logger.debug(data.toString());		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
