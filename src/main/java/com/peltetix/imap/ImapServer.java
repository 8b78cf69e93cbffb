package com.peltetix.imap;

import com.ralrarex.logging.Logger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts IMAP connections and serves each one with its own ImapHandler on its own thread; all
 * handlers share one DataRepository.
 *
 * Usage: ImapServer [port]  (default port 143)
 */
public class ImapServer implements Runnable
{
  private static final Logger logger = Logger.getLogger(ImapServer.class.getName());

  public static final int DEFAULT_PORT = 143;

  private ServerSocket serverSocket = null;

  private DataRepository dataRepository = new DataRepository();

  /**
   * Opens the listening socket.
   *
   * @param port the port to listen on (0 picks a free one)
   */
  public ImapServer(int port) throws IOException
  {
    serverSocket = new ServerSocket(port);
  }

  public int getPort()
  {
    return serverSocket.getLocalPort();
  }

  /**
   * Accept loop: runs until the server socket is closed.
   */
  public void run()
  {
    // The loop ends only after close() closes the socket. accept() then throws, and the isClosed
    // check in the catch keeps that shutdown from being logged as an error.
    while (!serverSocket.isClosed())
    {
      try
      {
        final Socket connection = serverSocket.accept();
        // Each connection gets its own handler, but all handlers share the one dataRepository from
        // their own threads.
        final ImapHandler handler = new ImapHandler(dataRepository);
        new Thread(new Runnable()
        {
          public void run()
          {
            try
            {
              handler.handleConnection(connection);
            }
            catch (IOException e)
            {
              // An IOException ends only this connection's thread; the accept loop keeps running.
              logger.debug("IMAP connection ended: " + e.getMessage());
            }
          }
        }).start();
      }
      catch (Exception e)
      {
        if (!serverSocket.isClosed())
        {
          logger.error("Could not accept an IMAP connection.", e);
        }
      }
    }
  }

  /**
   * Stops accepting connections.
   */
  public void close() throws IOException
  {
    serverSocket.close();
  }

  public static void main(String[] args) throws IOException
  {
    // A non-numeric argument throws NumberFormatException before any socket is opened.
    int port = (args.length > 0) ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    ImapServer server = new ImapServer(port);
    logger.info("IMAP server listening on port " + server.getPort());
    // run() blocks the main thread until the socket is closed.
    server.run();
  }
}
