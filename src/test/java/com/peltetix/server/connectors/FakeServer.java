/*
 * Records each decrypted request in requests, which the test thread reads after each session call
 * returns. decrypt is paired with the static encrypt, so a test can seal response content that the
 * session must open. The server thread loops until the test closes serverSocket; that makes accept
 * throw and ends the loop.
 */
package com.peltetix.server.connectors;

import com.peltetix.security.encryption.XCEncrypt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * A loopback stand-in for the server's transaction port in tests: reads "Length:n;" and the
 * request, decrypts its encrypted sections with the password, and writes the answer of the
 * test's responder inside an XCTransactionResponse element.
 */
class FakeServer extends Thread {

	interface Responder {
		String respond(String request) throws Exception;
	}

	final ServerSocket serverSocket;

	final Vector requests = new Vector();

	private final String password;

	private final Responder responder;

	FakeServer(String inPassword, Responder inResponder) throws Exception {
		// Port 0 lets the system choose a free port, which getPort reads back. The socket already
		// listens when the constructor returns, and being a daemon keeps the thread from holding
		// the JVM open.
		serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		password = inPassword;
		responder = inResponder;
		setDaemon(true);
		start();
	}

	int getPort() {
		return serverSocket.getLocalPort();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				InputStream in = socket.getInputStream();
				StringBuffer prefix = new StringBuffer();
				int c;
				while ((c = in.read()) != ';') {
					prefix.append((char) c);
				}
				// The length prefix counts bytes of the UTF-8 body, so the body is read as bytes
				// and decoded afterwards. The loop repeats because one read may return fewer bytes
				// than asked for.
				byte[] body = new byte[Integer.parseInt(prefix.substring("Length:".length()))];
				for (int read = 0; read < body.length;) {
					read += in.read(body, read, body.length - read);
				}
				String request = decrypt(new String(body, "UTF-8"));
				requests.add(request);
				OutputStream out = socket.getOutputStream();
				out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><XCTransactionResponse FormatVersion=\"3.0\" VersionNumber=\"3.3.009\""
						+ " CustomerID=\"CUST-1\" XCVault=\"True\" UserAvailability=\"True\" StorePassword=\"True\">"
						+ responder.respond(request) + "</XCTransactionResponse>").getBytes("UTF-8"));
				// The response has no length prefix, so closing the connection marks its end.
				socket.close();
			} catch (Exception e) {
				// the socket was closed by the test
			}
		}
	}

	String decrypt(String text) throws Exception {
		StringBuffer buffer = new StringBuffer(text);
		int start;
		while ((start = buffer.indexOf("<![ENCRYPTED[")) != -1) {
			int end = buffer.indexOf("]]>", start);
			// A section reads BLOCKS:..;PADDING:p;hex, so parts[2] is the ciphertext and parts[1]
			// holds the count of characters cut from the end of the decrypted text.
			String[] parts = buffer.substring(start + "<![ENCRYPTED[".length(), end).split(";");
			String plain = XCEncrypt.decryptFromHexString(parts[2], password);
			plain = plain.substring(0, plain.length() - Integer.parseInt(parts[1].substring("PADDING:".length())));
			// encrypt puts the XC marker at the start of every plaintext; if it is missing the
			// password did not match, and it is dropped once the section is replaced.
			if (!plain.startsWith("XC")) {
				throw new Exception("wrong key");
			}
			// end + 3 covers the closing "]]>". The search starts again from the beginning because
			// the replacement shifts later positions.
			buffer.replace(start, end + 3, plain.substring(2));
		}
		return buffer.toString();
	}

	static String encrypt(String text, String password) {
		String data = "XC" + text;
		String hex = XCEncrypt.encryptToHexString(data, password);
		// PADDING is the ciphertext's byte count minus the data length: a ten-character data
		// string that encrypts to 32 hex digits (16 bytes) gets PADDING:6.
		return "<![ENCRYPTED[BLOCKS:" + hex.length() + ";PADDING:" + (hex.length() / 2 - data.length()) + ";" + hex + "]]>";
	}
}
