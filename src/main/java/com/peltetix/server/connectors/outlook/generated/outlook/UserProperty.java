/*
 * Declares a COM dispatch interface for one custom property. Name and type are read-only here,
 * while formula, validation formula, validation text and value each have a getter and a setter.
 * delete() removes the property itself.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;

public interface UserProperty extends IDispatch
{
	/** Interface identifier "{00063042-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063042-0000-0000-C000-000000000046}";

	_Application getApplication()
		throws com.jniwrapper.win32.com.ComException;
	OlObjectClass invokeGetClass()
		throws com.jniwrapper.win32.com.ComException;
	_NameSpace getSession()
		throws com.jniwrapper.win32.com.ComException;
	com.jniwrapper.win32.automation.IDispatch getParent()
		throws com.jniwrapper.win32.com.ComException;
	BStr getFormula()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Formula strings go through BStr in both directions, the same as the two validation
	 * properties.
	 */
	void setFormula(BStr pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * getName and getType have no setters, so renaming or retyping a property needs delete()
	 * followed by a new UserProperties.add.
	 */
	BStr getName()
		throws com.jniwrapper.win32.com.ComException;
	OlUserPropertyType getType()
		throws com.jniwrapper.win32.com.ComException;
	BStr getValidationFormula()
		throws com.jniwrapper.win32.com.ComException;
	void setValidationFormula(BStr pValue)
		throws com.jniwrapper.win32.com.ComException;
	BStr getValidationText()
		throws com.jniwrapper.win32.com.ComException;
	void setValidationText(BStr pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * The value is a Variant, so its Java type depends on what the COM side stores; setValue takes
	 * any Variant.
	 */
	Variant getValue()
		throws com.jniwrapper.win32.com.ComException;
	void setValue(Variant pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * After this call the wrapper still exists on the Java side, but the property it referred to
	 * has been removed.
	 */
	void delete()
		throws com.jniwrapper.win32.com.ComException;
}
