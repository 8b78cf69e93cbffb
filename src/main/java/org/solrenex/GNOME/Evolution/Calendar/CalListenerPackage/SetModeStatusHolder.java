/*
 * Lets a SetModeStatus be passed by reference through CORBA streams, filling or emitting its value
 * through SetModeStatusHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage;

public final class SetModeStatusHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set by the constructor or by _read.
     */
    public SetModeStatus value = null;

    public SetModeStatusHolder()
    {
    }

    public SetModeStatusHolder(SetModeStatus initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Takes whichever shared instance SetModeStatusHelper decodes.
        value = SetModeStatusHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        SetModeStatusHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return SetModeStatusHelper.type();
    }

} // class SetModeStatusHolder
