/*
 * Moves CalObjChange values between Java objects and CORBA streams and Any values. read and write
 * handle the two members in a fixed order, a wide string and then a long, and type builds the
 * matching struct type code once and caches it.
 */
package org.ALMEVIK.Evolution.Calendar;

public abstract class CalObjChangeHelper
{
	/**
	 * Repository id returned by id and also used as the struct's id in the type code.
	 */
	private static String  _id = "IDL:GNOME/Evolution/Calendar/CalObjChange:1.0";
	
	/**
	 * Sets the Any's type first, marshals the value into a fresh stream, and then loads the Any
	 * from that stream's input side.
	 */
	public static void insert(org.omg.CORBA.Any a, CalObjChange that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	
	public static CalObjChange extract(org.omg.CORBA.Any a)
	{
		// Decodes whatever the Any holds as a CalObjChange, with no type check.
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}
	
	/**
	 * Cached after the first complete build; later calls return it without rebuilding.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	/**
	 * __active marks a build already in progress, so a re-entrant call gets a recursive type code
	 * for _id instead of starting a second build.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			Class c;
			if (typeCodeClass == null)
			{
				c = loadClass("org.omg.CORBA.TypeCode");
				typeCodeClass = c;
			} else {
				c = typeCodeClass;
			}
			synchronized(c)
			{
				if (__typeCode == null)
				{
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes this an unbounded wide string, aliased as CalObj for the
					// calobj member.
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(org.ALMEVIK.Evolution.Calendar.CalObjHelper.id(), "CalObj", _tcOf_members0);
					_members0[0] = new org.omg.CORBA.StructMember(
						"calobj",
						_tcOf_members0,
						null);
					// The type member is an IDL long aliased as CalObjChangeType, which matches
					// the read_long and write_long calls below.
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(org.ALMEVIK.Evolution.Calendar.CalObjChangeTypeHelper.id(), "CalObjChangeType", _tcOf_members0);
					_members0[1] = new org.omg.CORBA.StructMember(
						"type",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(org.ALMEVIK.Evolution.Calendar.CalObjChangeHelper.id(),"CalObjChange",_members0);
					// Cleared once __typeCode is set, so the only guard left is the null check.
					__active = false;
				}
			}
		}
		return __typeCode;
	}
	private static Class typeCodeClass;
	public static String id()
	{
		return _id;
	}
	
	/**
	 * Members are read in the same order write emits them; changing either order corrupts the
	 * data.
	 */
	public static CalObjChange read(org.omg.CORBA.portable.InputStream istream)
	{
		CalObjChange value = new CalObjChange();
		// read value of calobj
		value.calobj=(istream.read_wstring());
		// read value of type
		value.type=(istream.read_long());
		return value;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream ostream, CalObjChange value)
	{
		// write calobj
		ostream.write_wstring(value.calobj);
		// write type
		ostream.write_long(value.type);
	}
	/**
	 * Converts a missing class into NoClassDefFoundError, so callers do not have to handle a
	 * checked exception.
	 */
	static Class loadClass(String cName)
	{
		try
		{
			return Class.forName(cName);
		}catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
