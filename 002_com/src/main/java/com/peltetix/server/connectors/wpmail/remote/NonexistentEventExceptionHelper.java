package com.peltetix.server.connectors.wpmail.remote;


/**
 * Generated from IDL exception "NonexistentEventException".
 *
 * @author JacORB IDL compiler V 3.9
 */

public abstract class NonexistentEventExceptionHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(NonexistentEventExceptionHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_exception_tc(com.peltetix.server.connectors.wpmail.remote.NonexistentEventExceptionHelper.id(),"NonexistentEventException",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("documentID", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final com.peltetix.server.connectors.wpmail.remote.NonexistentEventException s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static com.peltetix.server.connectors.wpmail.remote.NonexistentEventException extract (final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		try
		{
			return read (in);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (java.io.IOException e)
			{
			throw new RuntimeException("Unexpected exception " + e.toString() );
			}
		}
	}

	public static String id()
	{
		return "IDL:com/peltetix/server/connectors/wpmail/remote/NonexistentEventException:1.0";
	}
	public static com.peltetix.server.connectors.wpmail.remote.NonexistentEventException read (final org.omg.CORBA.portable.InputStream in)
	{
		String id = in.read_string();
		if (!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id: " + id);
		java.lang.String x0;
		x0=in.read_string();
		final com.peltetix.server.connectors.wpmail.remote.NonexistentEventException result = new com.peltetix.server.connectors.wpmail.remote.NonexistentEventException(id, x0);
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final com.peltetix.server.connectors.wpmail.remote.NonexistentEventException s)
	{
		out.write_string(id());
		java.lang.String tmpResult7 = s.documentID;
out.write_string( tmpResult7 );
	}
}
