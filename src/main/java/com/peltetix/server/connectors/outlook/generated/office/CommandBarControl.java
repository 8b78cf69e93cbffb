/*
 * Automation interface of one control on a command bar, also built on _IMsoOleAccDispObj. Caption,
 * tooltip, tag, help data, OnAction and Parameter are BStr properties. copy and move take a target
 * bar and position as Variants and return a CommandBarControl, while execute and setFocus act on
 * the control directly. getParent returns a typed CommandBar, and BuiltIn, Control, Id, Index,
 * InstanceId, Left, Top, Type and IsPriorityDropped are read-only.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface CommandBarControl extends _IMsoOleAccDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0308-0000-0000-C000-000000000046}";

	VariantBool getBeginGroup () throws ComException;

	void setBeginGroup (VariantBool value) throws ComException;

	VariantBool getBuiltIn () throws ComException;

	BStr getCaption () throws ComException;

	void setCaption (BStr value) throws ComException;

	/**
	 * getControl returns an untyped IDispatch rather than a CommandBarControl.
	 */
	IDispatch getControl () throws ComException;

	/**
	 * Returns a CommandBarControl rather than void; move below has the same signature.
	 */
	CommandBarControl copy (Variant bar, Variant before) throws ComException;

	/**
	 * Takes a Variant named temporary, whereas CommandBar.delete takes nothing.
	 */
	void delete (Variant temporary) throws ComException;

	BStr getDescriptionText () throws ComException;

	void setDescriptionText (BStr value) throws ComException;

	VariantBool getEnabled () throws ComException;

	void setEnabled (VariantBool value) throws ComException;

	void execute () throws ComException;

	Int getHeight () throws ComException;

	void setHeight (Int value) throws ComException;

	Int getHelpContextId () throws ComException;

	void setHelpContextId (Int value) throws ComException;

	BStr getHelpFile () throws ComException;

	void setHelpFile (BStr value) throws ComException;

	Int getId () throws ComException;

	Int getIndex () throws ComException;

	Int32 getInstanceId () throws ComException;

	CommandBarControl move (Variant bar, Variant before) throws ComException;

	/**
	 * Left and Top have getters only here, while Height and Width also have setters.
	 */
	Int getLeft () throws ComException;

	MsoControlOLEUsage getOLEUsage () throws ComException;

	void setOLEUsage (MsoControlOLEUsage value) throws ComException;

	BStr getOnAction () throws ComException;

	void setOnAction (BStr value) throws ComException;

	CommandBar getParent () throws ComException;

	BStr getParameter () throws ComException;

	void setParameter (BStr value) throws ComException;

	Int getPriority () throws ComException;

	void setPriority (Int value) throws ComException;

	void reset () throws ComException;

	void setFocus () throws ComException;

	BStr getTag () throws ComException;

	void setTag (BStr value) throws ComException;

	BStr getTooltipText () throws ComException;

	void setTooltipText (BStr value) throws ComException;

	Int getTop () throws ComException;

	MsoControlType getType () throws ComException;

	VariantBool getVisible () throws ComException;

	void setVisible (VariantBool value) throws ComException;

	Int getWidth () throws ComException;

	void setWidth (Int value) throws ComException;

	VariantBool getIsPriorityDropped () throws ComException;

	/**
	 * reserved1 through reserved7 take no arguments and return nothing.
	 */
	void reserved1 () throws ComException;

	void reserved2 () throws ComException;

	void reserved3 () throws ComException;

	void reserved4 () throws ComException;

	void reserved5 () throws ComException;

	void reserved6 () throws ComException;

	void reserved7 () throws ComException;
}
