/*
 * Gives an UnsupportedMethod exception a mutable Streamable holder for CORBA marshalling, where
 * decoding, encoding and the reported type code are all done by UnsupportedMethodHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

public final class UnsupportedMethodHolder
    implements org.omg.CORBA.portable.Streamable
{
    public UnsupportedMethod value = null;

    public UnsupportedMethodHolder()
    {
    }

    public UnsupportedMethodHolder(UnsupportedMethod initialValue)
    {
        value = initialValue;
    }

    /**
     * Overwrites value with whatever UnsupportedMethodHelper decodes from the input stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = UnsupportedMethodHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        UnsupportedMethodHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return UnsupportedMethodHelper.type();
    }

} // class UnsupportedMethodHolder
