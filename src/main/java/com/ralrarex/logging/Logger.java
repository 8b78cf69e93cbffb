/*
 * Makes log4j Category lookups return this Logger subclass by passing a shared LoggerFactory to
 * getInstance.
 */
package com.ralrarex.logging;

import org.apache.log4j.Category;

public class Logger extends Category {

  private static LoggerFactory loggerFactory = new LoggerFactory();
  
  protected Logger(String inClassname) {
    super(inClassname);
  }
  
  public static Logger getLogger(String inClassname) {
    return (Logger)getInstance(inClassname,loggerFactory);
  }
}
