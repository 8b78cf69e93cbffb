/*
 * Holds a vector of segment results and flattens it into one list of events. getAllEvents walks
 * each entry. An entry that is itself a Vector is walked one level deeper, keeping only the
 * EventResultSegment items it contains. Any other entry is treated as a segment.
 * addEventsFromEventResultSegment then appends that segment's events in order.
 */
package com.peltetix.server.web;

import com.ralrarex.logging.Logger;

import java.util.Vector;

public class EventResults
{
	private static final Logger logger = Logger.getLogger(EventResults.class.getName());
	private Vector segmentList = null;

	public EventResults(Vector segmentResults)
	{
		// The vector is kept by reference rather than copied, so later changes made by the caller
		// show through getSegments and getAllEvents.
		this.segmentList = segmentResults;
	}


	public Vector getSegments()
	{
		return this.segmentList;
	}

	public Vector getAllEvents()
	{
		Vector eventList = new Vector();

		// A null segment list yields a new empty vector instead of null, so callers can always
		// iterate the result.
		if (this.segmentList == null)
		{
			return eventList;
		}


		// a segment entry is either a segment or a vector of segments
		for (int x=0; x<this.segmentList.size(); x++)
		{
			logger.debug(this.segmentList.elementAt(x).getClass().getName());
			Object tempSegment = this.segmentList.elementAt(x);

			if (tempSegment instanceof Vector)
			{
				Vector tempList = (Vector)tempSegment;
				for (int y=0; y<tempList.size(); y++)
				{
					Object listItem = tempList.elementAt(y);
					if (listItem instanceof EventResultSegment)
					{
						addEventsFromEventResultSegment((EventResultSegment)listItem, eventList);
					}
					else
					{
						logger.debug("List item: " + y + " is a: " + listItem.getClass().getName());	
					}
				}
			}
			else
			{
				// Non-vector entries are cast without a type check, unlike nested items, which are
				// tested and logged when skipped.
				EventResultSegment currSegment = (EventResultSegment)this.segmentList.elementAt(x);
				addEventsFromEventResultSegment(currSegment, eventList);
			}
		}
		logger.debug("Populated event list with: " + eventList.size() + " events from : " + this.segmentList.size() + " segments...");

		return eventList;
	}

	/**
	 * All-day events go in before normal events; null or empty vectors add nothing, so 2 all-day
	 * plus 3 normal events grow the list by 5.
	 */
	private void addEventsFromEventResultSegment(EventResultSegment resultSegment, Vector eventList)
	{
		Vector allDayEvents = resultSegment.getAllDayEvents();
		if (allDayEvents != null && allDayEvents.size() > 0)
		{
			eventList.addAll(allDayEvents);
		}

		Vector normalEvents = resultSegment.getEvents();
		if (normalEvents != null && normalEvents.size() > 0)
		{
			eventList.addAll(normalEvents);
		}
	}

}
