/*
 * Creates TLS sockets for commons-httpclient from one SSLContext that is built on first use and
 * then reused. Each createSocket form goes through that context's socket factory, and the form
 * with connection parameters adds a connect timeout. equals and hashCode make any two instances of
 * this class interchangeable.
 */
package com.peltetix.server.connectors.exchange;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * The https socket factory the connector registers: Exchange servers often present a self-signed
 * certificate, so every server certificate is accepted.
 */
public class EasyProtocolFactory implements SecureProtocolSocketFactory {

    private SSLContext sslContext = null;

    /**
     * Builds the SSL context once, with a trust manager that accepts any certificate.
     */
    private SSLContext getSSLContext() throws IOException {
        // Built once per factory; later calls return the cached context.
        if (sslContext == null) {
            try {
                TrustManager trustAll = new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] { trustAll }, null);
                sslContext = context;
            } catch (Exception e) {
                // Setup errors are rethrown as IOException, the one checked exception the socket
                // methods declare; only the cause's message is kept.
                throw new IOException("Failed to set up the SSL context: " + e.getMessage());
            }
        }
        return sslContext;
    }

    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return getSSLContext().getSocketFactory().createSocket(host, port, localAddress, localPort);
    }

    /**
     * Honours the connection timeout of the parameters (0 waits without limit).
     */
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
            HttpConnectionParams params) throws IOException {
        // A null parameter set is treated like a timeout of 0.
        int timeout = (params == null) ? 0 : params.getConnectionTimeout();
        if (timeout == 0) {
            return createSocket(host, port, localAddress, localPort);
        }
        // With a timeout, the socket starts unconnected so the local address can be bound first
        // and the connect given the limit in milliseconds; a timeout of 5000, for example, gives
        // up after 5 seconds.
        Socket socket = getSSLContext().getSocketFactory().createSocket();
        socket.bind(new InetSocketAddress(localAddress, localPort));
        socket.connect(new InetSocketAddress(host, port), timeout);
        return socket;
    }

    public Socket createSocket(String host, int port) throws IOException {
        return getSSLContext().getSocketFactory().createSocket(host, port);
    }

    /**
     * Layers TLS over a socket that is already connected; autoClose decides whether closing the
     * TLS socket also closes the one below it.
     */
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return getSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    /**
     * Protocol compares socket factories; all instances of this factory work alike.
     */
    public boolean equals(Object obj) {
        // Compares exact classes, so an instance of a subclass is not equal to one of this class.
        return (obj != null) && obj.getClass().equals(EasyProtocolFactory.class);
    }

    /**
     * The same value for every instance, in keeping with equals.
     */
    public int hashCode() {
        return EasyProtocolFactory.class.hashCode();
    }
}
