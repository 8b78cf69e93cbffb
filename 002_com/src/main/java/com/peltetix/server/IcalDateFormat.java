/*
 * Converts between iCalendar-style date strings and Calendar objects using shared static
 * SimpleDateFormat instances. Parsing picks a formatter by input length alone, and for the basic
 * UTC form also by a trailing Z. It then returns a GregorianCalendar with milliseconds cleared.
 * Formatting writes either a UTC date-time ending in Z or a bare date. Several formatters have
 * their time zone reset inside the methods, so that setting is state shared by every caller.
 */
package com.peltetix.server;

import com.ralrarex.logging.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class IcalDateFormat
{
	public static final String icalDateTimeZuluFormat 		= "yyyyMMdd'T'HHmmss'Z'";
	public static final String icalDateFormat 				= "yyyyMMdd";
	public static final String icalDateTimeFormat			= "yyyyMMdd'T'HHmmss";
	public static final String icalExtendedDateTimeZuluFormat				= "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public static final String icalExtendedDateTimeMillisecondsZuluFormat	= "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";	
	
	/**
	 * All five formatters start in the JVM default time zone. The methods below switch some of
	 * them to GMT before use and never switch them back.
	 */
	protected static DateFormat icalDateTimeZuluFormatter = new SimpleDateFormat(icalDateTimeZuluFormat);
	protected static DateFormat icalDateFormatter		  = new SimpleDateFormat(icalDateFormat);
	protected static DateFormat icalDateTimeFormatter	  = new SimpleDateFormat(icalDateTimeFormat);
	protected static DateFormat icalExtendedDateTimeZuluFormatter = new SimpleDateFormat(icalExtendedDateTimeZuluFormat);
	protected static DateFormat icalExtendedDateTimeMillisecondsZuluFormatter = new SimpleDateFormat(icalExtendedDateTimeMillisecondsZuluFormat);
	
	private static final Logger logger = Logger.getLogger(IcalDateFormat.class.getName());
	
	/**
	 * Lengths are compared against the pattern strings, not the rendered dates. Quoted letters
	 * make each pattern longer than its output, hence the subtractions. An unmatched length, or
	 * any exception inside a branch, becomes a ParseException at offset 0.
	 */
	public static Calendar getDate(String icalDateString) throws ParseException
	{
		Date currDate = null;
		
		// The pattern has 20 characters, so this matches 16-character input such as
		// 20240101T120000Z. It is parsed with the pattern lacking Z, which works because
		// DateFormat.parse(String) need not consume the whole string. GMT supplies the zone that
		// the Z stands for.
		if(icalDateString.length() == icalDateTimeZuluFormat.length() -4 && icalDateString.endsWith("Z")){
			try{
				synchronized(icalDateTimeFormatter){
					icalDateTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
					currDate = icalDateTimeFormatter.parse(icalDateString);
				}
			}catch(Exception e){
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
			}
		}else if(icalDateString.length() == icalDateTimeFormat.length() - 2){
			try{
				synchronized(icalDateTimeFormatter){
					icalDateTimeFormatter.setTimeZone(TimeZone.getDefault());
					currDate = icalDateTimeFormatter.parse(icalDateString);
				}
			}catch(Exception e){
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
			}			
		}else if(icalDateString.length() == icalDateFormat.length()){
			try{
				currDate = icalDateFormatter.parse(icalDateString);
			}catch(Exception e){
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
			}
		}else if(icalDateString.length() == icalExtendedDateTimeZuluFormat.length() - 4){
			try{
				icalExtendedDateTimeZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
				currDate = icalExtendedDateTimeZuluFormatter.parse(icalDateString);
			}catch(Exception e){
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
			}
		}else if(icalDateString.length() == icalExtendedDateTimeMillisecondsZuluFormat.length() - 4){
			try{
				icalExtendedDateTimeMillisecondsZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
				currDate = icalExtendedDateTimeMillisecondsZuluFormatter.parse(icalDateString);
			}catch(Exception e){
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
			}
		}else{
				throw(new ParseException("Could not parse date string: "+icalDateString,0));
		}
		
		if(currDate != null){
			GregorianCalendar retCalendar = new GregorianCalendar();
			retCalendar.setTime(currDate);
			// The 250 milliseconds from the form above are dropped here, so every branch yields
			// whole seconds.
			retCalendar.set(Calendar.MILLISECOND,0);
			return(retCalendar);
		}else{
			return(null);
		}
	}
	
	public static String getDate(Calendar inDate, boolean includeTime){
		return(getDate(inDate,includeTime,true));
	}
	
	/**
	 * With includeTime the instant is written in GMT, e.g. 20240101T120000Z. Without it only
	 * yyyyMMdd is written, in the date formatter's zone.
	 */
	public static String getDate(Calendar inDate, boolean includeTime, boolean zuluTime){
		if(includeTime){
			icalDateTimeZuluFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			return(icalDateTimeZuluFormatter.format(inDate.getTime()));
		}else{
			return(icalDateFormatter.format(inDate.getTime()));
		}
	}
}
