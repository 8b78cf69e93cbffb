package com.sun.net.ssl.internal.ssl;

/**
 * STAND-IN for the old JSSE provider class, gone from the JDK. The JDK's own SunJSSE provider is
 * always installed, so registering this one is answered "already present" (-1), as the caller handles.
 */
public final class Provider extends java.security.Provider
{
  public Provider()
  {
    super("SunJSSE", "1.0", "JSSE provider (stand-in; the JDK's SunJSSE does the work)");
  }
}
