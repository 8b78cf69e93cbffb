/*
 * Holds a CalObjID array for CORBA out and inout parameters; each stream operation and the type
 * code are passed on to CalObjIDSeqHelper.
 */
package org.ALMEVIK.Evolution.Calendar;

final public class CalObjIDSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public CalObjID[] value = null;
	
	public CalObjIDSeqHolder()
	{
	}
	
	public CalObjIDSeqHolder(CalObjID[] initialValue)
	{
		value = initialValue;
	}
	
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = CalObjIDSeqHelper.read(input);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		CalObjIDSeqHelper.write(output,value);
	}
	
	public org.omg.CORBA.TypeCode _type()
	{
		return CalObjIDSeqHelper.type();
	}
	
}
