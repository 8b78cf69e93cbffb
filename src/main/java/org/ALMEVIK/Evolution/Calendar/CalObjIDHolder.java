/*
 * Holds a single CalObjID for CORBA out and inout parameters, passing reading, writing and its
 * type code on to CalObjIDHelper; value may be null.
 */
package org.ALMEVIK.Evolution.Calendar;

final public class CalObjIDHolder
	implements org.omg.CORBA.portable.Streamable
{
	public CalObjID value = null;
	
	public CalObjIDHolder()
	{
	}
	
	public CalObjIDHolder(CalObjID initialValue)
	{
		value = initialValue;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = CalObjIDHelper.read(input);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		CalObjIDHelper.write(output,value);
	}
	
	public org.omg.CORBA.TypeCode _type()
	{
		return CalObjIDHelper.type();
	}
	
}
