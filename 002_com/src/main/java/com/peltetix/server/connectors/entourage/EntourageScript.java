package com.peltetix.server.connectors.entourage;

import java.io.File;

/**
	This class is used to house the sever/client instance of a
	particular entourage script.
*/
public class EntourageScript {
	/**
		The compiled script file.
	*/
	public File compiledScriptFile = null;

	/**
		The source (edit with ScriptEditor) script file.
	*/
	public File scriptSourceFile = null;

	/**
		The "uncompiled text script file.
	*/
	public File uncompiledScriptFile = null;

	/**
		The name assigned this script.
	*/
	public String scriptName = null;

	/**
		The raw script text.
	*/
	public String scriptSource = null;

	/**
		Only available Constructor.
	*/
	EntourageScript(String inScriptName) {
		// All files start out null; only the name is set here.
		scriptName = inScriptName;
	}
};
