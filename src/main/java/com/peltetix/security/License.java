package com.peltetix.security;

import java.io.File;
import java.util.Calendar;

/**
 * This class represents a license within the system.  It allows the other classes to hide the
 * functionality of specific licenses for the system.
 * The idea is that the out of the box version and the online ASP version could be separate and
 * different versions of the license.
 */
public interface License {

    /**
     * Retrieves the number of users allowed in this license.
     * 
     * @return The number of users for this license.
     */
    public int getUserLimit();

    /**
     * Retrieves the product name that this license is for.
     * 
     * @return The product name for this license.
     */
    public String getProduct();

    /**
     * Retrieves the email address for this license.
     * 
     * @return The email address for this license.
     */
    public String getEmail();

    /**
     * Retrieves the customer number that this license is for.
     * 
     * @return The customer number for this license.
     */
    public String getCustomerID();

    /**
     * Retrieves the date that this license was generated.
     * 
     * @return The date this license was generated.
     */
    public Calendar getDate();

    /**
     * Retrieves the expiration date of this license.
     * 
     * @return The expiration date.
     */
    public Calendar getExpirationDate();

    /**
     * Determines whether the current license has expired.
     * 
     * @return boolean True if the license has expired.  False if it is still valid.
     */
    public boolean isExpired();

    /**
     * If applicable, retrieves the vendor's serial number for this license.
     * 
     * @return The vendor's serial number.
     */
    public String getVendorSerialNumber();

    /**
     * Retrieves the value denotes whether the current license will time out.  In other words,
     * if the number of days before license expiration is specified and we read the first start date
     * for the application run, then the license will expire that many days after the first start date.
     * 
     * @return boolean True if the license times out.
     */
    public boolean hasTimeout();

    /**
     * When running a timed license, we need to know when the license first started.
     * 
     * @param inStart The first date that the user opened the application.
     */
    public void setExpirationStart(Calendar inStart);

    /**
     * This method can be called to ensure that the current license is expired.
     */
    public void setLicenseHasTimedOut();

    /**
     * Retrieves the file object that this license was read from.  This should then be used to delete
     * the license if there is a critical problem with it.
     * 
     * @return The path to the license file.
     */
    public File getLicensePath();

    /**
     * Determines whether this is a temporary license.
     * 
     * @return True if this is a temporary license.
     */
    public boolean isTemporaryLicense();

    /**
     * Determines whether this is an ASP license.
     * 
     * @return True if this is an ASP license.
     */
    public boolean isASPLicense();

} // End License interface.
