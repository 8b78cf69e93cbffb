package com.peltetix.security;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * This class represents a simple implementation of a License.  This might typically be used when the
 * license needs to be read in from a remote server and needs to be parsed.  This implementation expects a
 * string of data in the following format:
 * customerid=[cust id]&date=[ddMMyyyy]&numusers=[num users]&product=[product name]&email=[email address]
 */
class LoadedLicense
	implements License {

	// Attributes taken from the license data string.
    private static final com.ralrarex.logging.Logger logger = com.ralrarex.logging.Logger.getLogger(LoadedLicense.class.getName());
	/**
	 * The pattern is day, two-digit month, four-digit year, so "05032010" is parsed as 5 March
	 * 2010.
	 */
	private static String dateFormatString = "ddMMyyyy";
	private int userLimit;
	private String product;
	private String emailAddress;
	private String customerID;
	private Calendar date;
	// True if this is an ASP version of the license
	private boolean aspLicense;
	// This is an optional value to specify the time limit for a particular license.
	private Calendar expirationDate = null;
	// This value will denote whether the license has expired or not.
	private boolean isExpired = false;
	// This is an optional value to specify the vendor's serial number.
	private String vendorSerialNumber = null;
	// If temporary licenses expire after a certain amount of days, this will be set to the number
	// of days.
	private int daysBeforeExpiration = -1;
	// This is (optionally) set when running a timed license.  This is the start date for the
	// current service run.
	private Calendar expirationStart = null;
	// This property specifies the file where the license was read from.  It is used so that we can
	// delete the file if there are any subsequent problems with the license that are discovered.
	private File licensePath = null;
    // Set from the "templicense" field of the license data string.
    private boolean temporaryLicense = false;

	/**
	 * This is the constructor for the LoadedLicense.  It will attempt to parse the incoming string of
	 * license data into its parts.
	 * 
	 * @param dataString The string of license parts.
	 * @param inLicensePath The path to the file that the string was read from.
	 * @throws LicenseException Thrown if there are problems with the license.
	 */
	LoadedLicense(String dataString, File inLicensePath) throws LicenseException {

		// The path is stored before parsing, so it is set even when parsing later fails and the
		// constructor throws.
		licensePath = inLicensePath;
		
		// Parse out the parts of the license.
		try {
			// Fields are separated by '&' and keys are matched exactly and case-sensitively.
			// Unknown keys are ignored, and a repeated key overwrites the earlier value.
			StringTokenizer tokenizer = new StringTokenizer(dataString, "&");
			while(tokenizer.hasMoreTokens()) {

				// We now expect Field=Value
				String token = tokenizer.nextToken();
				// A token with no '=' gives -1 here, so substring throws. That is wrapped below as
				// a LicenseException.
				int equalsIndex = token.indexOf("=");
				String fieldName = token.substring(0, equalsIndex);
				String value = token.substring(equalsIndex + 1);

				if(fieldName.equals("customerid")) {

					customerID = value;

				} else if(fieldName.equals("numusers")) {
					// A non-numeric or missing value throws NumberFormatException here, which
					// fails the whole license.
					userLimit = Integer.parseInt(value);

				}  else if(fieldName.equals("product")) {

					product = value;

				} else if(fieldName.equals("email")) {

					emailAddress = value;

				} else if(fieldName.equals("vendorsn")) {

					vendorSerialNumber = value;

				} else if(fieldName.equals("date")) {

					// Value is in the format ddMMyyyy
					SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
					date = new GregorianCalendar();
					date.setTime(dateFormat.parse(value));

				} else if(fieldName.equals("expdate")) {

					// Value will be in the format ddMMyyyy
					SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
					expirationDate = new GregorianCalendar();
					expirationDate.setTime(dateFormat.parse(value));
					// Expiry is decided once at load time and again in isExpired(), so a license
					// loaded before its expiry date can still expire while running.
					if (expirationDate.before(new GregorianCalendar())) {
						isExpired = true;
					}

				} else if(fieldName.equals("expafter")) {

					// Value will be in the form of days before expiration starting at the first
					// time that the application is opened.
					daysBeforeExpiration = Integer.parseInt(value);
					logger.debug("Days before expiration: " + daysBeforeExpiration);

				} else if (fieldName.equals("templicense")) {
					
					// Only a case-insensitive "true" sets the flag, and any other value leaves it
					// false. isTemporaryLicense() does not read this flag.
					if (value.equalsIgnoreCase("true")) temporaryLicense = true;
					
				} else if(fieldName.equals("asplicense")) {

					if(value.equalsIgnoreCase("true")) {

						aspLicense = true;
					}

				}
			}

		} catch(Exception e) {

			// Every parse failure, including a null dataString, surfaces as a single
			// LicenseException with the cause attached.
			throw new LicenseException("An exception occurred while parsing the license data string.", e);
		}
	}

	/**
	 * 
	 * @return One symbolic user can log in at a time.  Number of such users is returned here.
	 */
	public int getUserLimit() {

		return userLimit;
	}

	public String getProduct() {

		return product;
	}

	public String getEmail() {

		return emailAddress;
	}

	public String getCustomerID() {

		return customerID;
	}

	public String getVendorSerialNumber() {

		return vendorSerialNumber;
	}

	public java.util.Calendar getDate() {

		return date;
	}

	public Calendar getExpirationDate() {

		return expirationDate;
	}

	public boolean hasTimeout() {

		// -1 is the "not set" sentinel used for daysBeforeExpiration. Any other value, including
		// 0, counts as a timed license.
		if(daysBeforeExpiration != -1) {
			return true;
		} else {
			return false;
		}
	}

	public void setExpirationStart(Calendar inStart) {

		expirationStart = inStart;
	}

	public void setLicenseHasTimedOut() {

		isExpired = true;
	}

	public boolean isExpired() {

		// Once set, the expired flag is never cleared, so an expired license stays expired for the
		// life of this object.
		if(isExpired) {

			return true;
		}

		if(expirationDate != null) {

			Calendar currDate = new GregorianCalendar();
			if(currDate.after(expirationDate)) {

				isExpired = true;
				return true;
			}
		}

		// A timed license only expires after setExpirationStart has been called. Until then this
		// check is skipped and the method returns false.
		if(daysBeforeExpiration != -1 && expirationStart != null) {
			
			Calendar currDate = new GregorianCalendar();
			// This overwrites any expdate read from the data with start plus the day count. For
			// example, a start of 1 Jan with expafter=30 gives 31 Jan.
			expirationDate = new GregorianCalendar();
			expirationDate.setTime(expirationStart.getTime());
			expirationDate.add(Calendar.DAY_OF_YEAR, daysBeforeExpiration);
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);

			if(currDate.after(expirationDate)) {
				
				logger.debug("The current license has timed out...");
				isExpired = true;
				return true;
			} else {
				
				return false;
			}
		}
		
		return false;
	}

	public File getLicensePath() {

		return licensePath;
	}

	public boolean isTemporaryLicense() {
		
		// This is true exactly when hasTimeout() is true, whatever the templicense field says.
		return (daysBeforeExpiration != -1);
	}

	public boolean isASPLicense() {

		return aspLicense;
	}
}  // End LoadedLicense class.
