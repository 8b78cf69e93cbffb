/*
 * Automation interface of a message balloon. Its type, icon, heading, text, mode, animation,
 * button set, callback and private Int32 value are set as properties. show then displays it and
 * returns an MsoBalloonButtonType, and close is the separate closing call.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Balloon extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0324-0000-0000-C000-000000000046}";

	IDispatch getParent () throws ComException;

	/**
	 * Checkboxes and labels come back as untyped IDispatch rather than as an interface of this
	 * package.
	 */
	IDispatch getCheckboxes () throws ComException;

	IDispatch getLabels () throws ComException;

	void setBalloonType (MsoBalloonType value) throws ComException;

	MsoBalloonType getBalloonType () throws ComException;

	void setIcon (MsoIconType value) throws ComException;

	MsoIconType getIcon () throws ComException;

	void setHeading (BStr value) throws ComException;

	BStr getHeading () throws ComException;

	void setText (BStr value) throws ComException;

	BStr getText () throws ComException;

	void setMode (MsoModeType value) throws ComException;

	MsoModeType getMode () throws ComException;

	void setAnimation (MsoAnimationType value) throws ComException;

	MsoAnimationType getAnimation () throws ComException;

	void setButton (MsoButtonSetType value) throws ComException;

	MsoButtonSetType getButton () throws ComException;

	void setCallback (BStr value) throws ComException;

	BStr getCallback () throws ComException;

	void setPrivate (Int32 value) throws ComException;

	Int32 getPrivate () throws ComException;

	/**
	 * Takes four Int edges in left, top, right, bottom order in one call, and has no matching
	 * getter.
	 */
	void setAvoidRectangle (Int left, Int top, Int right, Int bottom) throws ComException;

	BStr getName () throws ComException;

	/**
	 * Returns an MsoBalloonButtonType, so the outcome of display comes back as a typed enumeration
	 * rather than a plain Int.
	 */
	MsoBalloonButtonType show () throws ComException;

	void close () throws ComException;
}
