/*
 * Wraps a COM class known by a fixed CLSID and offers two ways to reach its control interface.
 * create builds a new instance in the requested server context and starts it, while queryInterface
 * asks an existing COM object for that interface. Instances only report the CLSID and clone
 * themselves.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._DRecipientControlImpl;

/**
 * RecipientControl
 */
public class _RecipientControl extends CoClass {

    /**
     * CLSID for _RecipientControl coclass
     */
    public static final CLSID CLASS_ID = CLSID.create("{0006F023-0000-0000-C000-000000000046}");

    /**
     * Default constructor
     */
    public _RecipientControl() {
    }

    public _RecipientControl(_RecipientControl that) {
        super(that);
    }

    /**
     * Creates an instance of _RecipientControl coclass and puts it into the running state
     */
    public static _DRecipientControlImpl create(ClsCtx dwClsContext) throws ComException {
        _DRecipientControlImpl intf = new _DRecipientControlImpl(CLASS_ID, dwClsContext);
        // OleRun puts the new object into the running state before it is returned, so callers get
        // a live object.
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * Queries the given object for the _DRecipientControl interface
     */
    public static _DRecipientControlImpl queryInterface(IUnknown unknown) throws ComException {
        _DRecipientControlImpl result = new _DRecipientControlImpl();
        // The empty wrapper supplies its own IID and receives the interface pointer in place.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        // The copy goes through the constructor that hands the source to the CoClass copy
        // constructor.
        return new _RecipientControl(this);
    }
} //_RecipientControl
