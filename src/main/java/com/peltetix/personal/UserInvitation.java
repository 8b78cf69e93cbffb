package com.peltetix.personal;

import com.peltetix.model.XCInvitation;

/**
 * An invitation that can also carry an error message.
 */
public class UserInvitation extends XCInvitation
{
	/**
	 * Null until setErrorMessage is called; passing null clears it again.
	 */
	private String errorMessage = null;
	
	public void setErrorMessage(String inValue) 
	{
		errorMessage = inValue;
	}
	
	public String getErrorMessage() 
	{
		return errorMessage;
	}
	
}
