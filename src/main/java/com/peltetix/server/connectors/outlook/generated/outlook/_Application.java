/*
 * Declares the root COM dispatch interface of the object model. It reaches the session, explorer
 * and inspector windows, and the shared office types Assistant, COMAddIns, LanguageSettings,
 * AnswerWizard and MsoFeatureInstall. It creates items and objects and can end the application
 * with quit(). Several creators and accessors return plain IDispatch, which callers narrow with a
 * coclass queryInterface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.peltetix.server.connectors.outlook.generated.office.AnswerWizard;
import com.peltetix.server.connectors.outlook.generated.office.Assistant;
import com.peltetix.server.connectors.outlook.generated.office.COMAddIns;
import com.peltetix.server.connectors.outlook.generated.office.LanguageSettings;
import com.peltetix.server.connectors.outlook.generated.office.MsoFeatureInstall;

public interface _Application extends IDispatch
{
	/** Interface identifier "{00063001-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063001-0000-0000-C000-000000000046}";

	/**
	 * Returns the same _Application type it is declared on, so every object's getApplication chain
	 * ends here.
	 */
	_Application getApplication()
		throws com.jniwrapper.win32.com.ComException;
	OlObjectClass invokeGetClass()
		throws com.jniwrapper.win32.com.ComException;
	_NameSpace getSession()
		throws com.jniwrapper.win32.com.ComException;
	com.jniwrapper.win32.automation.IDispatch getParent()
		throws com.jniwrapper.win32.com.ComException;
	Assistant getAssistant()
		throws com.jniwrapper.win32.com.ComException;
	BStr getName()
		throws com.jniwrapper.win32.com.ComException;
	BStr getVersion()
		throws com.jniwrapper.win32.com.ComException;
	_Explorer activeExplorer()
		throws com.jniwrapper.win32.com.ComException;
	_Inspector activeInspector()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Returns IDispatch because the kind of item depends on the OlItemType argument; callers
	 * narrow it, for example with TaskItem.queryInterface.
	 */
	IDispatch createItem(OlItemType ItemType)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Builds an item from a template path given as a BStr; InNewExplorer is a Variant, so it can
	 * be left empty.
	 */
	IDispatch createItemFromTemplate(BStr TemplatePath, 
		Variant InNewExplorer)
		throws com.jniwrapper.win32.com.ComException;
	IDispatch createObject(BStr ObjectName)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Takes the namespace kind as a BStr and returns a _NameSpace, the same type that getSession
	 * returns.
	 */
	_NameSpace getNamespace(BStr Type)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Asks the application to end, after which this and any derived wrappers can fail with
	 * ComException.
	 */
	void quit()
		throws com.jniwrapper.win32.com.ComException;
	COMAddIns getCOMAddIns()
		throws com.jniwrapper.win32.com.ComException;
	_Explorers getExplorers()
		throws com.jniwrapper.win32.com.ComException;
	_Inspectors getInspectors()
		throws com.jniwrapper.win32.com.ComException;
	LanguageSettings getLanguageSettings()
		throws com.jniwrapper.win32.com.ComException;
	BStr getProductCode()
		throws com.jniwrapper.win32.com.ComException;
	AnswerWizard getAnswerWizard()
		throws com.jniwrapper.win32.com.ComException;
	MsoFeatureInstall getFeatureInstall()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Takes the same MsoFeatureInstall wrapper that getFeatureInstall returns.
	 */
	void setFeatureInstall(MsoFeatureInstall pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Returns an untyped IDispatch, as the active window may be either an explorer or an
	 * inspector; compare activeExplorer and activeInspector, which are typed.
	 */
	IDispatch activeWindow()
		throws com.jniwrapper.win32.com.ComException;
}
