/*
 * Automation interface of a command bar, built on _IMsoOleAccDispObj rather than _IMsoDispObj. Its
 * controls come from getControls as a CommandBarControls collection, and findControl searches for
 * one CommandBarControl. Geometry, position, protection and visibility are get/set properties,
 * while getBuiltIn, getIndex, getInstanceId, getParent and getType are read-only here.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface CommandBar extends _IMsoOleAccDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0304-0000-0000-C000-000000000046}";

	VariantBool getBuiltIn () throws ComException;

	BStr getContext () throws ComException;

	void setContext (BStr value) throws ComException;

	CommandBarControls getControls () throws ComException;

	/**
	 * delete takes no arguments here, unlike CommandBarControl.delete.
	 */
	void delete () throws ComException;

	VariantBool getEnabled () throws ComException;

	void setEnabled (VariantBool value) throws ComException;

	/**
	 * Takes all five search criteria as Variants and returns a single CommandBarControl, not a
	 * collection.
	 */
	CommandBarControl findControl (Variant type, Variant id, Variant tag, Variant visible, Variant recursive) throws ComException;

	Int getHeight () throws ComException;

	void setHeight (Int value) throws ComException;

	Int getIndex () throws ComException;

	/**
	 * InstanceId is an Int32, while height, width, index and the coordinates use Int.
	 */
	Int32 getInstanceId () throws ComException;

	Int getLeft () throws ComException;

	void setLeft (Int value) throws ComException;

	BStr getName () throws ComException;

	void setName (BStr value) throws ComException;

	BStr getNameLocal () throws ComException;

	void setNameLocal (BStr value) throws ComException;

	IDispatch getParent () throws ComException;

	MsoBarPosition getPosition () throws ComException;

	void setPosition (MsoBarPosition value) throws ComException;

	Int getRowIndex () throws ComException;

	void setRowIndex (Int value) throws ComException;

	MsoBarProtection getProtection () throws ComException;

	void setProtection (MsoBarProtection value) throws ComException;

	void reset () throws ComException;

	/**
	 * Takes the popup coordinates as Variants, unlike setLeft and setTop, which take Int.
	 */
	void showPopup (Variant x, Variant y) throws ComException;

	Int getTop () throws ComException;

	void setTop (Int value) throws ComException;

	MsoBarType getType () throws ComException;

	VariantBool getVisible () throws ComException;

	void setVisible (VariantBool value) throws ComException;

	Int getWidth () throws ComException;

	void setWidth (Int value) throws ComException;

	VariantBool getAdaptiveMenu () throws ComException;

	void setAdaptiveMenu (VariantBool value) throws ComException;
}
