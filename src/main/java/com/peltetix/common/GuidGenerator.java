package com.peltetix.common;

import com.peltetix.XCException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Generates 32 character GUIDs: the host's IPv4 address as 8 hex digits, the current time in
 * milliseconds as 16 hex digits and a counter as 8 hex digits.
 */
public class GuidGenerator {

  /**
   * Shared by all callers; getNext is synchronized, so each call sees its own increment.
   */
  private static int counter = 0;

  public static synchronized String getNext() throws XCException {
    byte[] address;
    try {
      address = InetAddress.getLocalHost().getAddress();
    } catch (UnknownHostException e) {
      throw new XCException("Could not find the address of this host to generate a guid.", e);
    }
    int host = 0;
    for (int x = 0; x < 4 && x < address.length; x++) {
      host = (host << 8) | (address[x] & 0xff);
    }
    // Past Integer.MAX_VALUE the counter wraps negative, and %08X then prints two's complement, so
    // -1 prints as FFFFFFFF.
    counter++;
    return String.format("%08X%016X%08X", host, System.currentTimeMillis(), counter);
  }
}
