package org.ALMEVIK.Evolution.Calendar;

import org.omg.CORBA.portable.IDLEntity;

/**This structure defines the "complex" UID of Calendar components that can have recurrences.
This identifier describes both the master object (UID data-member) and its recurrence objects
(RID data-member). */
final public class CalObjID
	implements IDLEntity
{
	/**
	 * Both fields start null; a default instance must be filled before it is written.
	 */
	public String uid = null;
	/**
	 * Identifies one recurrence of the object named by uid.
	 */
	public String rid = null;
	
	public CalObjID()
	{
	}
	
	public CalObjID(
		String _uid,
		String _rid)
	{
		uid = _uid;
		rid = _rid;
	}
}
