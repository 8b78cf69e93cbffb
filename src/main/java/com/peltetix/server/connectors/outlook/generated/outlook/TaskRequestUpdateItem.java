package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._TaskRequestUpdateItemImpl;

/**
 * Coclass binding for TaskRequestUpdateItem; its CLSID is the one used to create instances through
 * the _TaskRequestUpdateItem interface.
 */
public class TaskRequestUpdateItem extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{00061051-0000-0000-C000-000000000046}");

	public TaskRequestUpdateItem()
    {
    }

    public TaskRequestUpdateItem(TaskRequestUpdateItem that)
    {
        super(that);
    }

    /**
     * Creates a new instance of the coclass and puts it in the running state.
     *
     * @param dwClsContext the context for running executable code
     * @return  the created interface instance
     */
    public static _TaskRequestUpdateItem create(ClsCtx dwClsContext)
            throws com.jniwrapper.win32.com.ComException
    {
        // The impl constructor creates the object from the class ID in the given context.
        _TaskRequestUpdateItemImpl intf = new _TaskRequestUpdateItemImpl(
                TaskRequestUpdateItem.CLASS_ID, dwClsContext);
        // Moves the new object into the running state before it is returned.
        OleFunctions.oleRun(intf);

        return intf;
    }

    /**
     * Queries the given object for this coclass's interface.
     * 
     * @param unknown  the object to query
     * @return  the queried interface instance
     */
    public static _TaskRequestUpdateItem queryInterface(IUnknown unknown)
            throws com.jniwrapper.win32.com.ComException
    {
        // Starts as an empty wrapper; queryInterface fills it in using the IID of the wrapper
        // itself.
        _TaskRequestUpdateItemImpl result = new _TaskRequestUpdateItemImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    /* (non-Javadoc)
     * @see com.jniwrapper.win32.com.types.CoClass#getCLSID()
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    /* (non-Javadoc)
     * @see com.jniwrapper.win32.com.types.CoClass#clone()
     */
    public Object clone()
    {
        // Clones through the copy constructor, so the copy keeps the CoClass state held by the
        // base class.
        return new TaskRequestUpdateItem(this);
    }
}
