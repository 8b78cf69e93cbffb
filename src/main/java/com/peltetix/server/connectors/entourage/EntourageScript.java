package com.peltetix.server.connectors.entourage;

import com.peltetix.server.connectors.common.applescript.ApplescriptScript;

/**
	This class is used to house the sever/client instance of a
	particular entourage script. Its files and text are kept by
	ApplescriptScript, the form shared with the OS X connector.
*/
public class EntourageScript extends ApplescriptScript {
	/**
		Only available Constructor.
	*/
	EntourageScript(String inScriptName) {
		// All files start out null; only the name is set here.
		super(inScriptName);
	}
};
