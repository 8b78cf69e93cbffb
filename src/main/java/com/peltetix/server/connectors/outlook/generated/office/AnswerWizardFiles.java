/*
 * Automation interface over the answer wizard's file list: entries are BStr strings read by Int
 * index, counted with getCount, and added or removed by value.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface AnswerWizardFiles extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0361-0000-0000-C000-000000000046}";

	IDispatch getParent () throws ComException;

	BStr getItem (Int index) throws ComException;

	Int getCount () throws ComException;

	void add (BStr item) throws ComException;

	void delete (BStr item) throws ComException;
}
