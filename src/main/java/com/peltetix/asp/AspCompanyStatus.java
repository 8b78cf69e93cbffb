package com.peltetix.asp;

import com.peltetix.model.XCUser;

import java.util.GregorianCalendar;

/**
 * The AspCompanyStatus class facilitates the passing of the status information
 * for a company from the ASP server to the public website.
 */
public class AspCompanyStatus extends XCUser
{
	/** A determination of when the data was last updated */
	private GregorianCalendar lastUpdate = null;
	/** When the last data synchronization occurred */
	private GregorianCalendar lastSynchronization = null;
	/** The number of users associated with the company */
	private Long userCount = null;
	/** The number of users allowed by the company */
	private Long userLimit = null;
	/** A flag indicating if the company account is enabled */
	private boolean enabled = true;

	/**
	 * Sets the last time the status information was updated
	 * @param inDate The date the information was updated
	 */
	public void setLastUpdate(GregorianCalendar inDate)
	{
		this.lastUpdate = inDate;
	}

	/**
	 * Gets the last time the status information was updated
	 * @return The date the information was updated
	 */
	public GregorianCalendar getLastUpdate()
	{
		return(this.lastUpdate);
	}

	/**
	 * Sets the last time the status information was synchronized
	 * @param inDate The date the information was synchronized
	 */
	public void setLastSynchronization(GregorianCalendar inDate)
	{
		this.lastSynchronization = inDate;
	}

	/**
	 * Gets the last time the status information was synchronized
	 * @return The date the information was synchronized
	 */
	public GregorianCalendar getLastSynchronization()
	{
		return(this.lastSynchronization);
	}

	/**
	 * A null value means the count has not been set.
	 */
	public void setUserCount(Long inValue)
	{
		this.userCount = inValue;
	}

	public Long getUserCount()
	{
		return(this.userCount);
	}

	/**
	 * A null value means the limit has not been set.
	 */
	public void setUserLimit(Long inValue)
	{
		this.userLimit = inValue;
	}

	public Long getUserLimit()
	{
		return(this.userLimit);
	}

	/**
	 * The flag defaults to true until it is set.
	 */
	public void setEnabled(boolean inValue)
	{
		this.enabled = inValue;
	}

	public boolean getEnabled()
	{
		return(this.enabled);
	}
}
