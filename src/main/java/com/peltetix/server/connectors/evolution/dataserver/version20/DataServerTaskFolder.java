package com.peltetix.server.connectors.evolution.dataserver.version20;

import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/*************************************************************************************************
 * DataServerTaskFolder - stores the Calendar object which is just the Cal object with a
 *   different type.
*************************************************************************************************/
public class DataServerTaskFolder extends DataServerCalendarFolder
{
	
	/*********************************************************************************************
	 * DataServerTaskFolder - As a folder, we pass the displayName and guids on to the parent
	 *  folder with the tasks item type.
	*********************************************************************************************/
	public DataServerTaskFolder(ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemManager inStoredItemManager)
	{
		// Same as a calendar folder but typed as tasks, so loadCalendar asks the factory for
		// calendar type 2 instead of 1.
		super(orb, poa, displayName, entityGuid, evolutionGuid, isPersonal, StoredItemType.tasks, inStoredItemManager);
	}

}
