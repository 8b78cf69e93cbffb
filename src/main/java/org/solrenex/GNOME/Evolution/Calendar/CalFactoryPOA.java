/*
 * Server-side skeleton for the calendar factory. _invoke maps the operation name through a static
 * table to one of four cases, decodes the arguments and calls getCal or one of the Bonobo.Unknown
 * operations on this servant. It then writes either a normal reply or an exception reply.
 * Subclasses such as CalFactoryPOATie supply the bodies.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public abstract class CalFactoryPOA extends org.omg.PortableServer.Servant
 implements CalFactoryOperations, org.omg.CORBA.portable.InvokeHandler
{
  public CalFactory _this()
  {
    return CalFactoryHelper.narrow(super._this_object());
  }

  public CalFactory _this(org.omg.CORBA.ORB orb)
  {
    return CalFactoryHelper.narrow(super._this_object(orb));
  }

  /**
   * Indexes 0 to 3 must match the switch cases below; an unlisted name is rejected with
   * BAD_OPERATION before any argument is read.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();

  static
  {
    _methods.put("getCal", new java.lang.Integer(0));
    _methods.put("ref", new java.lang.Integer(1));
    _methods.put("unref", new java.lang.Integer(2));
    _methods.put("queryInterface", new java.lang.Integer(3));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
    if (__method == null)
    {
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    switch (__method.intValue())
    {
      case 0:
      {
        try
        {
          // Arguments are read in the order the caller wrote them: source string, object type via
          // CalObjTypeHelper, then the listener reference.
          String source = _input.read_string();
          int type = CalObjTypeHelper.read(_input);
          CalListener listener = CalListenerHelper.read(_input);
          Cal _result = null;
          // getCal runs before createReply, so when it throws one of its three declared exceptions
          // no normal reply has been started, and the matching catch builds an exception reply
          // instead.
          _result = getCal(source, type, listener);
          out = handler.createReply();
          CalHelper.write(out, _result);
        }
        catch (org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.NilListener ex)
        {
          // Each declared exception is written with its own helper so the caller can tell them
          // apart; any other exception is not caught here and reaches the ORB.
          out = handler.createExceptionReply();
          org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.NilListenerHelper.write(out, ex);
        }
        catch (org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.InvalidURI ex)
        {
          out = handler.createExceptionReply();
          org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.InvalidURIHelper.write(out, ex);
        }
        catch (org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.UnsupportedMethod ex)
        {
          out = handler.createExceptionReply();
          org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage.UnsupportedMethodHelper.write(out, ex);
        }
        break;
      }
 
      case 1: // ref
      {
        ref();
        out = handler.createReply();
        break;
      } 
        
      case 2: // unref
      {
        unref();
        out = handler.createReply();
        break;
      } 

      case 3: // queryInterface
      {
        String repoid = _input.read_string();
        Bonobo.Unknown result;

        result = queryInterface(repoid);
        
        out = handler.createReply();
        Bonobo.UnknownHelper.write(out, result);
        break;
      }

      default:
      {
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
    }

    return out;
  }

  private static String[] __ids =
  { "IDL:GNOME/Evolution/Calendar/CalFactory:1.0", "IDL:Bonobo/Unknown:1.0"};

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone();
  }

}
