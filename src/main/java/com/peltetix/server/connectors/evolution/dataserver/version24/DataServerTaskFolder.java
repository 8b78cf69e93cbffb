package com.peltetix.server.connectors.evolution.dataserver.version24;

import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Class used to access Evolution Group wise Calendar/Task/Journal items.
 *
 */
public class DataServerTaskFolder extends DataServerCalendarFolder
{


	public DataServerTaskFolder(ORB orbReference, POA inPoaReference, String inDisplayName, String inId, String inUri, boolean enabled, StoredItemManager inStoredItemManager)
	{
		// Fixes the type to tasks. The inherited loadCalendar therefore requests to-do objects
		// (type 2) unless isCalendarFolder holds for this type.
		super(orbReference, inPoaReference, inDisplayName, inId, inUri, enabled, StoredItemType.tasks, inStoredItemManager);
	}

	/**
	 * Identifies if data is supposed to be pulled from a calendar view.
	 *
	 * @return boolean True if the data is to be queried from a view.
	 */
	public boolean useCalendarView()
	{
		// Widened to public. It still returns false, so tasks are always read with getObjectList
		// rather than through a view.
		return false;
	}
}
