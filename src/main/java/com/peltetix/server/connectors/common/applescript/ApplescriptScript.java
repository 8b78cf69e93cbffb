package com.peltetix.server.connectors.common.applescript;

import java.io.File;

/**
	This class is used to house the sever/client instance of a
	particular applescript script (Entourage or OS X).
*/
public class ApplescriptScript {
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
		The name assigned this script (the name of its text resource, e.g. "get-event.txt").
	*/
	public String scriptName = null;

	/**
		The raw script text.
	*/
	public String scriptSource = null;

	/**
		Only available Constructor.
	*/
	public ApplescriptScript(String inScriptName) {
		// All files start out null; only the name is set here.
		scriptName = inScriptName;
	}

	public String getScriptName() {
		return scriptName;
	}

	/**
	 * Null until loadScript has compiled the script.
	 */
	public File getCompiledScriptFile() {
		return compiledScriptFile;
	}

	public void setCompiledScriptFile(File inValue) {
		compiledScriptFile = inValue;
	}

	/**
		Returns true once the script has been compiled into its file.
	*/
	public boolean isCompiled() {
		// Checking the file too means a compiled file removed from disk makes loadScript compile
		// again.
		return compiledScriptFile != null && compiledScriptFile.exists();
	}
};
