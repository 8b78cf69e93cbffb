/*
 * Reads the mail server name from the email.properties resource once, keeps it in a shared static
 * instance, and hands each caller a separate copy of it. getProperties loads on the first call and
 * then returns a clone, so calling setMailServer on a returned copy leaves the shared instance and
 * later copies unchanged.
 */
package com.peltetix.email;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class EmailProperties implements Cloneable {

  public static String PROPERTIES_FILENAME = "email.properties";
  protected static EmailProperties properties = null;
  private String mailServer = null;
  private static boolean initialized = false;

  private EmailProperties() {

  }

  public static EmailProperties getProperties() throws EmailException {
    try {
      if (!initialized) {
        loadProperties();
        // This is set only after loadProperties returns, so a missing file or absent mailServer
        // key throws now and the load is tried again on the next call.
        initialized = true;
      }
      return (EmailProperties) properties.clone();
    }
    catch (EmailException e) {
      throw e;
    }
    catch (Exception e) {
      // Wraps any failure other than an EmailException, which the clause above rethrows as is.
      throw new EmailException("An unexpected error occurred while retrieving the properties", e);
    }
  }

  public String getMailServer() {
    return this.mailServer;
  }

  public void setMailServer(String inValue) {
    this.mailServer = inValue;
  }

  private static void loadProperties() throws EmailException {
    properties = new EmailProperties();

    ClassLoader classLoader = properties.getClass().getClassLoader();
    InputStream is = classLoader.getResourceAsStream(PROPERTIES_FILENAME);
    if (is == null) {
      throw new EmailException(new StringBuffer().append("Could not find the properties file: ").
        append(PROPERTIES_FILENAME).append(" in the resource path.").toString());
    }

    Properties inProperties = new Properties();
    try {
      inProperties.load(is);
    }
    catch (IOException e) {
      throw new EmailException(new StringBuffer().append(
        "An IOException occurred while reading from the properties file: ").
        append(PROPERTIES_FILENAME).toString(), e);
    }

    properties.mailServer = (String) inProperties.get("mailServer");

    if (properties.mailServer == null) {
      throw new EmailException("You must specify the mailServer field in the properties file.");
    }
  }

}
