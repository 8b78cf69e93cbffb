/*
 * Binds the COM class identified by CLASS_ID to Java and hands out ITableFilter references. The
 * create method starts a new instance in the requested class context. The queryInterface method
 * adapts an object the caller already holds. Both return an ITableFilterImpl, which callers see
 * only as the interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ITableFilterImpl;

public class TableFilter extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{73897A34-F150-46F3-8600-F65EDA105ECF}");


    public TableFilter() {
        super();
    }


    public TableFilter(TableFilter that) {
        super(that);
    }


    public static ITableFilter create(ClsCtx dwClsContext) throws ComException {
        ITableFilterImpl intf = new ITableFilterImpl(CLASS_ID, dwClsContext);
        // The new object is put into the running state via OLE before it is returned.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ITableFilter queryInterface(IUnknown unknown) throws ComException {
        ITableFilterImpl result = new ITableFilterImpl();
        // Asks the existing object for the wrapper's IID and fills the empty wrapper with the
        // resulting interface.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new TableFilter(this);
    }
}
