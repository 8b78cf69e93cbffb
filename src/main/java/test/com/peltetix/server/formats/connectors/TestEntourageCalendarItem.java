/*
 * Restores a CalendarItem from a hand-built block of text, converts it with
 * EntourageFormatConverter and logs the resulting item XML. Any exception along the way is caught
 * and logged at debug level, so main returns normally.
 */
package test.com.peltetix.server.formats.connectors;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.connectors.entourage.CalendarItem;
import com.peltetix.server.connectors.entourage.EntourageFormatConverter;

public class TestEntourageCalendarItem 
{
   // initialize the logger for this class itself
   private static final Logger logger  = Logger.getLogger(TestEntourageCalendarItem.class.getName());
   
   public static void main (String args[])
   {
       try
       {
           CalendarItem item = new CalendarItem();
           
           // Each entry is written as KEY:value followed by a newline.
           StringBuffer text = new StringBuffer();
           text.append("UID:358\n");
           text.append("CATEGORIES:\n");
           text.append("DTSTART:07/14/2004 12:00:00 AM\n");
           text.append("DTEND:07/15/2004 12:00:00 AM\n");
           text.append("SUMMARY:Test Daily Recurrence\n");
           text.append("DESCRIPTION:est\n");
           text.append("LOCATION:Test\n");
           // The RRULE value is passed exactly as written.
           text.append("RRULE:FREQ=3DDAILY=3BCOUNT=3D10=3BINTERVAL=3D1=3BWKST=3DSU\n");
           text.append("ALLDAY:true\n");
           text.append("REMINDER:1440\n");
           
           item.restore(text, true);
           
           EntourageFormatConverter converter = new EntourageFormatConverter();
           
           SynchableItem syn = converter.convert((RepositoryItem) item);
           logger.debug("XML: \n" + syn.getItemXml());
       }
       catch (Exception e)
       {
           // Failures from restore, convert or getItemXml are only logged here at debug level, so
           // they may not show.
           logger.debug("Exception occurred.", e);
       }
   }
}
