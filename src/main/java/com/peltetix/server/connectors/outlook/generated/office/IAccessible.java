/*
 * Accessibility automation interface that extends IDispatch directly, not _IMsoDispObj. Most
 * getters take one Variant argument and return a BStr, Variant or IDispatch. Name and value also
 * have setters, and accSelect, accLocation, accNavigate, accHitTest and accDoDefaultAction act
 * rather than read.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IAccessible extends IDispatch {

	public static final String INTERFACE_IDENTIFIER = "{618736E0-3C3D-11CF-810C-00AA00389B71}";

	IDispatch getAccParent () throws ComException;

	Int32 getAccChildCount () throws ComException;

	IDispatch getAccChild (Variant arg1) throws ComException;

	BStr getAccName (Variant arg1) throws ComException;

	void setAccName (Variant arg1, BStr value) throws ComException;

	BStr getAccValue (Variant arg1) throws ComException;

	void setAccValue (Variant arg1, BStr value) throws ComException;

	BStr getAccDescription (Variant arg1) throws ComException;

	Variant getAccRole (Variant arg1) throws ComException;

	Variant getAccState (Variant arg1) throws ComException;

	BStr getAccHelp (Variant arg1) throws ComException;

	/**
	 * Takes a BStr named pszHelpFile before the Variant and returns the topic as an Int32.
	 */
	Int32 getAccHelpTopic (BStr pszHelpFile, Variant arg2) throws ComException;

	BStr getAccKeyboardShortcut (Variant arg1) throws ComException;

	Variant getAccFocus () throws ComException;

	Variant getAccSelection () throws ComException;

	BStr getAccDefaultAction (Variant arg1) throws ComException;

	void accSelect (Int32 flagsSelect, Variant arg2) throws ComException;

	/**
	 * Returns nothing: the four Int32 arguments are named for left, top, width and height, and a
	 * Variant follows them.
	 */
	void accLocation (Int32 pxLeft, Int32 pyTop, Int32 pcxWidth, Int32 pcyHeight, Variant arg5) throws ComException;

	Variant accNavigate (Int32 navDir, Variant arg2) throws ComException;

	/**
	 * Takes plain Int32 coordinates and returns its result as a Variant.
	 */
	Variant accHitTest (Int32 xLeft, Int32 yTop) throws ComException;

	void accDoDefaultAction (Variant arg1) throws ComException;
}
