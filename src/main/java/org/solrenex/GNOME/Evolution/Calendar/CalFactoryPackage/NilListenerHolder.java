/*
 * Carries a NilListener through CORBA streams as a mutable holder, so a caller can receive one by
 * reference; each Streamable method passes the work to NilListenerHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalFactoryPackage;

public final class NilListenerHolder
    implements org.omg.CORBA.portable.Streamable
{
    public NilListener value = null;

    public NilListenerHolder()
    {
    }

    public NilListenerHolder(NilListener initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces any earlier value with the exception decoded from the stream.
        value = NilListenerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        NilListenerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return NilListenerHelper.type();
    }

} // class NilListenerHolder
