/*
 * Holds an InvalidURI in a mutable slot that the CORBA streaming layer can fill or send, with
 * reading, writing and the type code all delegated to InvalidURIHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

public final class InvalidURIHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until the one-argument constructor or _read assigns it.
     */
    public InvalidURI value = null;

    public InvalidURIHolder()
    {
    }

    public InvalidURIHolder(InvalidURI initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = InvalidURIHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        InvalidURIHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return InvalidURIHelper.type();
    }

} // class InvalidURIHolder
