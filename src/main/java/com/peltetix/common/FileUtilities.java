package com.peltetix.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers.
 */
public class FileUtilities {

  /**
   * Copies a file, replacing the target if it exists.
   */
  public static void copyFile(File from, File to) throws IOException {
    // An existing target is replaced, but the target's parent directory must already exist.
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
