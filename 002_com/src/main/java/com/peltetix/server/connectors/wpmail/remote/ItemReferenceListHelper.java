package com.peltetix.server.connectors.wpmail.remote;

/**
 * Generated from IDL alias "ItemReferenceList".
 *
 * @author JacORB IDL compiler V 3.9
 */

public abstract class ItemReferenceListHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, com.peltetix.server.connectors.wpmail.remote.ItemReference[] s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}

	public static com.peltetix.server.connectors.wpmail.remote.ItemReference[] extract (final org.omg.CORBA.Any any)
	{
		if ( any.type().kind() == org.omg.CORBA.TCKind.tk_null)
		{
			throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
		}
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(ItemReferenceListHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_alias_tc(com.peltetix.server.connectors.wpmail.remote.ItemReferenceListHelper.id(), "ItemReferenceList",org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_struct_tc(com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.id(),"ItemReference",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("documentID", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("itemHash", org.omg.CORBA.ORB.init().create_string_tc(0), null)})));
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/peltetix/server/connectors/wpmail/remote/ItemReferenceList:1.0";
	}
	public static com.peltetix.server.connectors.wpmail.remote.ItemReference[] read (final org.omg.CORBA.portable.InputStream _in)
	{
		com.peltetix.server.connectors.wpmail.remote.ItemReference[] _result;
		int _l_result1 = _in.read_long();
		try
		{
			 int x = _in.available();
			 if ( x > 0 && _l_result1 > x )
				{
					throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + _l_result1);
				}
		}
		catch (java.io.IOException e)
		{
		}
		_result = new com.peltetix.server.connectors.wpmail.remote.ItemReference[_l_result1];
		for (int i=0;i<_result.length;i++)
		{
			_result[i]=com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.read(_in);
		}

		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, com.peltetix.server.connectors.wpmail.remote.ItemReference[] _s)
	{
		
		_out.write_long(_s.length);
		for (int i=0; i<_s.length;i++)
		{
			com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.write(_out,_s[i]);
		}

	}
}
