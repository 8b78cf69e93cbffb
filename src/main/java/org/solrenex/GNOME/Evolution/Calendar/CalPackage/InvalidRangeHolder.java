/*
 * Wraps an InvalidRange exception in a Streamable holder so CORBA code can read it into, or write
 * it from, a mutable slot, using InvalidRangeHelper for every step.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalPackage;

public final class InvalidRangeHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null; _read or the one-argument constructor sets it.
     */
    public InvalidRange value = null;

    public InvalidRangeHolder()
    {
    }

    public InvalidRangeHolder(InvalidRange initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = InvalidRangeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        InvalidRangeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return InvalidRangeHelper.type();
    }

} // class InvalidRangeHolder
