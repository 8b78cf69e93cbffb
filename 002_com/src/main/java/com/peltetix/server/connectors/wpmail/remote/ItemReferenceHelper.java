package com.peltetix.server.connectors.wpmail.remote;


/**
 * Generated from IDL struct "ItemReference".
 *
 * @author JacORB IDL compiler V 3.9
 */

public abstract class ItemReferenceHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(ItemReferenceHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_struct_tc(com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.id(),"ItemReference",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("documentID", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("itemHash", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final com.peltetix.server.connectors.wpmail.remote.ItemReference s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static com.peltetix.server.connectors.wpmail.remote.ItemReference extract (final org.omg.CORBA.Any any)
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
		return "IDL:com/peltetix/server/connectors/wpmail/remote/ItemReference:1.0";
	}
	public static com.peltetix.server.connectors.wpmail.remote.ItemReference read (final org.omg.CORBA.portable.InputStream in)
	{
		com.peltetix.server.connectors.wpmail.remote.ItemReference result = new com.peltetix.server.connectors.wpmail.remote.ItemReference();
		result.documentID=in.read_string();
		result.itemHash=in.read_string();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final com.peltetix.server.connectors.wpmail.remote.ItemReference s)
	{
		java.lang.String tmpResult4 = s.documentID;
out.write_string( tmpResult4 );
		java.lang.String tmpResult5 = s.itemHash;
out.write_string( tmpResult5 );
	}
}
