/*
 * Server-side skeleton for the calendar interface. The ORB hands each incoming request to _invoke,
 * which looks the operation name up in a static table and reads the arguments from the request
 * stream in their declared order. It then calls the matching abstract CalOperations method on this
 * servant and builds the reply. Subclasses such as CalPOATie supply the operation bodies. The name
 * table and the switch must agree on every index, and _all_interfaces reports the repository IDs
 * used when references to this servant are narrowed.
 */
package org.ALMEVIK.Evolution.Calendar;

public abstract class CalPOA extends org.omg.PortableServer.Servant
 implements CalOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Gets this servant's object reference from the POA machinery in Servant and narrows it through
   * CalHelper, so callers get a Cal rather than a bare CORBA object.
   */
  public org.ALMEVIK.Evolution.Calendar.Cal _this() 
  {
    return org.ALMEVIK.Evolution.Calendar.CalHelper.narrow(
    super._this_object());
  }

  /**
   * Same as the no-argument form, but lets Servant associate the servant with the given ORB before
   * the reference is produced.
   */
  public org.ALMEVIK.Evolution.Calendar.Cal _this(org.omg.CORBA.ORB orb) 
  {
    return org.ALMEVIK.Evolution.Calendar.CalHelper.narrow(
    super._this_object(orb));
  }


  /**
   * Maps each operation name the ORB may pass to _invoke onto a switch index from 0 to 27, so
   * dispatch costs one hash lookup plus a switch.
   */
  private static java.util.Hashtable methods = new java.util.Hashtable();
  static
  {
    // A read of the uri attribute arrives under the CORBA accessor name _get_uri, not uri.
    methods.put("_get_uri", new java.lang.Integer(0));
    methods.put("open", new java.lang.Integer(1));
    methods.put("remove", new java.lang.Integer(2));
    methods.put("isReadOnly", new java.lang.Integer(3));
    methods.put("getStaticCapabilities", new java.lang.Integer(4));
    methods.put("getCalAddress", new java.lang.Integer(5));
    methods.put("getAlarmEmailAddress", new java.lang.Integer(6));
    methods.put("getLdapAttribute", new java.lang.Integer(7));
    methods.put("setMode", new java.lang.Integer(8));
    methods.put("getDefaultObject", new java.lang.Integer(9));
    methods.put("getObject", new java.lang.Integer(10));
    methods.put("getObjectList", new java.lang.Integer(11));
    methods.put("getTimezone", new java.lang.Integer(12));
    methods.put("addTimezone", new java.lang.Integer(13));
    methods.put("setDefaultTimezone", new java.lang.Integer(14));
    methods.put("getChanges", new java.lang.Integer(15));
    methods.put("getFreeBusy", new java.lang.Integer(16));
    methods.put("discardAlarm", new java.lang.Integer(17));
    methods.put("getAttachmentList", new java.lang.Integer(18));
    methods.put("createObject", new java.lang.Integer(19));
    methods.put("modifyObject", new java.lang.Integer(20));
    methods.put("removeObject", new java.lang.Integer(21));
    methods.put("receiveObjects", new java.lang.Integer(22));
    methods.put("sendObjects", new java.lang.Integer(23));
    methods.put("getQuery", new java.lang.Integer(24));
    // The last three entries are the Bonobo.Unknown operations inherited through
    // UnknownOperations; they are dispatched here because the servant also answers as that
    // interface.
    methods.put("ref", new java.lang.Integer(25));
    methods.put("unref", new java.lang.Integer(26));
    methods.put("queryInterface", new java.lang.Integer(27));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(final String method, 
                                                final org.omg.CORBA.portable.InputStream _input, 
                                                final org.omg.CORBA.portable.ResponseHandler handler)
 {
    final org.omg.CORBA.portable.OutputStream out;
    // An unknown operation name finds no entry and is rejected with BAD_OPERATION before any
    // argument is read.
    final java.lang.Integer methodIndex = (java.lang.Integer) methods.get(method);
    if (methodIndex == null)
    {
      throw new org.omg.CORBA.BAD_OPERATION(0,
                                            org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    switch (methodIndex.intValue())
    {
      case 0: // _get_uri
      {
        final String result;
        result = this.uri();
        // The reply stream is created only after the operation returns, so an exception thrown by
        // uri leaves no half-written reply; the string result is then the reply's only body.
        out = handler.createReply();
        out.write_string(result);
        break;
      }

      case 1: // open
      {
        // Arguments must be read in the exact order the caller wrote them; swapping username and
        // password here would silently exchange their values.
        final boolean only_if_exists = 
          _input.read_boolean();
        final String username = 
          _input.read_string();
        final String password =
          _input.read_string();

        this.open(only_if_exists, username, password);
        // open returns nothing, so the reply carries no body; the same holds for every case below
        // except queryInterface.
        out = handler.createReply();
        break;
      }

      case 2: // remove
      {
        this.remove();
        out = handler.createReply();
        break;
      }

      case 3: // isReadOnly
      {
        this.isReadOnly();
        out = handler.createReply();
        break;
      }

      case 4: // getStaticCapabilities
      {
        this.getStaticCapabilities();
        out = handler.createReply();
        break;
      }

      case 5: // getCalAddress
      {
        this.getCalAddress();
        out = handler.createReply();
        break;
      }

      case 6: // getAlarmEmailAddress
      {
        this.getAlarmEmailAddress();
        out = handler.createReply();
        break;
      }

      case 7: // getLdapAttribute
      {
        this.getLdapAttribute();
        out = handler.createReply();
        break;
      }

      case 8: // setMode
      {
        // The mode travels as the IDL type decoded by CalModeHelper and reaches setMode as a plain
        // int.
        final int mode = CalModeHelper.read(_input);

        this.setMode(mode);
        out = handler.createReply();
        break;
      }
    
      case 9: // getDefaultObject
      {
        this.getDefaultObject();
        out = handler.createReply();
        break;
      }

      case 10: // getObject
      {
        final String uid = CalObjUIDHelper.read(_input);
        // The recurrence ID follows the object UID in the stream; getAttachmentList and
        // removeObject read the same pair in the same order.
        final String rid = CalRecurIDHelper.read(_input);

        this.getObject(uid, rid);

        out = handler.createReply();
        break;
      } 

      case 11: // getObjectList
      {
        final String query = _input.read_string();

        this.getObjectList(query);
        out = handler.createReply();
        break;
      }

      case 12: // getTimezone
      {
        final String tzid = CalTimezoneObjUIDHelper.read(_input);
        
        this.getTimezone(tzid);
        out = handler.createReply();
        break;
      }

      case 13: // addTimezone
      {
        final String tz = CalTimezoneObjHelper.read(_input);
        
        this.addTimezone(tz);
        out = handler.createReply();
        break;
      }
 
      case 14: // setDefaultTimezone
      {
        final String tzid = CalTimezoneObjUIDHelper.read(_input);

        this.setDefaultTimezone(tzid);
        out = handler.createReply();
        break;
      }

      case 15: // getChanges
      {
        final String id = _input.read_string();

        this.getChanges(id);
        out = handler.createReply();
        break;
      }
        
      case 16: // getFreeBusy
      {
        // The user list comes first, then start and end, each decoded by Time_tHelper into an int.
        final String[] users = UserListHelper.read(_input);
        final int start = Time_tHelper.read(_input);
        final int end = Time_tHelper.read(_input);

        this.getFreeBusy(users, start, end);
        out = handler.createReply();
        break;
      }

      case 17: // discardAlarm
      {
        final String uid = CalObjUIDHelper.read(_input);
        final String auid = CalAlarmUIDHelper.read(_input);

        this.discardAlarm(uid, auid);
        out = handler.createReply();
        break;
      }
 
      case 18: // getAttachmentList
      {
        final String uid = CalObjUIDHelper.read(_input);
        final String rid = CalRecurIDHelper.read(_input);

        this.getAttachmentList(uid, rid);
        out = handler.createReply();
        break;
      }
        
      case 19: // createObject
      {
        final String calobj = CalObjHelper.read(_input);

        this.createObject(calobj);
        out = handler.createReply();
        break;
      }

      case 20: // modifyObject
      {
        final String calobj = CalObjHelper.read(_input);
        // The modification type is read after the object text and passed on as an int.
        final int type = CalObjModTypeHelper.read(_input);

        this.modifyObject(calobj, type);
        out = handler.createReply();
        break;
      }

      case 21: // removeObject
      {
        final String uid = CalObjUIDHelper.read(_input);
        final String rid = CalRecurIDHelper.read(_input);
        final int mod = CalObjModTypeHelper.read(_input);

        this.removeObject(uid, rid, mod);
        out = handler.createReply();
        break;
      }

      case 22: // receiveObjects
      {
        final String calobj = CalObjHelper.read(_input);

        this.receiveObjects(calobj);
        out = handler.createReply();
        break;
      }

      case 23: // sendObjects
      {
        final String calobj = CalObjHelper.read(_input);

        this.sendObjects(calobj);
        out = handler.createReply();
        break;
      }

      case 24: // getQuery
      {
        final String sexp = _input.read_string();
        // The listener arrives as an object reference decoded by CalViewListenerHelper, after the
        // query string.
        final CalViewListener ql = CalViewListenerHelper.read(_input);

        this.getQuery(sexp, ql);
        out = handler.createReply();
        break;
      }

      case 25: // ref
      {
        // ref and unref are not declared in CalOperations; they come from
        // Bonobo.UnknownOperations, which CalOperations extends.
        this.ref();
        out = handler.createReply();
        break;
      } 
        
      case 26: // unref
      {
        this.unref();
        out = handler.createReply();
        break;
      }

      case 27: // queryInterface
      {
        final String repoid = _input.read_string();
        final Bonobo.Unknown result;

        // The call happens before createReply, so an exception from queryInterface propagates to
        // the ORB instead of producing a reply; the returned reference is then written by
        // UnknownHelper.
        result = this.queryInterface(repoid);
        
        out = handler.createReply();
        Bonobo.UnknownHelper.write(out, result);
        break;
      }

      // Every index placed in the table has its own case, so this branch is reached only if the
      // table and the switch fall out of step.
      default:
      {
        throw new org.omg.CORBA.BAD_OPERATION(0, 
                                              org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }

    }
    return out;
  }

  /**
   * Repository IDs of the interfaces this servant implements: the calendar interface first, then
   * Bonobo.Unknown.
   */
  private static String[] ids =
  {
    "IDL:GNOME/Evolution/Calendar/Cal:1.0",
    "IDL:Bonobo/Unknown:1.0"
  };

  /**
   * This method returns the list of IDL interfaces implemented by this
   * object.  It is used for narrowing.
   * @param poa The POA under which this object is activated.
   * @param objectId The ID by which this object is known to the POA.
   *
   * @return The type IDs of implemented interfaces.
   */
  public String[] _all_interfaces(final org.omg.PortableServer.POA poa, 
                                  final byte[] objectId)
  {
    // Returns a copy so a caller that modifies the result cannot alter the shared static array.
    return (String[]) ids.clone();
  }

} // class CalPOA
