/*
 * Models three set-mode outcomes as shared singleton objects, each tied to an int code, so a code
 * read off the wire maps back to the same instance through from_int.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage;

public class SetModeStatus implements org.omg.CORBA.portable.IDLEntity {
   private int __value;
   private static int __size = 3;
   /**
    * Declared above the constants because static fields initialize in order, and each constructor
    * stores itself into this array.
    */
   private static SetModeStatus[] __array = new SetModeStatus [__size];

   public static final int _MODE_SET = 0;
   public static final SetModeStatus MODE_SET = new SetModeStatus(_MODE_SET);
   public static final int _MODE_NOT_SET = 1;
   public static final SetModeStatus MODE_NOT_SET = new SetModeStatus(_MODE_NOT_SET);
   public static final int _MODE_NOT_SUPPORTED = 2;
   public static final SetModeStatus MODE_NOT_SUPPORTED = new SetModeStatus(_MODE_NOT_SUPPORTED);

   public int value () {
      return __value;
   }

   /**
    * A code from 0 to 2 returns its registered instance, for example 1 gives MODE_NOT_SET; any
    * other code throws BAD_PARAM.
    */
   public static SetModeStatus from_int (int value) {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   protected SetModeStatus (int value) {
      __value = value;
      __array[__value] = this;
   }
} // class SetModeStatus
