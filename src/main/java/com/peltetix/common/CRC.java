package com.peltetix.common;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Checksums of item texts, used to notice changed items.
 */
public class CRC {

  /**
   * Returns the CRC-32 of the UTF-8 bytes of the text as an int.
   */
  public static int quick(String text) {
    CRC32 crc = new CRC32();
    // Fixing UTF-8 keeps the checksum the same on every platform, whatever its default encoding.
    crc.update(text.getBytes(StandardCharsets.UTF_8));
    // The cast keeps the low 32 bits, so checksums above Integer.MAX_VALUE come back negative.
    return (int) crc.getValue();
  }
}
