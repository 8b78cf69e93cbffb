package com.peltetix.server.web;

import java.util.Vector;

/**
 * One segment (such as a day) of a calendar view: its all-day events and its
 * other events (XCWebCalendarEvent), each list in display order.
 */
public class EventResultSegment
{
	/**
	 * The getters return these lists themselves, not copies, so changes made through them change
	 * the segment.
	 */
	private Vector allDayEvents = new Vector();
	private Vector events = new Vector();

	public Vector getAllDayEvents()
	{
		return this.allDayEvents;
	}

	public Vector getEvents()
	{
		return this.events;
	}
}
