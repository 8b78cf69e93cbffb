/*
 * Wraps an integer COM enumeration for the UI mode argument of IService.configure, with three
 * named values.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class ServiceConfigureUIEnum extends ComEnumeration {
   /**
    * The three constants are plain ints, so a value is wrapped with the long constructor, e.g. new
    * ServiceConfigureUIEnum(ulAlways) holds 2.
    */
   public static final int uiNever = 0;
   public static final int ulAllowed = 1;
   public static final int ulAlways = 2;

   public ServiceConfigureUIEnum() {
   }

   public ServiceConfigureUIEnum(long value) {
      super(value);
   }

   public ServiceConfigureUIEnum(IntegerParameter parameter) {
      super(parameter);
   }

   /**
    * Copies by passing this instance to the IntegerParameter constructor, which applies because a
    * ComEnumeration is one.
    */
   public Object clone() {
      return new ServiceConfigureUIEnum(this);
   }
}
