package com.peltetix.server.connectors.wpmail.remote;


/**
 * Generated from IDL exception "RequestFailedException".
 *
 * @author JacORB IDL compiler V 3.9
 */

public abstract class RequestFailedExceptionHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(RequestFailedExceptionHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_exception_tc(com.peltetix.server.connectors.wpmail.remote.RequestFailedExceptionHelper.id(),"RequestFailedException",new org.omg.CORBA.StructMember[0]);
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final com.peltetix.server.connectors.wpmail.remote.RequestFailedException s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static com.peltetix.server.connectors.wpmail.remote.RequestFailedException extract (final org.omg.CORBA.Any any)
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
		return "IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0";
	}
	public static com.peltetix.server.connectors.wpmail.remote.RequestFailedException read (final org.omg.CORBA.portable.InputStream in)
	{
		String id = in.read_string();
		if (!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id: " + id);
		final com.peltetix.server.connectors.wpmail.remote.RequestFailedException result = new com.peltetix.server.connectors.wpmail.remote.RequestFailedException(id);
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final com.peltetix.server.connectors.wpmail.remote.RequestFailedException s)
	{
		out.write_string(id());
	}
}
