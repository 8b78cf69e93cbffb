/*
 * Automation interface for language settings: getLanguageID maps an MsoAppLanguageID kind to an
 * Int, and getLanguagePreferredForEditing answers a VariantBool for an MsoLanguageID.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface LanguageSettings extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0353-0000-0000-C000-000000000046}";

	Int getLanguageID (MsoAppLanguageID languageIDType) throws ComException;

	VariantBool getLanguagePreferredForEditing (MsoLanguageID languageIDType) throws ComException;
}
