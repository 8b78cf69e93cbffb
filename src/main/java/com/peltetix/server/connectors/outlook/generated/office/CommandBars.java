package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.office.impl._CommandBarsImpl;

/**
 * COM coclass wrapper; its CLSID selects the host component that create instantiates.
 */
public class CommandBars extends CoClass {

	public static final CLSID CLASS_ID = CLSID.create("{55F88893-7708-11D1-ACEB-006008961DA5}");


	/**
	 * Creates uninitialized instance.
	 */
	public CommandBars() {
	}

	/**
	 * The copy constructor.
	 *
	 * @param superInstance the super instance to create from.
	 */
	public CommandBars(CommandBars superInstance) {
		super(superInstance);
	}

	/**
	 * Creates the COM object in the given context, puts it into the running state
	 * and returns its _CommandBars interface.
	 *
	 * @return the created interface.
	 * @throws ComException if creation fails
	 */
	public static _CommandBars create(ClsCtx dwClsContext) throws ComException {
		// Instantiates the object from CLASS_ID in the requested context.
		_CommandBarsImpl intf = new _CommandBarsImpl(CLASS_ID, dwClsContext);
		// Puts the new object into the running state before it is returned; callers receive a
		// running object rather than a merely created one.
		OleFunctions.oleRun(intf);
		return intf;
	}


	/**
	 * Queries the passed object for the _CommandBars interface and returns it.
	 */
	public static _CommandBars queryInterface(IUnknown unknown) throws ComException {
		// Starts from an empty implementation that queryInterface then fills in; if the object
		// lacks the interface, queryInterface throws a ComException.
		_CommandBarsImpl result = new _CommandBarsImpl();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	/**
	 * Returns the CLSID for this instance.
	 *
	 * @return the CLSID for this instance.
	 */
	public CLSID getCLSID() {
		return CLASS_ID;
	}


	/**
	 * Creates and returns a copy of this object.
	 *
	 * @return a clone of this instance.
	 */
	public Object clone() {
		// Goes through the copy constructor, so the clone shares state as the superclass copy
		// defines it.
		return new CommandBars(this);
	}
}
