/*
 * Makes log4j build Logger rather than plain Category objects, which the cast in Logger.getLogger
 * relies on.
 */
package com.ralrarex.logging;

import org.apache.log4j.Category;
import org.apache.log4j.spi.CategoryFactory;

class LoggerFactory implements CategoryFactory {

  public LoggerFactory() {
  }
  
  public Category makeNewCategoryInstance(String className) {
    return (Category)new Logger(className);
  }
}
