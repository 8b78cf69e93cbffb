/*
 * Automation interface of an on-screen assistant character. Position is set through move or
 * through the separate top and left properties. Wizards are driven by startWizard, activateWizard
 * and endWizard, which share one Int32 wizard number. getNewBalloon hands out Balloon objects for
 * messages, and the remaining get/set pairs toggle VariantBool options; every member may throw
 * ComException.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Assistant extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0322-0000-0000-C000-000000000046}";

	IDispatch getParent () throws ComException;

	/**
	 * Sets both coordinates in one call, where setTop and setLeft each change only one.
	 */
	void move (Int xLeft, Int yTop) throws ComException;

	void setTop (Int yTop) throws ComException;

	Int getTop () throws ComException;

	void setLeft (Int xLeft) throws ComException;

	Int getLeft () throws ComException;

	void help () throws ComException;

	/**
	 * The returned Int32 has the same type as the wizardID that endWizard and activateWizard take;
	 * arg6 through arg9 extend the call with four more Variants beyond animation and custom.
	 */
	Int32 startWizard (VariantBool on, BStr callback, Int32 privateData, Variant animation, Variant custom, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComException;

	void endWizard (Int32 wizardID, VariantBool affectFeatures, Variant animateClose) throws ComException;

	/**
	 * The MsoWizardActType value picks what is done to the wizard named by wizardID.
	 */
	void activateWizard (Int32 wizardID, MsoWizardActType act, Variant arg3) throws ComException;

	void resetTips () throws ComException;

	/**
	 * Returns a Balloon to configure and display through that interface; getBalloonError reports a
	 * failure as an MsoBalloonErrorType.
	 */
	Balloon getNewBalloon () throws ComException;

	MsoBalloonErrorType getBalloonError () throws ComException;

	VariantBool getVisible () throws ComException;

	void setVisible (VariantBool value) throws ComException;

	MsoAnimationType getAnimation () throws ComException;

	void setAnimation (MsoAnimationType value) throws ComException;

	VariantBool getReduced () throws ComException;

	void setReduced (VariantBool value) throws ComException;

	/**
	 * From here through getSearchWhenProgramming, each option is a VariantBool property with one
	 * setter and one getter, declared setter first.
	 */
	void setAssistWithHelp (VariantBool value) throws ComException;

	VariantBool getAssistWithHelp () throws ComException;

	void setAssistWithWizards (VariantBool value) throws ComException;

	VariantBool getAssistWithWizards () throws ComException;

	void setAssistWithAlerts (VariantBool value) throws ComException;

	VariantBool getAssistWithAlerts () throws ComException;

	void setMoveWhenInTheWay (VariantBool value) throws ComException;

	VariantBool getMoveWhenInTheWay () throws ComException;

	void setSounds (VariantBool value) throws ComException;

	VariantBool getSounds () throws ComException;

	void setFeatureTips (VariantBool value) throws ComException;

	VariantBool getFeatureTips () throws ComException;

	void setMouseTips (VariantBool value) throws ComException;

	VariantBool getMouseTips () throws ComException;

	void setKeyboardShortcutTips (VariantBool value) throws ComException;

	VariantBool getKeyboardShortcutTips () throws ComException;

	void setHighPriorityTips (VariantBool value) throws ComException;

	VariantBool getHighPriorityTips () throws ComException;

	void setTipOfDay (VariantBool value) throws ComException;

	VariantBool getTipOfDay () throws ComException;

	void setGuessHelp (VariantBool value) throws ComException;

	VariantBool getGuessHelp () throws ComException;

	void setSearchWhenProgramming (VariantBool value) throws ComException;

	VariantBool getSearchWhenProgramming () throws ComException;

	/**
	 * getItem, getName and getFileName return BStr strings; only the file name has a setter here.
	 */
	BStr getItem () throws ComException;

	BStr getFileName () throws ComException;

	void setFileName (BStr value) throws ComException;

	BStr getName () throws ComException;

	VariantBool getOn () throws ComException;

	void setOn (VariantBool value) throws ComException;
}
