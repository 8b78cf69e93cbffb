/*
 * Automation interface of an answer wizard, giving its parent dispatch object, its file collection
 * as AnswerWizardFiles, and calls that clear or reset that list.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface AnswerWizard extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0360-0000-0000-C000-000000000046}";

	IDispatch getParent () throws ComException;

	AnswerWizardFiles getFiles () throws ComException;

	void clearFileList () throws ComException;

	void resetFileList () throws ComException;
}
