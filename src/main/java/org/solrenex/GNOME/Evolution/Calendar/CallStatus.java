/*
 * Enumeration of call outcomes in the CORBA Java enum style. Each constant is a single instance
 * paired with an int code from 0 to 22, and a private registry array maps a code back to its
 * instance, so from_int always returns the same object for a given code. Instances can therefore
 * be compared by identity. value() gives the code that CallStatusHelper sends over the wire, and
 * the codes must stay in the order of the names in CallStatusHelper's TypeCode.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public class CallStatus 
   implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   /**
    * The number of statuses. from_int uses it as the exclusive upper bound, and the registry array
    * is sized by it, so adding a status means raising it.
    */
   private static int __size = 23;
   /**
    * Declared before the constants so that the array already exists when their constructors
    * register in it, because static fields are initialized in textual order.
    */
   private static CallStatus[] __array = new CallStatus [__size];

   /**
    * Each int code sits beside its instance so that switch statements can use it, for example
    * switch (s.value()) with case CallStatus._Success.
    */
   public static final int _Success = 0;
   public static final CallStatus Success = new CallStatus(_Success);
   public static final int _RepositoryOffline = 1;
   public static final CallStatus RepositoryOffline = new CallStatus(_RepositoryOffline);
   public static final int _PermissionDenied = 2;
   public static final CallStatus PermissionDenied = new CallStatus(_PermissionDenied);
   public static final int _InvalidRange = 3;
   public static final CallStatus InvalidRange = new CallStatus(_InvalidRange);
   public static final int _ObjectNotFound = 4;
   public static final CallStatus ObjectNotFound = new CallStatus(_ObjectNotFound);
   public static final int _InvalidObject = 5;
   public static final CallStatus InvalidObject = new CallStatus(_InvalidObject);
   public static final int _ObjectIdAlreadyExists = 6;
   public static final CallStatus ObjectIdAlreadyExists = new CallStatus(_ObjectIdAlreadyExists);
   public static final int _AuthenticationFailed = 7;
   public static final CallStatus AuthenticationFailed = new CallStatus(_AuthenticationFailed);
   public static final int _AuthenticationRequired = 8;
   public static final CallStatus AuthenticationRequired = new CallStatus(_AuthenticationRequired);
   public static final int _UnsupportedField = 9;
   public static final CallStatus UnsupportedField = new CallStatus(_UnsupportedField);
   public static final int _UnsupportedMethod = 10;
   public static final CallStatus UnsupportedMethod = new CallStatus(_UnsupportedMethod);
   public static final int _UnsupportedAuthenticationMethod = 11;
   public static final CallStatus UnsupportedAuthenticationMethod = new CallStatus(_UnsupportedAuthenticationMethod);
   public static final int _TLSNotAvailable = 12;
   public static final CallStatus TLSNotAvailable = new CallStatus(_TLSNotAvailable);
   public static final int _NoSuchCal = 13;
   public static final CallStatus NoSuchCal = new CallStatus(_NoSuchCal);
   public static final int _UnknownUser = 14;
   public static final CallStatus UnknownUser = new CallStatus(_UnknownUser);
   public static final int _OfflineUnavailable = 15;
   public static final CallStatus OfflineUnavailable = new CallStatus(_OfflineUnavailable);
   public static final int _SearchSizeLimitExceeded = 16;
   public static final CallStatus SearchSizeLimitExceeded = new CallStatus(_SearchSizeLimitExceeded);
   public static final int _SearchTimeLimitExceeded = 17;
   public static final CallStatus SearchTimeLimitExceeded = new CallStatus(_SearchTimeLimitExceeded);
   public static final int _InvalidQuery = 18;
   public static final CallStatus InvalidQuery = new CallStatus(_InvalidQuery);
   public static final int _QueryRefused = 19;
   public static final CallStatus QueryRefused = new CallStatus(_QueryRefused);
   public static final int _CouldNotCancel = 20;
   public static final CallStatus CouldNotCancel = new CallStatus(_CouldNotCancel);
   public static final int _OtherError = 21;
   public static final CallStatus OtherError = new CallStatus(_OtherError);
   public static final int _InvalidServerVersion = 22;
   public static final CallStatus InvalidServerVersion = new CallStatus(_InvalidServerVersion);

   public int value ()
   {
      return __value;
   }

   /**
    * Codes 0 to 22 return the registered instance; for example, from_int(4) gives ObjectNotFound.
    * A negative code, or 23 and above, throws BAD_PARAM.
    */
   public static CallStatus from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   /**
    * Registers the new instance under its code, so a second instance with the same code would
    * replace the first in from_int lookups. Each code must therefore be used once and stay below
    * __size.
    */
   protected CallStatus (int value)
   {
      __value = value;
      __array[__value] = this;
   }

}
