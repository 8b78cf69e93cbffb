package com.peltetix.server;

import com.ralrarex.logging.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The iCal format uses a few different formats that must be applied when
 * serializing to iCal. This class consolidates those details into one place.
 */

public class IcalDateFormat {

    /**
     * The parser picks a pattern by input length. The quotes around T and Z are not in the input,
     * so each pattern's length differs from the text it matches.
     */
    public final static String icalDateTimeZuluFormat = "yyyyMMdd'T'HHmmss'Z'";

    public final static String icalDateFormat = "yyyyMMdd";

    public final static String icalDateTimeFormat = "yyyyMMdd'T'HHmmss";

    public final static String icalExtendedDateTimeZuluFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    public final static String icalExtendedDateTimeMillisecondsZuluFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    protected static DateFormat icalDateTimeZuluFormatter = new SimpleDateFormat(icalDateTimeZuluFormat);

    protected static DateFormat icalDateFormatter = new SimpleDateFormat(icalDateFormat);

    protected static DateFormat icalDateTimeFormatter = new SimpleDateFormat(icalDateTimeFormat);

    protected static DateFormat icalExtendedDateTimeZuluFormatter = new SimpleDateFormat(icalExtendedDateTimeZuluFormat);
    
    protected static DateFormat icalExtendedDateTimeMillisecondsZuluFormatter = new SimpleDateFormat(icalExtendedDateTimeMillisecondsZuluFormat);

    private static final Logger logger = Logger.getLogger(IcalDateFormat.class.getName());

    /**
     * Gets a date from an iCal date string.
     * 
     * @param icalDateString
     *            the iCal date string to format into a date
     * @return the date representation of the date.
     * @throws ParseException
     *             if the date string is not a valid iCal date
     */
    public static Calendar getDate(String icalDateString) throws ParseException {
        Date currDate = null;
        // "20060317T102614Z" is 16 characters: the pattern's 20 minus the 4 quote marks. The
        // unquoted pattern parses the digits in GMT, and the trailing Z is left unread.
        if (icalDateString.length() == icalDateTimeZuluFormat.length() - 4
                && icalDateString.endsWith("Z")) {
            try {
                synchronized (icalDateTimeFormatter) {
                    icalDateTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                    currDate = icalDateTimeFormatter.parse(icalDateString);
                }
            } catch (Exception e) {
                throw new ParseException("Could not parse date string: "
                        + icalDateString, 0);
            }
        } else if (icalDateString.length() == icalDateTimeFormat.length() - 2) {
            try {
                synchronized (icalDateTimeFormatter) {
                    icalDateTimeFormatter.setTimeZone(TimeZone.getDefault());
                    currDate = icalDateTimeFormatter.parse(icalDateString);
                }
            } catch (Exception e) {
                throw new ParseException("Could not parse date string: "
                        + icalDateString, 0);
            }
        } else if (icalDateString.length() == icalDateFormat.length()) {
            try {
                currDate = icalDateFormatter.parse(icalDateString);
            } catch (Exception e) {
                throw new ParseException("Could not parse date string: "
                        + icalDateString, 0);
            }
        } else if (icalDateString.length() == icalExtendedDateTimeZuluFormat.length() - 4) {            
            try {
                icalExtendedDateTimeZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                currDate = icalExtendedDateTimeZuluFormatter.parse(icalDateString);
            } catch (Exception e) {
                throw new ParseException("Could not parse date string: "
                        + icalDateString, 0);
            }            
        } else if (icalDateString.length() == icalExtendedDateTimeMillisecondsZuluFormat.length() - 4) {
            try {
                icalExtendedDateTimeMillisecondsZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                currDate = icalExtendedDateTimeMillisecondsZuluFormatter.parse(icalDateString);
            } catch (Exception e) {
                throw new ParseException("Could not parse date string: "
                        + icalDateString, 0);
            }   
        } else {
            throw new ParseException("Could not parse date string: "
                    + icalDateString, 0);
        }

        if (currDate != null) {

            GregorianCalendar retCalendar = new GregorianCalendar();
            retCalendar.setTime(currDate);
            // Milliseconds are zeroed so that values parsed from different formats compare equal.
            retCalendar.set(GregorianCalendar.MILLISECOND, 0);

            return retCalendar;
        }

        return null;
    }

    /**
     * Returns the iCal representation of the date. The date is assumed to be
     * generated from GMT time.
     * 
     * @param inDate
     *            the date to be formatted in the iCal format
     * @param includeTime
     *            whether you want to include the time in the returned string
     * @return an iCal representation of the date.
     */
    public static String getDate(Calendar inDate, boolean includeTime) {
        return getDate(inDate, includeTime, true);
    }

    /**
     * Returns the iCal representation of the date.
     * 
     * @param inDate
     *            the date to be formatted in the iCal format
     * @param includeTime
     *            whether you want to include the time in the returned string
     * @param zuluTime
     *            unused; formatted times always carry the Z suffix
     * @return an iCal representation of the date.
     */
    public static String getDate(Calendar inDate, boolean includeTime,
            boolean zuluTime) {
        return getDate(inDate, includeTime, zuluTime, false);
    }
    /**
     * Returns the formatted date based on selected options
     * @param inDate
     *            the date to be formatted in the iCal format
     * @param includeTime
     *            whether you want to include the time in the returned string
     * @param zuluTime
     *            unused; formatted times always carry the Z suffix
     * @param useExtendedFormat
     *            Extended XML date time format without the extraneous sized chars
     * 
     * @return formatted date string
     */
    public static String getDate(Calendar inDate, boolean includeTime,
            boolean zuluTime, boolean useExtendedFormat) {

        // Times are always written in GMT with a trailing Z, whatever zuluTime says. A date-only
        // value uses the formatter's zone.
        if (includeTime) {
            icalDateTimeZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            if(useExtendedFormat){
                icalExtendedDateTimeMillisecondsZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                return icalExtendedDateTimeMillisecondsZuluFormatter.format(inDate.getTime());
            }
            return icalDateTimeZuluFormatter.format(inDate.getTime());
        } else {
            return icalDateFormatter.format(inDate.getTime());
        }

    }
}
