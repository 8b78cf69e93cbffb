package com.peltetix.server.connectors.wpmail.remote;


/**
 * Generated from IDL struct "FolderReference".
 *
 * @author JacORB IDL compiler V 3.9
 */

public abstract class FolderReferenceHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(FolderReferenceHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_struct_tc(com.peltetix.server.connectors.wpmail.remote.FolderReferenceHelper.id(),"FolderReference",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("name", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("type", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final com.peltetix.server.connectors.wpmail.remote.FolderReference s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static com.peltetix.server.connectors.wpmail.remote.FolderReference extract (final org.omg.CORBA.Any any)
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
		return "IDL:com/peltetix/server/connectors/wpmail/remote/FolderReference:1.0";
	}
	public static com.peltetix.server.connectors.wpmail.remote.FolderReference read (final org.omg.CORBA.portable.InputStream in)
	{
		com.peltetix.server.connectors.wpmail.remote.FolderReference result = new com.peltetix.server.connectors.wpmail.remote.FolderReference();
		result.name=in.read_string();
		result.type=in.read_string();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final com.peltetix.server.connectors.wpmail.remote.FolderReference s)
	{
		java.lang.String tmpResult2 = s.name;
out.write_string( tmpResult2 );
		java.lang.String tmpResult3 = s.type;
out.write_string( tmpResult3 );
	}
}
